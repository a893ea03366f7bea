/*
 * Lists the purchase plan items in a paged RecyclerView. BaseListActivity drives the loading:
 * sendRequestData supplies the request for the current page, subDataAction pulls the result rows
 * out of each response, and ReviewDeviceAdapter renders them.
 */
package com.galbeno.tenderee_zdj.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.base.BaseListActivity;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.engine.adapter.ReviewDeviceAdapter;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.entity.PlanDetailForTenderEntity;
import com.galbeno.tenderee_zdj.entity.Response;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 采购明细Activity
 */

public class ReviewDetailsPlanActivity extends BaseListActivity<PlanDetailForTenderEntity.PlanDetailForTenderListBean.ResultsBean,
        Response<PlanDetailForTenderEntity>> {
    @Override
    protected ListBaseAdapter getListAdapter() {
        return new ReviewDeviceAdapter(this);
    }

    @Override
    protected void initLayoutManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected Flowable sendRequestData() {
        // The plan id comes from the "extra2_details_id" Intent extra. mCurrentPage is inherited,
        // and each page asks for 15 rows.
        String id = getIntent().getStringExtra("extra2_details_id");
        return APIWrapper.getAPIService().getPlanDetailForTender(AppApplication.getInstance()
                        .getUserName(),
                AppApplication
                        .getInstance().getPasswrod(),
                AppApplication
                        .getInstance().getRoleId(),
                AppApplication
                        .getInstance().getDepartId(),
                id, mCurrentPage,
                15);
    }

    @Override
    protected List<PlanDetailForTenderEntity.PlanDetailForTenderListBean.ResultsBean> subDataAction(Response<PlanDetailForTenderEntity> purchasePlanListEntityResponse) {
        // The rows are stored in the inherited mList and also returned. Null data or a null
        // planDetailForTenderList would throw here.
        mList = purchasePlanListEntityResponse.data.planDetailForTenderList.results;
        return purchasePlanListEntityResponse.data.planDetailForTenderList.results;
    }

    @Override
    public void initData() {
        // Only sets the title; the list is loaded through the base class's request flow.
        setCustomTitle("采购计划明细");
    }


}
