/*
 * Lists task plans handed over in the launching intent rather than fetched from a server.
 * sendRequestData wraps the "taskPlanEntity" extra in a Response around a
 * TaskPlanSummaryPlanEntity. subDataAction takes taskPlan back out for the SupplierSub_BidAdapter
 * rows and also stores it in the inherited mList.
 */
package com.galbeno.tenderee_zdj.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galbeno.tenderee_zdj.base.BaseListActivity;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.engine.adapter.SupplierSub_BidAdapter;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.TaskPlanSummaryPlanEntity;
import com.lzy.okhttputils.OkHttpUtils;

import io.reactivex.Flowable;

import java.util.List;

public class SupplierSub_BidActivity extends BaseListActivity<TaskPlanSummaryPlanEntity.TaskPlanEntity, Response<TaskPlanSummaryPlanEntity>> {

    /**
     * Last list read from the intent, and null if the extra was missing.
     */
    List<TaskPlanSummaryPlanEntity.TaskPlanEntity> taskPlanEntity;

    /**
     * No title or other setup is done for this screen.
     */
    @Override
    public void initData() {

    }

    @Override
    protected ListBaseAdapter<TaskPlanSummaryPlanEntity.TaskPlanEntity> getListAdapter() {
        return new SupplierSub_BidAdapter(this);

    }

    @Override
    protected List<TaskPlanSummaryPlanEntity.TaskPlanEntity> subDataAction(Response<TaskPlanSummaryPlanEntity> taskPlanSummaryEntityResponse) {
        // mList and the returned value are the same list reference.
        mList = taskPlanSummaryEntityResponse.data.taskPlan;
        return taskPlanSummaryEntityResponse.data.taskPlan;
    }

    @Override
    protected void initLayoutManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(OkHttpUtils.getContext()));

    }

    /**
     * Wraps the intent's "taskPlanEntity" list in a one-item Flowable shaped like a server
     * response.
     */
    @Override
    protected Flowable<Response<TaskPlanSummaryPlanEntity>> sendRequestData() {
        Response<TaskPlanSummaryPlanEntity> taskPlansummaryResponse = new Response<>();
        TaskPlanSummaryPlanEntity taskPlanSummaryEntity = new TaskPlanSummaryPlanEntity();
        // Unchecked cast, and there is no page check here, so every request re-emits the full list
        // from the intent.
        taskPlanEntity = (List<TaskPlanSummaryPlanEntity.TaskPlanEntity>) getIntent().getSerializableExtra("taskPlanEntity");
        taskPlanSummaryEntity.taskPlan = taskPlanEntity;
        taskPlansummaryResponse.data = taskPlanSummaryEntity;
        return Flowable.just(taskPlansummaryResponse);
    }
}
