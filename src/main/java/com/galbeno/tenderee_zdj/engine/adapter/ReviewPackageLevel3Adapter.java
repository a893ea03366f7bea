/*
 * Shows third-level package items. Every row repeats the package number and name given to the
 * constructor, then the item's device, product, specification, quantity, unit, budgets, delivery
 * date and delivery address. Only the items come from mDataList; the package fields stay fixed for
 * the adapter's lifetime.
 */
package com.galbeno.tenderee_zdj.engine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.base.SuperViewHolder;
import com.galbeno.tenderee_zdj.entity.PackListDetailEntity;
import com.galbeno.tenderee_zdj.utils.DateUtils;

/**
 * 三级包
 */
public class ReviewPackageLevel3Adapter extends ListBaseAdapter<PackListDetailEntity.TBTenderProjectSubjectMatterEntity> {
    /**
     * Package name and number shared by every row, set once in the constructor and never
     * reassigned.
     */
    private String mName, mNo;

    public ReviewPackageLevel3Adapter(Context context, String name, String no) {
        super(context);
        mName = name;
        mNo = no;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sub_package_level3;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Each position maps one-to-one to an item in mDataList; there is no per-row package data.
        PackListDetailEntity.TBTenderProjectSubjectMatterEntity entity = mDataList.get(position);

        final TextView packNo = holder.getView(R.id.packNo);
        final TextView packName = holder.getView(R.id.packName);
        final TextView deviceCode = holder.getView(R.id.deviceCode);
        final TextView deviceName = holder.getView(R.id.deviceName);
        final TextView productName = holder.getView(R.id.productName);
        final TextView specifications = holder.getView(R.id.specifications);
        final TextView purchaseNum = holder.getView(R.id.purchaseNum);
        final TextView unit = holder.getView(R.id.unit);
        final TextView unitBudget = holder.getView(R.id.unitBudget);
        final TextView totalBudget = holder.getView(R.id.totalBudget);
        final TextView deliveryDate = holder.getView(R.id.deliveryDate);
        final TextView deliveryAdress = holder.getView(R.id.deliveryAdress);
        packNo.setText(mNo);
        packName.setText(mName);


        deviceName.setText(entity.deviceName);
        deviceCode.setText(entity.deviceCode);
        productName.setText(entity.productName);
        specifications.setText(entity.specifications);
        purchaseNum.setText(entity.purchaseNum);
        unit.setText(entity.unit);

        unitBudget.setText(entity.unitBudget);
        // Appending "" converts totalBudget to text, so setText gets a string rather than a number
        // that the int overload would treat as a resource id.
        totalBudget.setText(entity.totalBudget + "");
        deliveryDate.setText(entity.deliveryDate);
        // This call runs last, so the row ends up showing DateUtils.timeStampToDate applied to
        // deliveryDate rather than the raw value set just above.
        deliveryDate.setText(DateUtils.timeStampToDate(entity.deliveryDate));

        deliveryAdress.setText(entity.deliveryAdress);
    }


}
