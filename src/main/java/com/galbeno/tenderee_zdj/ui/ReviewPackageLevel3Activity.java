/*
 * Shows the subject-matter items of one package group without a network call. sendRequestData
 * wraps the serialized list from the launching intent in a locally built Response, and
 * BaseListActivity feeds it to subDataAction. ReviewPackageLevel3Adapter then renders the rows
 * using the "name" and "no" extras passed at launch.
 */
package com.galbeno.tenderee_zdj.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galbeno.tenderee_zdj.base.BaseListActivity;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.engine.adapter.ReviewPackageLevel3Adapter;
import com.galbeno.tenderee_zdj.entity.PackListDetailEntity;
import com.galbeno.tenderee_zdj.entity.Response;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class ReviewPackageLevel3Activity extends BaseListActivity<PackListDetailEntity.TBTenderProjectSubjectMatterEntity, Response<PackListDetailEntity.TBProjectPackageEntity>> {

    @Override
    protected ListBaseAdapter<PackListDetailEntity.TBTenderProjectSubjectMatterEntity> getListAdapter() {
        // The adapter is given the "name" and "no" extras. Both are null when the caller did not
        // set them.
        String name = getIntent().getStringExtra("name");
        String id = getIntent().getStringExtra("no");
        return new ReviewPackageLevel3Adapter(this,name,id);
    }

    @Override
    protected List<PackListDetailEntity.TBTenderProjectSubjectMatterEntity> subDataAction(Response<PackListDetailEntity.TBProjectPackageEntity> tbProjectPackageEntityResponse) {
        // Unwraps the list that sendRequestData placed into the locally built entity, storing it
        // in the inherited mList and returning it.
        mList = tbProjectPackageEntityResponse.data.tBTenderProjectSubjectMatterList;
        return tbProjectPackageEntityResponse.data.tBTenderProjectSubjectMatterList;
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
    protected Flowable<Response<PackListDetailEntity.TBProjectPackageEntity>> sendRequestData() {
        // Only the first page produces data; later pages complete empty, because the full list
        // already arrived with the intent.
        if (mCurrentPage > 1) return Flowable.empty();
        // The "list" extra must have been put as an ArrayList. A missing extra yields null, which
        // subDataAction then passes on as the list.
        ArrayList<PackListDetailEntity.TBTenderProjectSubjectMatterEntity> list = (ArrayList<PackListDetailEntity.TBTenderProjectSubjectMatterEntity>) getIntent().getSerializableExtra("list");
        Response<PackListDetailEntity.TBProjectPackageEntity> response = new Response<>();
        PackListDetailEntity.TBProjectPackageEntity entity = new PackListDetailEntity.TBProjectPackageEntity();
        entity.tBTenderProjectSubjectMatterList = list;
        response.data = entity;
        return Flowable.just(response);
    }
}
