/*
 * Lists the package groups of one project in a RecyclerView, with BaseListActivity driving the
 * load. sendRequestData makes one API request for the id taken from the launching intent,
 * subDataAction unwraps packList, and ReviewPackageLevel2Adapter renders each entry.
 */
package com.galbeno.tenderee_zdj.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.base.BaseListActivity;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.engine.adapter.ReviewPackageLevel2Adapter;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.entity.PackListDetailEntity;
import com.galbeno.tenderee_zdj.entity.Response;

import io.reactivex.Flowable;

import java.util.List;

public class ReviewPackageLevel2Activity extends BaseListActivity<PackListDetailEntity.TBProjectPackageEntity, Response<PackListDetailEntity>> {
    /**
     * Refreshed from the "extra2_details_id" extra on every first-page request.
     */
    public String id;
    @Override
    protected ListBaseAdapter<PackListDetailEntity.TBProjectPackageEntity> getListAdapter() {
        return new ReviewPackageLevel2Adapter(this);
    }

    @Override
    protected List<PackListDetailEntity.TBProjectPackageEntity> subDataAction(Response<PackListDetailEntity> tbProjectPackageEntityResponse) {
        // Requires data to be present in the response. packList is stored in the inherited mList
        // and also returned.
        mList = tbProjectPackageEntityResponse.data.packList;
        return tbProjectPackageEntityResponse.data.packList;
    }

    @Override
    protected void initLayoutManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        setCustomTitle("包组信息");

    }

    @Override
    protected Flowable<Response<PackListDetailEntity>> sendRequestData() {
        // Pages after the first emit nothing, so the whole package list comes from a single
        // request and loading more adds no rows.
        if (mCurrentPage > 1) return Flowable.empty();
        id = getIntent().getStringExtra("extra2_details_id");
        return APIWrapper.getAPIService().getPackListDetail(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod(),AppApplication.getInstance().getDepartId(),AppApplication.getInstance().getRoleId(), id);
    }
}
