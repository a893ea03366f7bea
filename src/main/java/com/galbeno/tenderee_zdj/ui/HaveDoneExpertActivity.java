/*
 * Read-only detail for a finished expert task: it takes the entity from the intent extra "entity"
 * and copies its fields into text views.
 */
package com.galbeno.tenderee_zdj.ui;

import android.widget.TextView;

import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.BaseActivity;
import com.galbeno.tenderee_zdj.entity.HaveDoneListEntity;
import com.galbeno.tenderee_zdj.utils.DateUtils;

//专家已办
public class HaveDoneExpertActivity extends BaseActivity {

    @Override
    public void initView() {
        // The extra must be a TBHiTaskExpertEntity or the cast throws; when the extra is missing,
        // the views keep their layout text.
        HaveDoneListEntity.TBHiTaskExpertEntity entity = (HaveDoneListEntity.TBHiTaskExpertEntity) getIntent().getSerializableExtra("entity");
        // Submission time is createTime and handling time is endTime, both formatted by
        // DateUtils.format as yyyy-MM-dd; the other fields are shown raw.
        if (entity != null) {
            ((TextView) findViewById(R.id.mExpertName)).setText(entity.expertRealName);
            ((TextView) findViewById(R.id.mExpertUser)).setText(entity.expertUserName);
            ((TextView) findViewById(R.id.mExpertCompany)).setText(entity.expertCompany);
            ((TextView) findViewById(R.id.mExpertTitle)).setText(entity.expertTitle);
            ((TextView) findViewById(R.id.mExpertScope)).setText(entity.expertScope);
            ((TextView) findViewById(R.id.mProgressName)).setText(entity.processName);
            ((TextView) findViewById(R.id.mSubmitUser)).setText(entity.createUserRname);
            ((TextView) findViewById(R.id.mSubmitTIme)).setText(DateUtils.format("yyyy-MM-dd", entity.createTime));
            ((TextView) findViewById(R.id.mActionTime)).setText(DateUtils.format("yyyy-MM-dd", entity.endTime));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_havedone_expert;
    }

    @Override
    public void initData() {

    }
}
