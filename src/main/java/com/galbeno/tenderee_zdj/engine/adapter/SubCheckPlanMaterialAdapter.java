/*
 * Binds material rows of a plan under approval, using the same Results type as the device list but
 * the item_sub_check_material layout. The text views are filled from the entry, and the purchase
 * entity and purchase type codes are shown through ProjectSetOfValues.getValue. Six check boxes
 * are bound, and each is checked only when its flag is exactly "01". The view references are
 * fields that are reassigned on every bind.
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

/**
 * 计划审核页面计划
 *
 */
public class SubCheckPlanMaterialAdapter extends ListBaseAdapter<TaskPlanSummaryPlanEntity.Results> {
    /**
     * These fields hold no per-row state; each bind reassigns the ones it uses from the current
     * holder before writing to them.
     */
    private TextView createDepartName;
    private TextView purchaseEntity;
    private TextView deviceName;
    private TextView productName;
    private TextView unitBudget;
    private TextView totalBudget;
    private TextView purchaseType;
    private CheckBox additionalApproval;
    private CheckBox authorizationDelegation;
    private CheckBox approval;
    private CheckBox onlineSupervision;
    private CheckBox largeEquipment;
    private CheckBox personnelParticipate;
    private CheckBox purchaseCatalog;

    public SubCheckPlanMaterialAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sub_check_material;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final TaskPlanSummaryPlanEntity.Results item = mDataList.get(position);
        // A null entry returns before any view is touched, leaving the recycled row's earlier
        // content in place.
        if (null == item) return;


        createDepartName = (TextView)holder.getView(R.id.createDepartName);
        purchaseEntity = (TextView)holder.getView(R.id.purchaseEntity);
        deviceName = (TextView)holder.getView(R.id.deviceName);
        productName = (TextView)holder.getView(R.id.productName);
        unitBudget = (TextView)holder.getView(R.id.unitBudget);
        totalBudget = (TextView)holder.getView(R.id.totalBudget);
        purchaseType = (TextView)holder.getView(R.id.purchaseType);
        additionalApproval = (CheckBox)holder.getView(R.id.additionalApproval);
        authorizationDelegation = (CheckBox)holder.getView(R.id.authorizationDelegation);
        approval = (CheckBox)holder.getView(R.id.approval);
        onlineSupervision = (CheckBox)holder.getView(R.id.onlineSupervision);
        personnelParticipate = (CheckBox)holder.getView(R.id.personnelParticipate);
        purchaseCatalog = (CheckBox)holder.getView(R.id.purchaseCatalog);


        createDepartName.setText(item.createDepartName);
        purchaseEntity.setText(ProjectSetOfValues.getValue("purchaseEntity",item.purchaseEntity));
        deviceName.setText(item.deviceName);
        productName.setText(item.productName);
        unitBudget.setText(item.unitBudget);
        totalBudget.setText(item.totalBudget);
        purchaseType.setText(ProjectSetOfValues.getValue("purchaseType",item.purchaseType));
        // Only the exact string "01" checks the box; "00", null, an empty string or any other code
        // leave it unchecked. For example, "02" gives unchecked here, whereas the device adapter's
        // "not 00" rule would check it.
        additionalApproval.setChecked("01".equals(item.additionalApproval));
        authorizationDelegation.setChecked("01".equals(item.authorizationDelegation));
        approval.setChecked("01".equals(item.approval));
        onlineSupervision.setChecked("01".equals(item.onlineSupervision));
        personnelParticipate.setChecked("01".equals(item.personnelParticipate));
        purchaseCatalog.setChecked("01".equals(item.purchaseCatalog));
    }
}
