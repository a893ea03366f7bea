/*
 * Binds a supplier's certificate records to rows showing name, number, issuing unit, issue date,
 * validity end and an attachment area. Dates go through DateUtils.format with "yyyy-MM-dd", and a
 * longTerm value of "01" replaces the end date with "长期". FilesGenerate.generate renders the
 * attachments into the certificateAttr layout.
 */
package com.galbeno.tenderee_zdj.engine.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.base.SuperViewHolder;
import com.galbeno.tenderee_zdj.engine.FilesGenerate;
import com.galbeno.tenderee_zdj.entity.TSDepartCertificateEntity;
import com.galbeno.tenderee_zdj.utils.DateUtils;

/**
 * 营业执照
 */
public class SubCheckCompanyAdapter extends ListBaseAdapter<TSDepartCertificateEntity> {

    /**
     * Holds the same context given to the base class, kept here for the FilesGenerate.generate
     * call.
     */
    private Context context;

    public SubCheckCompanyAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sub_supplier_check_company;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final TSDepartCertificateEntity entity = mDataList.get(position);


        TextView certificateName = holder.getView(R.id.certificateName); //证书名称
        TextView certificateNo = holder.getView(R.id.certificateNo);//证书编号
        TextView issuingUnit = holder.getView(R.id.issuingUnit);//发证单位
        TextView issuingTime = holder.getView(R.id.issuingTime);//发证时间
        TextView validityEndTime = holder.getView(R.id.validityEndTime);//有效期
        LinearLayout certificateAttr = holder.getView(R.id.certificateAttr);//证书附件


        certificateName.setText(entity.certificateName);
        certificateNo.setText(entity.certificateNo);
        issuingUnit.setText(entity.issuingUnit);
        issuingTime.setText(DateUtils.format("yyyy-MM-dd", entity.issuingTime));
        // Checking null first lets a missing longTerm fall through to the formatted end date
        // instead of throwing; for example "00" or null both show validityEndTime.
        if (entity.longTerm != null && entity.longTerm.equals("01")) {
            validityEndTime.setText("长期");
        } else {
            validityEndTime.setText(DateUtils.format("yyyy-MM-dd", entity.validityEndTime));
        }

        // Passes this record's certificateCgUploadList and the row's attachment container, with
        // null as the last argument.
        FilesGenerate.generate(context, certificateAttr, entity.certificateCgUploadList, null);
    }

}
