/*
 * Fills item_main_dialog rows with calendar entries. Each row shows the address with the company
 * in parentheses, a 1-based numbered title, and the person-in-charge label.
 */
package com.galbeno.tenderee_zdj.engine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.base.SuperViewHolder;
import com.galbeno.tenderee_zdj.entity.CalendarEntity;

public class MainDialogAdapter extends ListBaseAdapter<CalendarEntity.ContentEntity> {


    public MainDialogAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // layout布局
        return R.layout.item_main_dialog;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        CalendarEntity.ContentEntity entity = mDataList.get(position);

        TextView mTitle = holder.getView(R.id.mTitle);
        TextView mProjectName = holder.getView(R.id.mProjectName);
        TextView mPeople = holder.getView(R.id.mPeople);

        mTitle.setText(entity.address + "(" + entity.company + ")");
        // position is 0-based, so the first row is labelled "1、", the second "2、".
        int number = position + 1;
        mProjectName.setText(number + "、" + entity.title);
        // An empty or null linkname leaves just the label with no name after it.
        mPeople.setText("负责人" + (TextUtils.isEmpty(entity.linkname) ? "" : entity.linkname));
    }
}
