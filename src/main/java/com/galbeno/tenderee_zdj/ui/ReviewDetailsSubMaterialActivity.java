/*
 * Material copy of the summary plan task list, titled 操作信息. getsummaryPlanDatagrid is called with
 * the "mId" intent extra, page mCurrentPage and 15 rows; subDataAction keeps data.taskPlan in
 * mList, and SubMaterialAdapter shows it. The load-more listener set in initData fetches the next
 * page only when the previous one came back full. The one difference from the device version is
 * the context given to the LinearLayoutManager.
 */
package com.galbeno.tenderee_zdj.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.base.BaseListActivity;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.engine.adapter.SubMaterialAdapter;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.TaskPlanSummaryPlanEntity;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.lzy.okhttputils.OkHttpUtils;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 物资详情子界面
 */
public class ReviewDetailsSubMaterialActivity extends BaseListActivity<TaskPlanSummaryPlanEntity.TaskPlanEntity,Response<TaskPlanSummaryPlanEntity>> {
    @Override
    protected ListBaseAdapter<TaskPlanSummaryPlanEntity.TaskPlanEntity> getListAdapter() {
        return new SubMaterialAdapter(this);
    }

    @Override
    protected List<TaskPlanSummaryPlanEntity.TaskPlanEntity> subDataAction(Response<TaskPlanSummaryPlanEntity> response) {
        mList = response.data.taskPlan;
        return response.data.taskPlan;
    }

    @Override
    protected void initLayoutManager() {
        // The layout manager takes its context from OkHttpUtils.getContext() rather than from this
        // activity.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(OkHttpUtils.getContext()));
    }

    @Override
    public void initData() {
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A full page of 15 rows suggests more data and calls requestData; anything
                // shorter, or no list yet, marks the end through setNoMore(true).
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
        return APIWrapper.getAPIService().getsummaryPlanDatagrid(AppApplication.getInstance().getUserName(),AppApplication.getInstance().getPasswrod()
                ,AppApplication.getInstance().getDepartId(),AppApplication.getInstance().getRoleId(),mId,mCurrentPage,15);
    }
}
