/*
 * Shows the file list for one tender record in a vertical list. sendRequestData fetches the
 * procfile detail for the id in the starting intent, sending the logged-in user's name, password,
 * department and role. subDataAction pulls procfileVoList out of the response, and
 * TenderFileAdapter renders it.
 */
package com.galbeno.tenderee_zdj.ui;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.base.BaseListActivity;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.engine.adapter.TenderFileAdapter;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.TenderFileEntity;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 文件列表
 */
public class TenderFileActivity extends BaseListActivity<TenderFileEntity.TBTenderProcfileParentEntity, Response<TenderFileEntity>> {

    /**
     * Reread from the "extra2_details_id" extra on each request.
     */
    private String id;

    @Override
    protected ListBaseAdapter<TenderFileEntity.TBTenderProcfileParentEntity> getListAdapter() {
        return new TenderFileAdapter(this);
    }

    @Override
    protected List<TenderFileEntity.TBTenderProcfileParentEntity> subDataAction(Response<TenderFileEntity> response) {
        // The whole result replaces mList rather than being appended to it.
        mList = response.data.procfileVoList;
        return response.data.procfileVoList;
    }

    @Override
    protected void initLayoutManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected Flowable<Response<TenderFileEntity>> sendRequestData() {
        // All files arrive in one response, so any page after the first returns an empty Flowable
        // and loading more adds nothing.
        if (mCurrentPage > 1) return Flowable.empty();
        Intent intent = getIntent();

        id = intent.getStringExtra("extra2_details_id");
        return APIWrapper.getAPIService().getProcfileDetail(AppApplication.getInstance().getUserName(),AppApplication.getInstance().getPasswrod(),AppApplication.getInstance().getDepartId(),AppApplication.getInstance().getRoleId(),id);
    }

    @Override
    public void initData() {
        setCustomTitle("文件");
    }
}
