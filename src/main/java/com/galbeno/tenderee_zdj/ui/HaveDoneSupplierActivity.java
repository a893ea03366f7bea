/*
 * Shows a completed supplier-introduction item using only the
 * HaveDoneListEntity.TbhiTaskSupplierEntity passed in the "entity" extra, with no network request.
 * initView both finds the views and fills them, so initData has nothing to do.
 */
package com.galbeno.tenderee_zdj.ui;

import android.widget.TextView;

import com.galbeno.tenderee_zdj.ProjectSetOfValues;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.BaseActivity;
import com.galbeno.tenderee_zdj.entity.HaveDoneListEntity;
import com.galbeno.tenderee_zdj.utils.DateUtils;

//供应商引入
public class HaveDoneSupplierActivity extends BaseActivity {
    private TextView mSupplierName;   //供应商名称
    private TextView mUser; //负责人
    private TextView mPhone; //电话
    private TextView mSupplierType;   //供应商类型
    private TextView mRange;  //供应范围
    private TextView mProgressName;   //流程标题
    private TextView mSubmitUser; //提交人
    private TextView mSubmitTIme; //提交时间
    private TextView mActionTime; // 操作时间


    @Override
    public void initView() {
        mSupplierName = (TextView) findViewById(R.id.mSupplierName);
        mUser = (TextView) findViewById(R.id.mUser);
        mPhone = (TextView) findViewById(R.id.mPhone);
        mSupplierType = (TextView) findViewById(R.id.mSupplierType);
        mRange = (TextView) findViewById(R.id.mRange);
        mProgressName = (TextView) findViewById(R.id.mProgressName);
        mSubmitUser = (TextView) findViewById(R.id.mSubmitUser);
        mSubmitTIme = (TextView) findViewById(R.id.mSubmitTIme);
        mActionTime = (TextView) findViewById(R.id.mActionTime);

        // When there is no extra, every view keeps the text the layout gives it.
        HaveDoneListEntity.TbhiTaskSupplierEntity entity = (HaveDoneListEntity.TbhiTaskSupplierEntity) getIntent().getSerializableExtra("entity");
        if (entity != null) {
            mSupplierName.setText(entity.supplierName);
            mUser.setText(entity.agentName);
            mPhone.setText(entity.supplierTel);
            // The supplier type code is turned into display text through ProjectSetOfValues under
            // the "supplierType" key.
            mSupplierType.setText(ProjectSetOfValues.getValues("supplierType", entity.supplierType));
            mRange.setText(entity.supplyScope);
            mProgressName.setText(entity.processName);
            mSubmitUser.setText(entity.createUserRname);
            // Both dates use the yyyy-MM-dd pattern, so the submission time and the action time
            // are shown to the day only.
            mSubmitTIme.setText(DateUtils.format("yyyy-MM-dd", entity.createTime));
            mActionTime.setText(DateUtils.format("yyyy-MM-dd", entity.endTime));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_havedone_supplier;
    }

    @Override
    public void initData() {


    }
}
