/*
 * Binds a supplier's yearly financial records to rows showing year, total assets, total
 * liabilities, total profit, net profit and asset-liability ratio. Each value is passed straight
 * to setText, with no formatting or calculation here. FilesGenerate.generate renders the audit
 * report attachments into the auditReportAttr layout.
 */
package com.galbeno.tenderee_zdj.engine.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.base.SuperViewHolder;
import com.galbeno.tenderee_zdj.engine.FilesGenerate;
import com.galbeno.tenderee_zdj.entity.TSDepartFinancialSituationEntity;

/**
 * 财务状况
 */
public class SubCheckMoneyAdapter extends ListBaseAdapter<TSDepartFinancialSituationEntity> {

    /**
     * Holds the same context given to the base class, kept here for the FilesGenerate.generate
     * call.
     */
    private Context context;

    public SubCheckMoneyAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sub_supplier_check_money;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final TSDepartFinancialSituationEntity entity = mDataList.get(position);

        TextView year = holder.getView(R.id.year); //年份
        TextView totalAssets = holder.getView(R.id.totalAssets);//总资产（元）
        TextView totalLiabilities = holder.getView(R.id.totalLiabilities);//总负债 （元）
        TextView totalProfit = holder.getView(R.id.totalProfit);//总利润 （元）
        TextView netProfit = holder.getView(R.id.netProfit);//净利润（元）
        TextView assetLiabilityRatio = holder.getView(R.id.assetLiabilityRatio);//资产负债率
        LinearLayout auditReportAttr = holder.getView(R.id.auditReportAttr);//审计报告附件


        year.setText(entity.year);
        totalAssets.setText(entity.totalAssets);
        totalLiabilities.setText(entity.totalLiabilities);
        totalProfit.setText(entity.totalProfit);
        netProfit.setText(entity.netProfit);
        assetLiabilityRatio.setText(entity.assetLiabilityRatio);
        // Passes the row's attachment container and this record's auditReportCgUploadList, with
        // null as the last argument, the same call shape as the certificate adapter.
        FilesGenerate.generate(context, auditReportAttr, entity.auditReportCgUploadList, null);
    }

}
