/*
 * Binds bid records to rows showing the supplier name, a labelled bid number and a labelled bid
 * time.
 */
package com.galbeno.tenderee_zdj.engine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.base.SuperViewHolder;
import com.galbeno.tenderee_zdj.entity.BidRecordEntity;
import com.galbeno.tenderee_zdj.utils.DateUtils;

public class ProjectBidRecordAdapter extends ListBaseAdapter<BidRecordEntity.BidRecordSubEntity> {

    public ProjectBidRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_project_record_bid;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        BidRecordEntity.BidRecordSubEntity entity = mDataList.get(position);

        TextView mText = holder.getView(R.id.mText);
        TextView mBidPeople = holder.getView(R.id.mBidPeople);
        TextView mBidTime = holder.getView(R.id.mBidTime);


        mText.setText(entity.supplierName);

        mBidPeople.setText("投标编号：" + entity.bidNo);

        // DateUtils renders the bid time with a pattern running from year to minute, and the
        // result follows a fixed label.
        mBidTime.setText("投标时间：" + DateUtils.format("yyyy-MM-dd HH:mm", entity.bidTime));

    }
}
