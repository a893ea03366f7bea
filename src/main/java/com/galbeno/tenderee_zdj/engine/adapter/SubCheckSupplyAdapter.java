/*
 * Binds supply-record rows for the supplier review page. Each TSDepartSupplyRecordEntity fills the
 * text views, and the partner code is shown through ProjectSetOfValues.getValue. The contract date
 * timestamp is formatted by DateUtils. The row's contract attachment list is handed to
 * FilesGenerate.generate together with the row's contractAttr container.
 */
package com.galbeno.tenderee_zdj.engine.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.ProjectSetOfValues;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.base.SuperViewHolder;
import com.galbeno.tenderee_zdj.engine.FilesGenerate;
import com.galbeno.tenderee_zdj.entity.TSDepartSupplyRecordEntity;
import com.galbeno.tenderee_zdj.utils.DateUtils;

/**
 * 供应商审核页面-供货信息
 *
 */

public class SubCheckSupplyAdapter extends ListBaseAdapter<TSDepartSupplyRecordEntity> {
    /**
     * The constructor's context is kept here so that onBindItemHolder can pass it to
     * FilesGenerate.generate.
     */
    private Context context;

    public SubCheckSupplyAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sub_supplier_check_supply;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // The entry's fields are read with no null check, so every position must hold a non-null
        // record.
        TSDepartSupplyRecordEntity item = mDataList.get(position);

        TextView partner = holder.getView(R.id.partners);
        TextView productName = holder.getView(R.id.productName);
        TextView purchasingUnit = holder.getView(R.id.purchasingUnit);
        TextView contractDate = holder.getView(R.id.contractDate);
        TextView supplyProject = holder.getView(R.id.supplyProject);
        TextView contractAmount = holder.getView(R.id.contractAmount);
        TextView projectLocation = holder.getView(R.id.projectLocation);
        LinearLayout contractAttr = holder.getView(R.id.contractAttr);


        partner.setText(ProjectSetOfValues.getValue("partners", item.partners));
        productName.setText(item.productName);
        purchasingUnit.setText(item.purchasingUnit);
        // The timestamp is rendered with the pattern yyyy-MM-dd, which gives a four-digit year
        // followed by a two-digit month and a two-digit day.
        contractDate.setText(DateUtils.timeStampToDate(item.contractDate, "yyyy-MM-dd"));
        supplyProject.setText(item.supplyProject);
        contractAmount.setText(item.contractAmount);
        projectLocation.setText(item.projectLocation);

        // Attachment views are generated into contractAttr from contractCgUploadList on every
        // bind, and the last argument is passed as null.
        FilesGenerate.generate(context, contractAttr, item.contractCgUploadList, null);

    }
}
