/*
 * Lists second-level tender packages, each row showing package number, name and a budget summed
 * over its subject-matter items. Tapping either the details link or the whole row opens
 * ReviewPackageLevel3Activity. The package's item list goes in under "list", and its number and
 * name under "no" and "name".
 */
package com.galbeno.tenderee_zdj.engine.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.base.SuperViewHolder;
import com.galbeno.tenderee_zdj.entity.PackListDetailEntity;
import com.galbeno.tenderee_zdj.ui.ReviewPackageLevel3Activity;

/**
 * 二级包
 */
public class ReviewPackageLevel2Adapter extends ListBaseAdapter<PackListDetailEntity.TBProjectPackageEntity> {

    public ReviewPackageLevel2Adapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sub_package_level2;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final PackListDetailEntity.TBProjectPackageEntity entity = mDataList.get(position);
        if (entity == null) {
            return;
        }
        final TextView packNo = holder.getView(R.id.packNo);
        TextView packName = holder.getView(R.id.packName);
        TextView mMoney = holder.getView(R.id.mMoney);
        TextView mLookDetails = holder.getView(R.id.mLookDetails);
        //计算总预算
        int total = 0;
        for (PackListDetailEntity.TBTenderProjectSubjectMatterEntity entity1 : entity.tBTenderProjectSubjectMatterList) {
            total += entity1.totalBudget;
        }

        // Appending "" turns the int into its decimal text, so setText receives a string rather
        // than the int overload that takes a resource id.
        mMoney.setText(total + "");

        packNo.setText(entity.packNo);
        packName.setText(entity.packName);

        // The final entity lets both listeners capture this row's package. The two listeners build
        // identical Intents, so any change to the extras has to be made in both.
        mLookDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent2 = new Intent(mContext, ReviewPackageLevel3Activity.class);
                Bundle bundle = new Bundle();
                // The list travels as a Serializable, so its runtime type must be serializable for
                // the Bundle to carry it.
                bundle.putSerializable("list", entity.tBTenderProjectSubjectMatterList);
                bundle.putString("no", entity.packNo);
                bundle.putString("name", entity.packName);
                intent2.putExtras(bundle);
                mContext.startActivity(intent2);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent2 = new Intent(mContext, ReviewPackageLevel3Activity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", entity.tBTenderProjectSubjectMatterList);
                bundle.putString("no", entity.packNo);
                bundle.putString("name", entity.packName);
                intent2.putExtras(bundle);
                mContext.startActivity(intent2);
            }
        });

    }


}
