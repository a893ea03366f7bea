/*
 * Material counterpart of the device check list, titled 物资采购计划: it follows the same flow through
 * BaseListActivity's hooks, but the getUpdateCheck request sends type code "02". The plan id comes
 * from the "id" intent extra and the login details from AppApplication. Each request asks for page
 * mCurrentPage with 15 rows, and subDataAction returns data.equipmentOrMaterial for
 * SubCheckMaterialAdapter to show.
 */
package com.galbeno.tenderee_zdj.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.base.BaseListActivity;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.engine.adapter.SubCheckMaterialAdapter;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.UpdateCheckEntity;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 详情子界面
 */
public class ReviewDetailsSubCheckMaterialActivity extends BaseListActivity<UpdateCheckEntity.Results,Response<UpdateCheckEntity>> {

    @Override
    protected ListBaseAdapter<UpdateCheckEntity.Results> getListAdapter() {
        return new SubCheckMaterialAdapter(this);
    }

    @Override
    protected List<UpdateCheckEntity.Results> subDataAction(Response<UpdateCheckEntity> response) {
        // Overwrites mList with this page only, so after the call it matches the returned list.
        mList = response.data.equipmentOrMaterial;
        return response.data.equipmentOrMaterial;
    }


    @Override
    protected void initLayoutManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        setCustomTitle("物资采购计划");
    }

    @Override
    protected Flowable<Response<UpdateCheckEntity>> sendRequestData() {
        String planId = getIntent().getStringExtra("id");
        // Only the type code "02" separates this request from the device screen's "01"; every
        // other argument is the same.
        return APIWrapper.getAPIService().getUpdateCheck(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod()
                , AppApplication.getInstance().getDepartId(),AppApplication.getInstance().getRoleId(), planId,"02", mCurrentPage, 15);
    }
}
