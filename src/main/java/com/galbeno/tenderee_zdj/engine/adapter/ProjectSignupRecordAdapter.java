/*
 * Binds each signup record to a row showing the supplier name, an audit label and a payment label.
 * onBindItemHolder reads the entity at the given position from mDataList. It styles both labels
 * from the entity's auditstatus and amount strings: gray text with no icon for the settled case,
 * yellow text with a leading icon otherwise.
 */
package com.galbeno.tenderee_zdj.engine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.base.SuperViewHolder;
import com.galbeno.tenderee_zdj.entity.SignupRecordEntity;

public class ProjectSignupRecordAdapter extends ListBaseAdapter<SignupRecordEntity.SignupRecordSubEntity> {

    public ProjectSignupRecordAdapter(Context context){
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_project_record;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final SignupRecordEntity.SignupRecordSubEntity entity = mDataList.get(position);

        final TextView mTextView = holder.getView(R.id.mText);
        TextView auditstatus = holder.getView(R.id.auditstatus);
        TextView amount = holder.getView(R.id.amount);

        mTextView.setText(entity.supplierName);
        // Only the exact string "审核通过" shows "已审核"; any other status, including an empty one,
        // takes the "未通过" branch with the yellow icon.
        if(entity.auditstatus.equals("审核通过")){
            auditstatus.setText("已审核");
            auditstatus.setTextColor(mContext.getResources().getColor(R.color.gray_text_89));
            // Clearing the drawables matters when a holder is reused, since a row that earlier
            // showed the yellow icon would otherwise keep it.
            auditstatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else{
            auditstatus.setText("未通过");
            auditstatus.setTextColor(mContext.getResources().getColor(R.color.yellow_text_a500));
            auditstatus.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_no_yellow, 0, 0, 0);
        }
        // A null amount shows "未缴纳" in yellow. A non-null amount is gray with no icon, and shows
        // "已缴纳" only when it equals that exact text; any other value gives blank text.
        if(entity.amount == null){
            amount.setText("未缴纳");
            amount.setTextColor(mContext.getResources().getColor(R.color.yellow_text_a500));
            amount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_money_yellow, 0, 0, 0);
        } else{
            amount.setTextColor(mContext.getResources().getColor(R.color.gray_text_89));
            amount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            if(entity.amount.equals("已缴纳")){
                amount.setText("已缴纳");
            } else{
                amount.setText("");
            }
        }

    }
}
