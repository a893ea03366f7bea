/*
 * Read-only detail for a finished project task, filled from the TBHiTaskEntity in the intent extra
 * "entity", including its current process node.
 */
package com.galbeno.tenderee_zdj.ui;

import android.widget.TextView;

import com.galbeno.tenderee_zdj.ProjectSetOfValues;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.BaseActivity;
import com.galbeno.tenderee_zdj.entity.HaveDoneListEntity;
import com.galbeno.tenderee_zdj.utils.DateUtils;

//项目已办
public class HaveDoneProjectActivity extends BaseActivity {

    @Override
    public void initView() {
        // Any other type in the extra makes the cast throw; a missing extra leaves the layout text
        // in place.
        HaveDoneListEntity.TBHiTaskEntity entity = (HaveDoneListEntity.TBHiTaskEntity) getIntent().getSerializableExtra("entity");
        // Organization method and tender method go through ProjectSetOfValues.getValue, and the
        // submitter is the business creator. The two times are startDate and endDate formatted as
        // yyyy-MM-dd, not create and end times.
        if (entity != null) {
            ((TextView) findViewById(R.id.mTenderNo)).setText(entity.tenderNo);
            ((TextView) findViewById(R.id.mTenderName)).setText(entity.tenderName);
            ((TextView) findViewById(R.id.mTenderByers)).setText(entity.tenderByersName);
            ((TextView) findViewById(R.id.mTenderOrgMethod)).setText(ProjectSetOfValues.getValue("tenderOrgMethod", entity.tenderOrgMethod));
            ((TextView) findViewById(R.id.mTenderMethod)).setText(ProjectSetOfValues.getValue("tendermethod", entity.tenderMethod));
            ((TextView) findViewById(R.id.mProgressName)).setText(entity.processName);
            ((TextView) findViewById(R.id.mNodeName)).setText(entity.processNodeName);
            ((TextView) findViewById(R.id.mSubmitUser)).setText(entity.bizCreateUserRname);
            ((TextView) findViewById(R.id.mSubmitTIme)).setText(DateUtils.format("yyyy-MM-dd", entity.startDate));
            ((TextView) findViewById(R.id.mActionTime)).setText(DateUtils.format("yyyy-MM-dd", entity.endDate));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_havedone_project;
    }

    @Override
    public void initData() {

    }
}
