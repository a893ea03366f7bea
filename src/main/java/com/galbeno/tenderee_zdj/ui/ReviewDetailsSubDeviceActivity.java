/*
 * Shows the task plan rows of one summary plan under the title 操作信息, paging 15 rows at a time.
 * sendRequestData calls getsummaryPlanDatagrid with the "mId" intent extra and mCurrentPage.
 * subDataAction stores data.taskPlan in mList and returns it for SubDeviceAdapter. The load-more
 * listener set in initData asks for another page only while the last page was full.
 * ReviewDeviceActivity opens this screen and puts mId in its extras.
 */
package com.galbeno.tenderee_zdj.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.base.BaseListActivity;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.engine.adapter.SubDeviceAdapter;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.TaskPlanSummaryPlanEntity;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 详情子界面
 */
public class ReviewDetailsSubDeviceActivity extends BaseListActivity<TaskPlanSummaryPlanEntity.TaskPlanEntity,Response<TaskPlanSummaryPlanEntity>> {

    @Override
    protected ListBaseAdapter<TaskPlanSummaryPlanEntity.TaskPlanEntity> getListAdapter() {
        return new SubDeviceAdapter(this);
    }

    @Override
    protected List<TaskPlanSummaryPlanEntity.TaskPlanEntity> subDataAction(Response<TaskPlanSummaryPlanEntity> response) {
        // Replacing mList with this page is what lets onLoadMore judge whether the last page was
        // full.
        mList = response.data.taskPlan;
        return response.data.taskPlan;
    }


    @Override
    protected void initLayoutManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // 15 matches the page size sent in sendRequestData. A 15-row page triggers
                // requestData, while e.g. 6 rows or a null list sets no-more on the RecyclerView.
                if (mList!=null && mList.size() >= 15) {
                    requestData();
                }else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        setCustomTitle("操作信息");
    }

    @Override
    protected Flowable<Response<TaskPlanSummaryPlanEntity>> sendRequestData() {
        String mId = getIntent().getStringExtra("mId");
        // No type code is sent here: this endpoint takes only the login details, mId, the page and
        // the page size.
        return APIWrapper.getAPIService().getsummaryPlanDatagrid(AppApplication.getInstance().getUserName(),AppApplication.getInstance().getPasswrod()
                ,AppApplication.getInstance().getDepartId(),AppApplication.getInstance().getRoleId(),mId,mCurrentPage,15);
    }
}
