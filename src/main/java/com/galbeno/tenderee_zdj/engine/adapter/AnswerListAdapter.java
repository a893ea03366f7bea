/*
 * Binds SignupSubEntity items into item_signup rows showing number, name, creator and creation
 * time at minute precision. A tap opens ReviewAnswerProcessActivity for that item, and the title
 * given at construction is forwarded unchanged with every launch.
 */
package com.galbeno.tenderee_zdj.engine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.base.SuperViewHolder;
import com.galbeno.tenderee_zdj.entity.SignupListEntity;
import com.galbeno.tenderee_zdj.ui.ReviewAnswerProcessActivity;
import com.galbeno.tenderee_zdj.utils.DateUtils;

public class AnswerListAdapter extends ListBaseAdapter<SignupListEntity.SignupSubEntity> {
  private String mTitle;

  public AnswerListAdapter(Context context,String title) {
    super(context);
    this.mTitle = title;
  }

  @Override public int getLayoutId() {
    return R.layout.item_signup;
  }

  @Override public void onBindItemHolder(SuperViewHolder holder, int position) {
    final SignupListEntity.SignupSubEntity entity = mDataList.get(position);
    // A null entry is skipped, so the recycled row keeps whatever it showed before.
    if (entity == null) return;
    TextView mItemId = holder.getView(R.id.mId);
    TextView mItemTitle = holder.getView(R.id.mWaitTitle);
    TextView mItemName = holder.getView(R.id.mWaitName);
    TextView mItemTime = holder.getView(R.id.mWaitTime);
    mItemId.setText(entity.paramNo);
    mItemTitle.setText(entity.paramName);
    mItemName.setText(entity.createUser);
    mItemTime.setText(DateUtils.format("yyyy-MM-dd HH:mm",entity.createDate));

    View mLookDetailsLayout = holder.getView(R.id.mLookDetailsLayout);
    // The details area and the whole row both lead to go2Details, so a tap anywhere on the item
    // opens the same screen.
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
   * Sends the item's id and ruleId plus the adapter title under the extra2_details_* keys, which
   * the receiving activity must read by the same names. Starting an activity this way needs
   * mContext to be an Activity context, or the launch needs a new-task flag.
   */
  private void go2Details(SignupListEntity.SignupSubEntity entity) {
    Intent intent = new Intent(mContext, ReviewAnswerProcessActivity.class);
    intent.putExtra("extra2_details_id",entity.id);
    intent.putExtra("extra2_details_ruleid",entity.ruleId);
    intent.putExtra("extra2_details_title",mTitle);
    mContext.startActivity(intent);
  }
}
