/*
 * Fills item_wait_pay rows from WaitPayEntity.WaitPaySubEntity entries, showing tender name,
 * supplier name and a render time formatted as year-month-day hour:minute. The class is marked
 * deprecated. Taps on the row and on its detail area both call go2Details, which opens
 * WaitPayDetailsActivity and hands it the whole entity as an Intent extra. The entity type
 * therefore has to be Serializable or Parcelable.
 */
package com.galbeno.tenderee_zdj.engine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.base.SuperViewHolder;
import com.galbeno.tenderee_zdj.entity.WaitPayEntity;
import com.galbeno.tenderee_zdj.ui.WaitPayDetailsActivity;
import com.galbeno.tenderee_zdj.utils.DateUtils;

@Deprecated
public class WaitPayAdapter extends ListBaseAdapter<WaitPayEntity.WaitPaySubEntity> {
    public WaitPayAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wait_pay;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final WaitPayEntity.WaitPaySubEntity entity = mDataList.get(position);
        final TextView mTitle = (TextView) holder.getView(R.id.mPayTitle);
        final TextView mCompany = (TextView) holder.getView(R.id.mPayCompany);
        final TextView mFiles = (TextView) holder.getView(R.id.mPayFiles);
        final TextView mTime = (TextView) holder.getView(R.id.mPayTime);
        mTitle.setText(entity.tendername);
        mCompany.setText(entity.suppliername);
        mTime.setText(DateUtils.format("yyyy-MM-dd HH:mm", entity.rendertime));

        holder.getView(R.id.mLookDetailsLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go2Details(entity);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go2Details(entity);
            }
        });
    }

    /**
     * Both listeners route through here, so the extra key extra2_pay_details is written in one
     * place only; WaitPayDetailsActivity has to read it back with exactly the same string.
     */
    private void go2Details(WaitPayEntity.WaitPaySubEntity entity) {
        Intent intent = new Intent(mContext, WaitPayDetailsActivity.class);
        intent.putExtra("extra2_pay_details", entity);
        mContext.startActivity(intent);
    }
}
