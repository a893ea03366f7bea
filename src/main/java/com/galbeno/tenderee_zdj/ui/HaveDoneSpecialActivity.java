/*
 * Shows the details of one completed special-category item. The list screen passes a
 * HaveDoneListEntity.TbHiTaskSpecialEntity under the "entity" extra. initData sends its bizId,
 * together with the logged-in user's name, password, department and role from AppApplication, in a
 * request for a SpecialForInstructionEntity. The response callback then writes straight into the
 * views that initView looks up, so those fields must already be set when it runs.
 */
package com.galbeno.tenderee_zdj.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.BaseActivity;
import com.galbeno.tenderee_zdj.engine.FilesGenerate;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.engine.http.RxHelper;
import com.galbeno.tenderee_zdj.engine.http.RxSubscriber;
import com.galbeno.tenderee_zdj.entity.HaveDoneListEntity;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.SpecialForInstructionEntity;
import com.galbeno.tenderee_zdj.utils.ToastUtil;

/**
 * 特殊类目已办
 */


public class HaveDoneSpecialActivity extends BaseActivity {

    /**
     * Text views for the requesting organisation, the applicant and the title, all filled from the
     * project part of the response.
     */
    private TextView mCompany;
    private TextView mApply_per;
    private TextView mReques_title;
    /**
     * Containers that FilesGenerate fills: mReques_text from content, mPlanFile from attachment
     * and mRemarks from reply.
     */
    private LinearLayout mReques_text;
    private LinearLayout mPlanFile;
    private LinearLayout mRemarks;
    /**
     * mOpinion is filled from project.remark. mLin_opinion is the wrapper that is made visible
     * only when an opinion is present.
     */
    private TextView mOpinion;
    private LinearLayout mLin_opinion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_havedonespecial;
    }

    @Override
    public void initView() {
        mCompany = (TextView) findView(R.id.company);
        mApply_per = (TextView) findView(R.id.apply_per);
        mReques_title = (TextView) findView(R.id.reques_title);
        mReques_text = (LinearLayout) findView(R.id.reques_text);
        mPlanFile = (LinearLayout) findView(R.id.planFile);
        mRemarks = (LinearLayout) findView(R.id.remarks);
        mOpinion = (TextView) findView(R.id.opinion);
        mLin_opinion = (LinearLayout) findView(R.id.Lin_opinion);
    }

    @Override
    public void initData() {
        // If the extra is missing, the request is skipped and the layout stays blank. An extra of
        // another type fails this cast.
        HaveDoneListEntity.TbHiTaskSpecialEntity specialEntity = (HaveDoneListEntity.TbHiTaskSpecialEntity) getIntent().getSerializableExtra("entity");
        if (specialEntity != null) {
            // The RxHelper transform is built with the loading text and this activity, and the
            // subscriber is bound to this activity as well.
            APIWrapper.getAPIService().specialForInstructionDatagrid(
                    AppApplication.getInstance().getUserName(),
                    AppApplication.getInstance().getPasswrod(),
                    AppApplication.getInstance().getDepartId(),
                    AppApplication.getInstance().getRoleId(), specialEntity.bizId)
                    .compose(new RxHelper<Response<SpecialForInstructionEntity>>(getString(R.string.loading)).io_main(this))
                    .subscribe(new RxSubscriber<Response<SpecialForInstructionEntity>>(this) {
                        @Override
                        public void _onNext(Response<SpecialForInstructionEntity> response) {
                            if (response.isSuccess()) {
                                // A successful response that carries no data leaves every view as
                                // the layout defines it.
                                if (response.data == null) {
                                    return;
                                }
                                mCompany.setText(response.data.project.createOrg);
                                mApply_per.setText(response.data.project.createUserName);
                                mReques_title.setText(response.data.project.title);
                                mOpinion.setText(response.data.project.remark);
                                // The opinion block and the reply files appear only when opinion
                                // is non-empty and not "00". Otherwise mLin_opinion keeps the
                                // visibility the layout gives it, and mRemarks stays empty.
                                if (!TextUtils.isEmpty(response.data.opinion) && !response.data.opinion.equals("00")) {
                                    mLin_opinion.setVisibility(View.VISIBLE);
                                    FilesGenerate.generate(HaveDoneSpecialActivity.this, mRemarks, response.data.reply, null);
                                }
                                // Attachment and content files are generated on every successful
                                // response, whatever the opinion value is.
                                FilesGenerate.generate(HaveDoneSpecialActivity.this, mPlanFile, response.data.attachment, null);
                                FilesGenerate.generate(HaveDoneSpecialActivity.this, mReques_text, response.data.content, null);
                            } else {
                                // On a failed response, the server message is shown as a toast and
                                // no view is filled.
                                ToastUtil.show(HaveDoneSpecialActivity.this, response.getMsg());
                            }
                        }

                        @Override
                        public void _onError(String message) {

                        }
                    });
        }
    }

}
