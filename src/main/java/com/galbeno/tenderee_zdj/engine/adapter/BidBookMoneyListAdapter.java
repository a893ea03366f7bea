/*
 * Binds BidBookMoneySubEntity items into item_bid_book_money rows showing number, name, creator
 * and creation time at minute precision. A tap on the row or its details area opens
 * Review_BidBookMoneyActivity, passing that item's id and ruleId together with the title supplied
 * at construction.
 */
package com.galbeno.tenderee_zdj.engine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.base.SuperViewHolder;
import com.galbeno.tenderee_zdj.entity.BidBookMoneyListEntity;
import com.galbeno.tenderee_zdj.ui.Review_BidBookMoneyActivity;
import com.galbeno.tenderee_zdj.utils.DateUtils;

public class BidBookMoneyListAdapter extends ListBaseAdapter<BidBookMoneyListEntity.BidBookMoneySubEntity> {
  private String mTitle;

  public BidBookMoneyListAdapter(Context context,String title) {
    super(context);
    this.mTitle = title;
  }

  @Override public int getLayoutId() {
    return R.layout.item_bid_book_money;
  }

  @Override public void onBindItemHolder(SuperViewHolder holder, int position) {
    final BidBookMoneyListEntity.BidBookMoneySubEntity entity = mDataList.get(position);
    // A null entry is skipped, so the recycled row keeps whatever it showed before.
    if (entity == null) return;
    TextView mItemId = holder.getView(R.id.mId);
    TextView mItemTitle = holder.getView(R.id.mWaitTitle);
    TextView mItemName = holder.getView(R.id.mWaitName);
    TextView mItemTime = holder.getView(R.id.mWaitTime);
    TextView mItemStatus = holder.getView(R.id.mWaitStatus);
    mItemId.setText(entity.paramNo);
    mItemTitle.setText(entity.paramName);
    mItemName.setText(entity.createUser);
    mItemTime.setText(DateUtils.format("yyyy-MM-dd HH:mm",entity.createDate));

    View mLookDetailsLayout = holder.getView(R.id.mLookDetailsLayout);
    // Both listeners capture the final entity of this bind, so a recycled row always opens the
    // item it currently shows.
    mLookDetailsLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        go2Details(entity);
      }
    });
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        go2Details(entity);
      }
    });
  }

  /**
   * The extras use the same extra2_details_* keys as the other list adapters, so the target
   * activity must read exactly those names. mContext must be able to start activities, as an
   * Activity context can.
   */
  private void go2Details(BidBookMoneyListEntity.BidBookMoneySubEntity entity) {
    Intent intent = new Intent(mContext, Review_BidBookMoneyActivity.class);
    intent.putExtra("extra2_details_id",entity.id);
    intent.putExtra("extra2_details_ruleid",entity.ruleId);
    intent.putExtra("extra2_details_title",mTitle);
    mContext.startActivity(intent);
  }
}
