/*
 * Supplies the item_sub_supplier_bid layout for TaskPlanEntity rows. onBindItemHolder writes
 * nothing, so each row shows the layout exactly as it was inflated.
 */
package com.galbeno.tenderee_zdj.engine.adapter;

import android.content.Context;

import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.base.SuperViewHolder;
import com.galbeno.tenderee_zdj.entity.TaskPlanSummaryPlanEntity;

public class SupplierSub_BidAdapter extends ListBaseAdapter<TaskPlanSummaryPlanEntity.TaskPlanEntity> {


    public SupplierSub_BidAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sub_supplier_bid;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
    }
}
