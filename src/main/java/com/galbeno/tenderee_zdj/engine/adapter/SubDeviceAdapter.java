/*
 * Binds device rows of a task plan into item_sub_device. Text fields are copied from each
 * TaskPlanEntity, and the purchase type code is shown through ProjectSetOfValues.getValue. The
 * large-equipment and purchase-catalog flags become check boxes that are unchecked only for the
 * exact string "00".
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

public class SubDeviceAdapter extends ListBaseAdapter<TaskPlanSummaryPlanEntity.TaskPlanEntity> {


    public SubDeviceAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sub_device;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TaskPlanSummaryPlanEntity.TaskPlanEntity item = mDataList.get(position);

        TextView createDepartName = holder.getView(R.id.createDepartName);
        TextView deviceName = holder.getView(R.id.deviceName);
        TextView productName = holder.getView(R.id.productName);
        TextView purchaseType = holder.getView(R.id.purchaseType);
        TextView unitBudget = holder.getView(R.id.unitBudget);
        // The view with id totalBudget is held in a local named totalPrice, and it shows the
        // item's totalBudget field.
        TextView totalPrice = holder.getView(R.id.totalBudget);
        CheckBox isLargeEquipment = holder.getView(R.id.largeEquipment);
        CheckBox isPurchaseCategory = holder.getView(R.id.purchaseCatalog);

        createDepartName.setText(item.createDepartName);
        deviceName.setText(item.deviceName);
        productName.setText(item.productName);
        purchaseType.setText(ProjectSetOfValues.getValue("purchaseType", item.purchaseType));
        unitBudget.setText(item.unitBudget);
        totalPrice.setText(item.totalBudget);

        // Any value except exactly "00" checks the box. For example, "01" or null gives checked
        // and "00" gives unchecked; the catalog flag below follows the same rule.
        isLargeEquipment.setChecked(!"00".equals(item.largeEquipment));
        isPurchaseCategory.setChecked(!"00".equals(item.purchaseCatalog));
    }
}
