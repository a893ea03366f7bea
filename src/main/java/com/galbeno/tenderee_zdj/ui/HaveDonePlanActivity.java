/*
 * Read-only detail for a finished plan task, filled from the TBHiTaskPlanEntity in the intent
 * extra "entity".
 */
package com.galbeno.tenderee_zdj.ui;

import android.widget.TextView;

import com.galbeno.tenderee_zdj.ProjectSetOfValues;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.BaseActivity;
import com.galbeno.tenderee_zdj.entity.HaveDoneListEntity;
import com.galbeno.tenderee_zdj.utils.DateUtils;

//计划已办
public class HaveDonePlanActivity extends BaseActivity {

    @Override
    public void initView() {
        // Any other type in the extra makes the cast throw; a missing extra leaves the layout text
        // in place.
        HaveDoneListEntity.TBHiTaskPlanEntity entity = (HaveDoneListEntity.TBHiTaskPlanEntity) getIntent().getSerializableExtra("entity");
        // Plan type and quarter are turned into display text by ProjectSetOfValues.getValue and
        // the year is shown raw. createTime and endTime are formatted as yyyy-MM-dd.
        if (entity != null) {
            ((TextView) findViewById(R.id.mPlanNo)).setText(entity.planNo);
            ((TextView) findViewById(R.id.mPlanType)).setText(ProjectSetOfValues.getValue("planType", entity.planType));
            ((TextView) findViewById(R.id.mPlanYear)).setText(entity.planYear);
            ((TextView) findViewById(R.id.mPlanQuarter)).setText(ProjectSetOfValues.getValue("planQuarter", entity.planQuarter));
            ((TextView) findViewById(R.id.mCreateDepart)).setText(entity.createDepartName);
            ((TextView) findViewById(R.id.mProgressName)).setText(entity.processName);
            ((TextView) findViewById(R.id.mSubmitUser)).setText(entity.createUserRname);
            ((TextView) findViewById(R.id.mSubmitTIme)).setText(DateUtils.format("yyyy-MM-dd", entity.createTime));
            ((TextView) findViewById(R.id.mActionTime)).setText(DateUtils.format("yyyy-MM-dd", entity.endTime));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_havedone_plan;
    }

    @Override
    public void initData() {

    }
}
