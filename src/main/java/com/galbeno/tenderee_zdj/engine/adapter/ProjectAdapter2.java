/*
 * Supplies the item_project_new row layout for project records to the shared list base adapter.
 */
package com.galbeno.tenderee_zdj.engine.adapter;

import android.content.Context;

import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.base.SuperViewHolder;
import com.galbeno.tenderee_zdj.entity.ProjectSubEntity;

public class ProjectAdapter2 extends ListBaseAdapter<ProjectSubEntity> {
    public ProjectAdapter2(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_project_new;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

    }
}
