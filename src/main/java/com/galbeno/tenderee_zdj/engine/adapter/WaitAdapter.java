/*
 * Fills each row of a pending-items list from a WaitListEntity.WaitSubEntity, using the item_wait
 * layout and the mDataList and mContext fields inherited from ListBaseAdapter. The caller passes a
 * type string through setType, and that string goes unchanged into AppUtils.go2WaitDetails
 * whenever a row is tapped. Tapping the whole row and tapping its detail area are handled the same
 * way: a returned intent is started, and a null intent shows a toast instead.
 */
package com.galbeno.tenderee_zdj.engine.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.base.SuperViewHolder;
import com.galbeno.tenderee_zdj.entity.WaitListEntity;
import com.galbeno.tenderee_zdj.utils.AppUtils;
import com.galbeno.tenderee_zdj.utils.DateUtils;
import com.galbeno.tenderee_zdj.utils.ToastUtil;

public class WaitAdapter extends ListBaseAdapter<WaitListEntity.WaitSubEntity> {
    /**
     * Read inside the click handlers at click time, not at bind time, so calling setType later
     * also affects rows that are already bound; it is null until setType is called.
     */
    private String mCType;

    public void setType(String mCType) {
        this.mCType = mCType;
    }

    public WaitAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wait;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final WaitListEntity.WaitSubEntity entity = mDataList.get(position);
        // Returning here leaves a recycled row showing whatever its previous binding set, because
        // no view is cleared first.
        if (entity == null) return;
        final TextView mId = (TextView) holder.getView(R.id.mId);
        final TextView mTitle = (TextView) holder.getView(R.id.mWaitTitle);
        final TextView mName = (TextView) holder.getView(R.id.mWaitName);
        final TextView mStatus = (TextView) holder.getView(R.id.mWaitStatus);
        final TextView mTime = (TextView) holder.getView(R.id.mWaitTime);
        final TextView mType = (TextView) holder.getView(R.id.mType);
        // The VISIBLE branch is needed because a recycled row may have been set to GONE by an
        // earlier entity without paramNo.
        if (TextUtils.isEmpty(entity.paramNo)) {
            mId.setVisibility(View.GONE);
        } else {
            mId.setVisibility(View.VISIBLE);
            mId.setText(entity.paramNo);
        }
        mType.setText(entity.title);
        mTitle.setText(entity.paramName);
        mName.setText(entity.createUser);
        mTime.setText(DateUtils.format("yyyy-MM-dd HH:mm", entity.createDate));
        // The same fixed pending label is shown for every row, whatever the entity holds.
        mStatus.setText("待处理");
        holder.getView(R.id.mLookDetailsLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When go2WaitDetails returns null, nothing is started, and the toast asks the
                // user to carry out the action on the platform.
                Intent intent = AppUtils.go2WaitDetails(entity, mContext, mCType);
                if (intent != null) {
                    mContext.startActivity(intent);
                } else {
                    ToastUtil.show(mContext,"请到平台进行操作");
                }
            }
        });
        // This repeats the detail-area handler, so a tap anywhere on the row has the same effect.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = AppUtils.go2WaitDetails(entity, mContext, mCType);
                if (intent != null) {
                    mContext.startActivity(intent);
                } else {
                    ToastUtil.show(mContext,"请到平台进行操作");
                }
            }
        });

    }
}
