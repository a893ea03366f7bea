/*
 * Binds device rows of a plan under approval. Each position's Results entry fills seven text views
 * and seven check boxes in item_sub_check_device. The purchase entity and purchase type codes are
 * shown through ProjectSetOfValues.getValue under their own keys. Each flag code becomes a check
 * state in which only the exact string "00" means unchecked. The view references live in fields
 * that are reassigned on every bind, so between binds they point at the views of whichever row was
 * bound last.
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
public class SubCheckPlanDeviceAdapter extends ListBaseAdapter<TaskPlanSummaryPlanEntity.Results> {
    /**
     * These fields carry no per-row state: onBindItemHolder overwrites each one from the current
     * holder before using it.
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

    public SubCheckPlanDeviceAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sub_check_device;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final TaskPlanSummaryPlanEntity.Results item = mDataList.get(position);
        // A null entry returns before any view is looked up or written, so the recycled row keeps
        // its previous content.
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
        largeEquipment = (CheckBox)holder.getView(R.id.largeEquipment);
        personnelParticipate = (CheckBox)holder.getView(R.id.personnelParticipate);
        purchaseCatalog = (CheckBox)holder.getView(R.id.purchaseCatalog);




        createDepartName.setText(item.createDepartName);
        // The raw purchase entity code is passed with the "purchaseEntity" key, and the returned
        // value is shown instead of the code.
        purchaseEntity.setText(ProjectSetOfValues.getValue("purchaseEntity",item.purchaseEntity));
        deviceName.setText(item.deviceName);
        productName.setText(item.productName);
        unitBudget.setText(item.unitBudget);
        totalBudget.setText(item.totalBudget);
        purchaseType.setText(ProjectSetOfValues.getValue("purchaseType",item.purchaseType));
        // Any value other than exactly "00" checks the box, including null and the empty string.
        // For example, "00" gives unchecked, while "01", "02" or null give checked. The six boxes
        // below follow the same rule.
        additionalApproval.setChecked(!"00".equals(item.additionalApproval));
        authorizationDelegation.setChecked(!"00".equals(item.authorizationDelegation));
        approval.setChecked(!"00".equals(item.approval));
        onlineSupervision.setChecked(!"00".equals(item.onlineSupervision));
        largeEquipment.setChecked(!"00".equals(item.largeEquipment));
        personnelParticipate.setChecked(!"00".equals(item.personnelParticipate));
        purchaseCatalog.setChecked(!"00".equals(item.purchaseCatalog));
    }
}
