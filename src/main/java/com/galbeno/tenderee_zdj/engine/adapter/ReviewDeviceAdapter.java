/*
 * Fills each device-detail row of a tender plan with the plan completion time, department, device,
 * product, purchase type, budgets, tender name and seven yes/no checkboxes. A switch turns
 * purchase type codes into fixed labels. Each checkbox is ticked only when its field equals "01".
 * A null entity at a position leaves the row untouched, so its views keep whatever an earlier bind
 * set.
 */
package com.galbeno.tenderee_zdj.engine.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.base.SuperViewHolder;
import com.galbeno.tenderee_zdj.entity.PlanDetailForTenderEntity;
import com.galbeno.tenderee_zdj.utils.DateUtils;

/**
 * 设备明细
 */
public class ReviewDeviceAdapter extends ListBaseAdapter<PlanDetailForTenderEntity.PlanDetailForTenderListBean.ResultsBean> {

    public ReviewDeviceAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_reviewdevice;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        PlanDetailForTenderEntity.PlanDetailForTenderListBean.ResultsBean entity = mDataList.get(position);
        // Returning here skips every setText and setChecked call, so a reused holder keeps showing
        // the last entity bound to it.
        if (entity == null) {
            return;
        }

        //初始化控件
        TextView PlanningTime = holder.getView(R.id.PlanningTime);
        TextView createDepartName = holder.getView(R.id.createDepartName);
        TextView deviceName = holder.getView(R.id.deviceName);
        TextView productName = holder.getView(R.id.productName);
        TextView Purchase_type = holder.getView(R.id.Purchase_type);
        TextView unitBudget = holder.getView(R.id.unitBudget);
        TextView totalBudget = holder.getView(R.id.totalBudget);
        // The view with id purchaseType receives tenderName; the purchase type label goes into
        // Purchase_type instead.
        TextView tenderName = holder.getView(R.id.purchaseType);

        CheckBox additionalApproval = holder.getView(R.id.additionalApproval);
        CheckBox authorizationDelegation = holder.getView(R.id.authorizationDelegation);
        CheckBox approval = holder.getView(R.id.approval);
        CheckBox onlineSupervision = holder.getView(R.id.onlineSupervision);
        CheckBox largeEquipment = holder.getView(R.id.largeEquipment);
        CheckBox personnelParticipate = holder.getView(R.id.personnelParticipate);
        CheckBox purchaseCatalog = holder.getView(R.id.purchaseCatalog);

        //数据赋值
        PlanningTime.setText(DateUtils.timeStampToDate(entity.planCompleteTime));
        createDepartName.setText(entity.createDepartName);
        deviceName.setText(entity.deviceName);
        productName.setText(entity.productName);

        // Codes map to labels as follows: 00 is 自采, 01 is 甲供 and 02 is 甲控. A null or any other
        // code shows no label.
        Purchase_type.setText("");
        if (entity.purchaseType != null) {
            switch (entity.purchaseType) {
                case "00":
                    Purchase_type.setText("自采");
                    break;
                case "01":
                    Purchase_type.setText("甲供");
                    break;
                case "02":
                    Purchase_type.setText("甲控");
                    break;
                default:

            }
        }

        unitBudget.setText(entity.unitBudget);
        totalBudget.setText(entity.totalBudget);
        tenderName.setText(entity.tenderName);

        //是否
        additionalApproval.setChecked("01".equals(entity.additionalApproval));
        authorizationDelegation.setChecked("01".equals(entity.authorizationDelegation));
        approval.setChecked("01".equals(entity.approval));
        onlineSupervision.setChecked("01".equals(entity.onlineSupervision));
        largeEquipment.setChecked("01".equals(entity.largeEquipment));
        personnelParticipate.setChecked("01".equals(entity.personnelParticipate));
        purchaseCatalog.setChecked("01".equals(entity.purchaseCatalog));
    }


}
