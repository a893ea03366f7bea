/*
 * Lists the equipment-or-material rows of one plan for the 设备采购计划 screen by filling in the hooks
 * of BaseListActivity. sendRequestData asks getUpdateCheck for page mCurrentPage, 15 rows at a
 * time. It uses the plan id from the "id" intent extra, type code "01", and the user's name,
 * password, department and role held by AppApplication. subDataAction pulls the row list out of
 * the reply, and SubCheckDeviceAdapter with a vertical LinearLayoutManager shows it.
 */
package com.galbeno.tenderee_zdj.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.base.BaseListActivity;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.engine.adapter.SubCheckDeviceAdapter;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.UpdateCheckEntity;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 详情子界面
 */
public class ReviewDetailsSubCheckDeviceActivity extends BaseListActivity<UpdateCheckEntity.Results,Response<UpdateCheckEntity>> {

    @Override
    protected ListBaseAdapter<UpdateCheckEntity.Results> getListAdapter() {
        return new SubCheckDeviceAdapter(this);
    }

    @Override
    protected List<UpdateCheckEntity.Results> subDataAction(Response<UpdateCheckEntity> response) {
        // mList is replaced rather than extended, so after this call it holds just the latest
        // page.
        mList = response.data.equipmentOrMaterial;
        return response.data.equipmentOrMaterial;
    }

    @Override
    protected void initLayoutManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected Flowable<Response<UpdateCheckEntity>> sendRequestData() {
        String planId = getIntent().getStringExtra("id");
        return APIWrapper.getAPIService().getUpdateCheck(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod()
                , AppApplication.getInstance().getDepartId(),AppApplication.getInstance().getRoleId(), planId,"01", mCurrentPage, 15);
    }

    @Override
    public void initData() {
        setCustomTitle("设备采购计划");
    }
}
