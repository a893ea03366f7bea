/*
 * Binds material rows of a task plan into item_sub_material. Text fields are copied from each
 * TaskPlanEntity, and the purchase type code is shown through ProjectSetOfValues.getValue. Only
 * the purchase-catalog flag becomes a check box, unchecked solely for the exact string "00".
 */
package com.galbeno.tenderee_zdj.engine.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.ProjectSetOfValues;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.base.SuperViewHolder;
import com.galbeno.tenderee_zdj.entity.TaskPlanSummaryPlanEntity;

public class SubMaterialAdapter extends ListBaseAdapter<TaskPlanSummaryPlanEntity.TaskPlanEntity> {
    public SubMaterialAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sub_material;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // The entry's fields are read without a null check, so every position must hold a non-null
        // entity.
        TaskPlanSummaryPlanEntity.TaskPlanEntity item = mDataList.get(position);
        TextView createDepartName = holder.getView(R.id.createDepartName);
        TextView deviceName = holder.getView(R.id.deviceName);
        TextView productName = holder.getView(R.id.productName);
        TextView purchaseType = holder.getView(R.id.purchaseType);
        TextView unitBudget = holder.getView(R.id.unitBudget);
        // This layout uses the id totalPrice for the total, and the item's totalBudget field is
        // written into it.
        TextView totalPrice = holder.getView(R.id.totalPrice);
        CheckBox isPurchaseCategory = holder.getView(R.id.purchaseCatalog);

        createDepartName.setText(item.createDepartName);
        deviceName.setText(item.deviceName);
        totalPrice.setText(item.totalBudget);
        productName.setText(item.productName);
        purchaseType.setText(ProjectSetOfValues.getValue("purchaseType", item.purchaseType));
        unitBudget.setText(item.unitBudget);
        // "00" leaves the box unchecked; any other value, including null, checks it.
        isPurchaseCategory.setChecked(!"00".equals(item.purchaseCatalog));
    }
}
