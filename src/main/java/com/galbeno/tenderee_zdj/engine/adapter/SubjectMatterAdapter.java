/*
 * Binds the rows of a subject-matter list into item_sub_subject_matter_item. Each non-null
 * entity's names, specification, quantity with its unit, unit budget and total budget are written
 * as text. Its delivery timestamp is formatted as yyyy-MM-dd through DateUtils. Each bound item is
 * also logged through Logger.
 */
package com.galbeno.tenderee_zdj.engine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.base.SuperViewHolder;
import com.galbeno.tenderee_zdj.entity.SubjectMatterListDetaEntity;
import com.galbeno.tenderee_zdj.utils.DateUtils;
import com.galbeno.tenderee_zdj.utils.Logger;

/**
 * 标的物列表
 *
 */
public class SubjectMatterAdapter extends ListBaseAdapter<SubjectMatterListDetaEntity.TBTenderProjectSubjectMatterEntity> {

    public SubjectMatterAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sub_subject_matter_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        SubjectMatterListDetaEntity.TBTenderProjectSubjectMatterEntity item = mDataList.get(position);
        // A null entry skips the whole body, so its row keeps whatever the recycled views last
        // showed.
        if(item!=null){
        // The item's toString is logged at error level on every bind, including each rebind while
        // the list scrolls.
        Logger.gLog().e(item.toString());
        TextView deviceName = holder.getView(R.id.deviceName);
        TextView productName = holder.getView(R.id.productName);
        TextView specifications = holder.getView(R.id.specifications);
        TextView purchaseNum = holder.getView(R.id.purchaseNum);
        TextView unitBudget = holder.getView(R.id.unitBudget);
        TextView totalBudget = holder.getView(R.id.totalBudget);
        TextView deliveryDate = holder.getView(R.id.deliveryDate);
        TextView deliveryAdress = holder.getView(R.id.deliveryAdress);


            deviceName.setText(item.deviceName);
            productName.setText(item.productName);
            specifications.setText(item.specifications);
            // The quantity and unit are joined with one space; for example, purchaseNum "5" and
            // unit "pcs" show "5 pcs". Java string concatenation writes a null field as the text
            // "null".
            purchaseNum.setText(item.purchaseNum+" "+item.unit);
            unitBudget.setText(item.unitBudget);

            totalBudget.setText(item.totalBudget);
            // The delivery timestamp is rendered with the yyyy-MM-dd pattern, as a four-digit
            // year, two-digit month and two-digit day.
            deliveryDate.setText(DateUtils.timeStampToDate(item.deliveryDate,"yyyy-MM-dd"));
            deliveryAdress.setText(item.deliveryAdress);
        }
    }



}
