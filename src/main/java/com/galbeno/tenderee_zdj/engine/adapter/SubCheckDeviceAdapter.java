/*
 * Binds device-detail rows for an update check, showing department, purchase entity, device,
 * product, budgets, purchase type and seven yes/no checkboxes. ProjectSetOfValues.getValue turns
 * the purchase entity and purchase type codes into display text, using the category keys
 * "purchaseEntity" and "purchaseType". Every view reference is kept in an instance field and
 * reassigned on each bind. The fields therefore point at the most recently bound row's views, not
 * at any fixed position.
 */
package com.galbeno.tenderee_zdj.engine.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.ProjectSetOfValues;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.base.SuperViewHolder;
import com.galbeno.tenderee_zdj.entity.UpdateCheckEntity;

/**
 * 设备明细
 */
public class SubCheckDeviceAdapter extends ListBaseAdapter<UpdateCheckEntity.Results> {

    /**
     * Shared across all rows; it refers to the right view only during the onBindItemHolder call
     * that assigned it.
     */
    private TextView createDepartName;
    private TextView purchaseEntity;
    private TextView deviceName;
    private TextView productName;
    private TextView unitBudget;
    private TextView totalBudget;
    private TextView purchaseType;

    private CheckBox additionalApproval,authorizationDelegation,approval,onlineSupervision,largeEquipment,
    personnelParticipate,purchaseCatalog;



    public SubCheckDeviceAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sub_check_device;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final UpdateCheckEntity.Results entity = mDataList.get(position);
        // Returning before the assignments leaves the fields holding the previous row's views.
        if (entity == null) {
            return;
        }
        createDepartName = holder.getView(R.id.createDepartName);
        purchaseEntity = holder.getView(R.id.purchaseEntity);
        deviceName = holder.getView(R.id.deviceName);
        productName = holder.getView(R.id.productName);
        unitBudget = holder.getView(R.id.unitBudget);
        totalBudget = holder.getView(R.id.totalBudget);
        purchaseType = holder.getView(R.id.purchaseType);

        additionalApproval = holder.getView(R.id.additionalApproval);
        authorizationDelegation = holder.getView(R.id.authorizationDelegation);
        approval = holder.getView(R.id.approval);
        onlineSupervision = holder.getView(R.id.onlineSupervision);
        largeEquipment = holder.getView(R.id.largeEquipment);
        personnelParticipate = holder.getView(R.id.personnelParticipate);
        purchaseCatalog = holder.getView(R.id.purchaseCatalog);


        createDepartName.setText(entity.createDepartName);
        purchaseEntity.setText(ProjectSetOfValues.getValue("purchaseEntity", entity.purchaseEntity));
        deviceName.setText(entity.deviceName);
        productName.setText(entity.productName);
        unitBudget.setText(entity.unitBudget);
        totalBudget.setText(entity.totalBudget);
        purchaseType.setText(ProjectSetOfValues.getValue("purchaseType", entity.purchaseType));

        // A box is checked for every value except "00", so "01", null or an unknown code all show
        // as checked. Putting "00" first keeps a null field from throwing.
        additionalApproval.setChecked(!"00".equals(entity.additionalApproval));
        authorizationDelegation.setChecked(!"00".equals(entity.authorizationDelegation));
        approval.setChecked(!"00".equals(entity.approval));
        onlineSupervision.setChecked(!"00".equals(entity.onlineSupervision));
        largeEquipment.setChecked(!"00".equals(entity.largeEquipment));
        personnelParticipate.setChecked(!"00".equals(entity.personnelParticipate));
        purchaseCatalog.setChecked(!"00".equals(entity.purchaseCatalog));

    }


}
