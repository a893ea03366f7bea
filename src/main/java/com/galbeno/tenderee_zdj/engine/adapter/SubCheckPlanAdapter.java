/*
 * Binds one plan row per list position on the plan approval page. The entry at that position is
 * read from the inherited data list, and its fields are written as text into the
 * item_sub_check_plan layout. Only the plan type goes through ProjectSetOfValues.getValue before
 * it is shown. Each bind fetches the views again through the holder, so no view references are
 * kept between rows.
 */
package com.galbeno.tenderee_zdj.engine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.ProjectSetOfValues;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.base.SuperViewHolder;
import com.galbeno.tenderee_zdj.entity.UpdateCheckEntity;

/**
 * 计划审核页面计划
 *
 */
public class SubCheckPlanAdapter extends ListBaseAdapter<UpdateCheckEntity.TBProgramPlanList> {
    public SubCheckPlanAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sub_check_plan;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final UpdateCheckEntity.TBProgramPlanList item = mDataList.get(position);

        TextView createDepartName = holder.getView(R.id.createDepartName);
        TextView totalBudget = holder.getView(R.id.totalBudget);
        TextView detailNum = holder.getView(R.id.detailNum);
        TextView equipmentBudget = holder.getView(R.id.equipmentBudget);
        TextView suppliesBudget = holder.getView(R.id.suppliesBudget);
        TextView planType = holder.getView(R.id.planType);
        TextView planYear = holder.getView(R.id.planYear);
        TextView planQuarter = holder.getView(R.id.planQuarter);
        TextView createDate = holder.getView(R.id.createDate);
        TextView secondPlanStatus = holder.getView(R.id.secondPlanStatus);
        TextView secondIssuedStatus = holder.getView(R.id.secondIssuedStatus);


        // A null entry returns here, after the views are fetched but before any text is set, so
        // the row keeps the text last written into this recycled holder.
        if (null == item) return;

        createDepartName.setText(item.createDepartName);
        totalBudget.setText(item.totalBudget);
        detailNum.setText(item.detailNum);
        equipmentBudget.setText(item.equipmentBudget);
        suppliesBudget.setText(item.suppliesBudget);
        // The raw plan type code is passed with the "planType" key, and the value returned is
        // shown instead of the code.
        planType.setText(ProjectSetOfValues.getValue("planType",item.planType));
        planYear.setText(item.planYear);
        planQuarter.setText(item.planQuarter);
        createDate.setText(item.createDate);
        secondPlanStatus.setText(item.secondPlanStatus);
        secondIssuedStatus.setText(item.secondIssuedStatus);
    }
}
