/*
 * Shows the announcements and invitations for one tender record in a vertical list, fetched in a
 * single request for the id in the starting intent. The adapter is built with the tender method
 * from the intent. Each response's inviationAndbulletin value is passed to the adapter before its
 * bulletinVoList is handed back for display.
 */
package com.galbeno.tenderee_zdj.ui;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.base.BaseListActivity;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.engine.adapter.BulletinListDetailAdapter;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.entity.BulletinListDetailEntity;
import com.galbeno.tenderee_zdj.entity.Response;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 招标公告详情
 */
public class TenderNoticeActivity extends BaseListActivity<BulletinListDetailEntity.BulletinVoList, Response<BulletinListDetailEntity>> {

    /**
     * Kept so subDataAction can update the adapter's type from each response.
     */
    private BulletinListDetailAdapter mAdapter;
    private String id;

    @Override
    protected ListBaseAdapter<BulletinListDetailEntity.BulletinVoList> getListAdapter() {
        Intent intent = getIntent();

        // Read once, when the adapter is created, rather than on each request.
        String tenderMethod = intent.getStringExtra("extra2_details_tendermethod");
        mAdapter = new BulletinListDetailAdapter(this,tenderMethod);
        return mAdapter;
    }

    @Override
    protected List<BulletinListDetailEntity.BulletinVoList> subDataAction(Response<BulletinListDetailEntity> response) {
        // The type is set before the rows are returned, so the adapter has it when the new rows
        // are shown.
        mAdapter.setType(response.data.inviationAndbulletin);
        // The whole result replaces mList rather than being appended to it.
        mList = response.data.bulletinVoList;
        return response.data.bulletinVoList;
    }

    @Override
    protected void initLayoutManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected Flowable<Response<BulletinListDetailEntity>> sendRequestData() {
        // Everything arrives in one response, so any page after the first returns an empty
        // Flowable.
        if (mCurrentPage > 1) return Flowable.empty();
        Intent intent = getIntent();

        id = intent.getStringExtra("extra2_details_id");
        // Uses the same stored credentials as the other detail screens, plus the record id from
        // the extra.
        return APIWrapper.getAPIService().getBulletinListDetail(AppApplication.getInstance().getUserName(),AppApplication.getInstance().getPasswrod(),AppApplication.getInstance().getDepartId(),AppApplication.getInstance().getRoleId(),id);
    }

    @Override
    public void initData() {
        setCustomTitle("公告/邀请函");
    }
}
