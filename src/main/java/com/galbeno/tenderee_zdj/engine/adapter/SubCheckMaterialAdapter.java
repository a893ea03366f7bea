/*
 * Binds auxiliary-material rows from the same UpdateCheckEntity.Results type as the device
 * adapter, but with its own layout and six checkboxes. Department, names and budgets are shown as
 * given. ProjectSetOfValues.getValue converts the purchase entity and type codes, using the keys
 * "purchaseEntity" and "purchaseType". Every bind overwrites the view references held in fields,
 * so they refer to the last row bound.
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
 * 辅材明细
 */
public class SubCheckMaterialAdapter extends ListBaseAdapter<UpdateCheckEntity.Results> {

    private TextView createDepartName;
    private TextView purchaseEntity;
    private TextView deviceName;
    private TextView productName;
    private TextView unitBudget;
    private TextView totalBudget;
    private TextView purchaseType;

    /**
     * There is no largeEquipment box here, so this adapter never shows the entity's largeEquipment
     * value.
     */
    private CheckBox additionalApproval,authorizationDelegation,approval,onlineSupervision,
            personnelParticipate,purchaseCatalog;



    public SubCheckMaterialAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sub_check_material;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final UpdateCheckEntity.Results entity = mDataList.get(position);
        // Returning before the field assignments leaves both the row's views and these fields as
        // the previous bind set them.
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
        personnelParticipate = holder.getView(R.id.personnelParticipate);
        purchaseCatalog = holder.getView(R.id.purchaseCatalog);


        createDepartName.setText(entity.createDepartName);
        purchaseEntity.setText(ProjectSetOfValues.getValue("purchaseEntity", entity.purchaseEntity));
        deviceName.setText(entity.deviceName);
        productName.setText(entity.productName);
        unitBudget.setText(entity.unitBudget);
        totalBudget.setText(entity.totalBudget);
        purchaseType.setText(ProjectSetOfValues.getValue("purchaseType", entity.purchaseType));

        // A box is checked only when the code is exactly "01"; "00", null or any other code leaves
        // it unchecked. SubCheckDeviceAdapter reads the same entity type the opposite way,
        // checking the box for anything but "00", so a null field looks different in the two
        // lists.
        additionalApproval.setChecked("01".equals(entity.additionalApproval));
        authorizationDelegation.setChecked("01".equals(entity.authorizationDelegation));
        approval.setChecked("01".equals(entity.approval));
        onlineSupervision.setChecked("01".equals(entity.onlineSupervision));
        personnelParticipate.setChecked("01".equals(entity.personnelParticipate));
        purchaseCatalog.setChecked("01".equals(entity.purchaseCatalog));
    }


}
