/*
 * Binds supplier negotiation rows into layout_supplier_deal. Each SupplierDetailsEntity's contact,
 * supplier name, negotiation record file, record total and opinion are written as plain text, with
 * no lookups or formatting.
 */
package com.galbeno.tenderee_zdj.engine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.base.SuperViewHolder;
import com.galbeno.tenderee_zdj.entity.SupplierItemEntity;

/**
 * 供货商谈判
 */
public class SupplierSub_DealAdapter extends ListBaseAdapter<SupplierItemEntity.SupplierDetailsEntity> {

    public SupplierSub_DealAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_supplier_deal;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // The entry is read with no null guard, so every position must hold a non-null
        // SupplierDetailsEntity.
        SupplierItemEntity.SupplierDetailsEntity data = mDataList.get(position);
        // Views are found with findViewById on the row's itemView on every bind rather than
        // through holder.getView, so each lookup searches the row's view tree.
        TextView linker = holder.itemView.findViewById(R.id.linker);
        TextView suplierName = holder.itemView.findViewById(R.id.suplierName);
        TextView negRecordFile = holder.itemView.findViewById(R.id.negRecordFile);
        TextView negRecordTotal = holder.itemView.findViewById(R.id.negRecordTotal);
        TextView opinion = holder.itemView.findViewById(R.id.opinion);

        linker.setText(data.linker);
        suplierName.setText(data.suplierName);
        negRecordFile.setText(data.negRecordFile);
        negRecordTotal.setText(data.negRecordTotal);
        opinion.setText(data.opinion);
    }
}
