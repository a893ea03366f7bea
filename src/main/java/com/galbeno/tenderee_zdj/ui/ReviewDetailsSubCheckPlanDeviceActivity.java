/*
 * Lists the equipment rows of a second-issued plan through BaseListActivity's hooks for the 设备采购规划
 * screen. sendRequestData calls getSecondIssuedDatagrid with the "planId" intent extra, type code
 * "01", the AppApplication login details and page mCurrentPage of 15 rows. subDataAction unwraps
 * data.equipmentOrMaterial and tolerates a reply without data. SubCheckPlanDeviceAdapter shows the
 * rows in a vertical list.
 */
package com.galbeno.tenderee_zdj.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.base.BaseListActivity;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.engine.adapter.SubCheckPlanDeviceAdapter;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.TaskPlanSummaryPlanEntity;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 详情子界面
 */
public class ReviewDetailsSubCheckPlanDeviceActivity extends BaseListActivity<TaskPlanSummaryPlanEntity.Results,Response<TaskPlanSummaryPlanEntity>> {

    @Override
    protected ListBaseAdapter<TaskPlanSummaryPlanEntity.Results> getListAdapter() {
        return new SubCheckPlanDeviceAdapter(this);
    }

    @Override
    protected List<TaskPlanSummaryPlanEntity.Results> subDataAction(Response<TaskPlanSummaryPlanEntity> response) {
        // When the reply has no data or no row list, null is returned and mList keeps what it held
        // before; otherwise mList is replaced by this page.
        if (response.data!=null && response.data.equipmentOrMaterial !=null) {
            mList = response.data.equipmentOrMaterial;
            return response.data.equipmentOrMaterial;
        }else{
            return null;
        }
    }

    @Override
    protected void initLayoutManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected Flowable<Response<TaskPlanSummaryPlanEntity>> sendRequestData() {
        // This screen reads the "planId" extra, not "id" as the getUpdateCheck screens do.
        String planId = getIntent().getStringExtra("planId");
        return APIWrapper.getAPIService().getSecondIssuedDatagrid(AppApplication.getInstance().getUserName(),
                AppApplication.getInstance().getPasswrod(),AppApplication.getInstance().getDepartId(),AppApplication.getInstance().getRoleId(),
                planId,"01",mCurrentPage,15);
    }

    @Override
    public void initData() {
        setCustomTitle("设备采购规划");
    }
}
