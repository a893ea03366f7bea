/*
 * Fills item_wait_signup rows from WaitSignupEntity.WaitSignupSubEntity entries, showing project
 * name, supplier name and the application date string. Tapping a row or its detail area opens
 * WaitSignupDetailsActivity through go2Details, which passes the whole entity under the key
 * extra2_signup_details.
 */
package com.galbeno.tenderee_zdj.engine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.base.SuperViewHolder;
import com.galbeno.tenderee_zdj.entity.WaitSignupEntity;
import com.galbeno.tenderee_zdj.ui.WaitSignupDetailsActivity;

public class WaitSignupAdapter extends ListBaseAdapter<WaitSignupEntity.WaitSignupSubEntity> {
    public WaitSignupAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wait_signup;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final WaitSignupEntity.WaitSignupSubEntity entity = mDataList.get(position);
        final TextView mTitle = (TextView) holder.getView(R.id.mSignupTitle);
        final TextView mCompany = (TextView) holder.getView(R.id.mSignupCompany);
        final TextView mFiles = (TextView) holder.getView(R.id.mSignupFiles);
        final TextView mTime = (TextView) holder.getView(R.id.mSignupTime);
        mTitle.setText(entity.projectName);
        mCompany.setText(entity.supplierName);
        // Cuts the string at the first dot. For example, "10:30:00.0" is shown as "10:30:00", and
        // a value with no dot is shown unchanged.
        if(entity.applydate.contains(".")){
            mTime.setText(entity.applydate.substring(0,entity.applydate.indexOf(".")));
        }else{
            mTime.setText(entity.applydate);
        }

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
     * The key string used here has to match the one WaitSignupDetailsActivity reads; the entity
     * must be Serializable or Parcelable for putExtra to accept it.
     */
    private void go2Details(WaitSignupEntity.WaitSignupSubEntity entity) {
        Intent intent = new Intent(mContext, WaitSignupDetailsActivity.class);
        intent.putExtra("extra2_signup_details", entity);
        mContext.startActivity(intent);
    }
}
