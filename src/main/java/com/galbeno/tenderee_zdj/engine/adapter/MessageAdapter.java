/*
 * Binds message records to list rows, using the data list and context of the shared list base
 * adapter. Each row shows a title, content, send time, an unread badge and a selection checkbox. A
 * selection-mode flag, switched through setIsShowCheckBox, decides whether the checkboxes show.
 * Ticking a box writes the choice back into the record and tells an optional listener. Outside
 * selection mode, tapping a row opens the message details screen with the message id.
 */
package com.galbeno.tenderee_zdj.engine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.base.SuperViewHolder;
import com.galbeno.tenderee_zdj.entity.MessageEntity;
import com.galbeno.tenderee_zdj.ui.MessageDetailsActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageAdapter extends ListBaseAdapter<MessageEntity.MessageSubEntity> {


    /**
     * Optional listener told after each checkbox tap; it may stay null, which the click handler
     * checks.
     */
    private MessageAdapter.OnCheckedChange mOnChange;
    private boolean mIsShowCheckBox;

    public MessageAdapter(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_message;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {

        final MessageEntity.MessageSubEntity entity = mDataList.get(position);

        View mBadge = holder.getView(R.id.mBadge);
        TextView mTitle = holder.getView(R.id.mTitleText);
        TextView mContent = holder.getView(R.id.mContent);
        TextView mTime = holder.getView(R.id.mTimeText);
        final CheckBox mCheckBox = holder.getView(R.id.mChoiceOne);
        final TextView mesgId = holder.getView(R.id.messageId);

        mTitle.setText(entity.esTitle);
        mContent.setText(entity.esContent);
        // esSendtime must hold a decimal count of milliseconds since the epoch; Long.parseLong
        // throws on anything else, including null.
        mTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(
                new Date(Long.parseLong(entity.esSendtime))
        ));
        mesgId.setText(entity.id);
        //未读消息的显示
        if(entity.esIsread==0){
            // Only an esIsread of exactly 0 shows the badge. Both branches set visibility, so a
            // recycled row never keeps the badge of an earlier message.
            mBadge.setVisibility(View.VISIBLE);
        }else {
            mBadge.setVisibility(View.GONE);
        }

        mCheckBox.setVisibility(mIsShowCheckBox ? View.VISIBLE : View.GONE);
        // The checked state is restored from the record on every bind, so a recycled row shows
        // this record's choice rather than the previous one's.
        mCheckBox.setChecked(entity.isChoice);

        mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copy the box's new state into the record before notifying, so the listener sees
                // it and later rebinds keep it.
                entity.isChoice = mCheckBox.isChecked();

                if (mOnChange != null) mOnChange.onChange(mCheckBox, position);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox check = (CheckBox) v.findViewById(R.id.mChoiceOne);
                // A hidden checkbox means selection mode is off; in selection mode, row taps do
                // nothing here.
                if(check.getVisibility()==View.GONE){
                    String messageId  = entity.id;
                    Intent intent =new Intent(mContext, MessageDetailsActivity.class);
                    intent.putExtra("messageId",messageId);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    public void setOnChange(OnCheckedChange onChange) {
        mOnChange = onChange;
    }

    public void setIsShowCheckBox(boolean isShowCheckBox) {
        mIsShowCheckBox = isShowCheckBox;

        // Rebind every row so each checkbox picks up the new visibility.
        notifyDataSetChanged();
    }

    public interface OnCheckedChange {
        void onChange(CheckBox checkBox, int position);
    }
}
