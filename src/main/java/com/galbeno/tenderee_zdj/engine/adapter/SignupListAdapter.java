/*
 * Lists signup entries, showing each entry's number, name, creator and creation time, with the
 * time formatted as "yyyy-MM-dd HH:mm". Tapping the details layout or the whole row calls
 * go2Details. That opens Review_SignupActivity with the entry's id and ruleId plus the constructor
 * title, so both click paths deliver the same extras.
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
import com.galbeno.tenderee_zdj.ui.Review_SignupActivity;
import com.galbeno.tenderee_zdj.utils.DateUtils;

public class SignupListAdapter extends ListBaseAdapter<SignupListEntity.SignupSubEntity> {

    /**
     * Title handed unchanged to every detail screen this adapter opens, the same for all rows.
     */
    private String mTitle;

    public SignupListAdapter(Context context, String title) {
        super(context);
        mTitle = title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_signup;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final SignupListEntity.SignupSubEntity entity = mDataList.get(position);
        // A null entity leaves the row's views and click listeners as an earlier bind left them.
        if (entity == null) {
            return;
        }

        TextView mId = holder.getView(R.id.mId);
        TextView mWaitTitle = holder.getView(R.id.mWaitTitle);
        TextView mWaitName = holder.getView(R.id.mWaitName);
        TextView mWaitTime = holder.getView(R.id.mWaitTime);

        mId.setText(entity.paramNo);
        mWaitTitle.setText(entity.paramName);
        mWaitName.setText(entity.createUser);
        mWaitTime.setText(DateUtils.format("yyyy-MM-dd HH:mm", entity.createDate));

        holder.getView(R.id.mLookDetailsLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                go2Details(entity);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                go2Details(entity);
            }
        });
    }

    /**
     * The extra keys here must match the ones Review_SignupActivity reads. Only id, ruleId and the
     * adapter title are sent, none of the other displayed fields.
     */
    private void go2Details(SignupListEntity.SignupSubEntity entity) {
        Intent intent = new Intent(mContext, Review_SignupActivity.class);
        intent.putExtra("extra2_details_id", entity.id);
        intent.putExtra("extra2_details_ruleid", entity.ruleId);
        intent.putExtra("extra2_details_title", mTitle);
        mContext.startActivity(intent);
    }

}
