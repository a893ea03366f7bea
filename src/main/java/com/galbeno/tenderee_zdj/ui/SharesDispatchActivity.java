/*
 * Shows a special instruction request for review: the company, applicant, title and remark, three
 * attachment areas, the latest process step and optional leader reply files. initData picks one of
 * two endpoints by the inherited type field, and both pass their response to setViewData.
 * setViewData first chooses the action controls from showStatus, then fills the views from the
 * response data. A failed response is shown as a toast; a success without data leaves the screen
 * unchanged.
 */
package com.galbeno.tenderee_zdj.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.engine.FilesGenerate;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.engine.http.RxHelper;
import com.galbeno.tenderee_zdj.engine.http.RxSubscriber;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.SpecialForInstructionEntity;
import com.galbeno.tenderee_zdj.utils.DateUtils;
import com.galbeno.tenderee_zdj.utils.ToastUtil;

import java.io.Serializable;

public class SharesDispatchActivity extends BaseReviewActionActivity {

    /**
     * Views filled by setViewData from the response's project and attachment fields.
     */
    private TextView mApply_per;//申请人
    private TextView mCompany;//公司
    private TextView mReques_title;//申请主题
    /**
     * Despite the field name, setViewData puts project.remark here.
     */
    private TextView mOpinion;//领导审批意见
    private LinearLayout mReques_text;//申请内容
    private LinearLayout mPlanFile;
    /**
     * Holds the reply files and sits inside mLin_opinion, so both only appear when the opinion
     * check in setViewData passes.
     */
    private LinearLayout mRemarks;//领导文件
    private LinearLayout mLin_opinion;

    /**
     * Binds through the inherited findView rather than findViewById.
     */
    @Override
    protected void findViews() {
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
    protected int getLayoutId() {
        return R.layout.activity_sharesdispatch;
    }


    @Override
    public void initData() {
        // "havedone" selects specialForInstructionDatagridc with the task, business, type, keyword
        // and record ids, a null and two zeros; any other type, including null, selects
        // specialParentSendDetail with mBizId only.
        if (type != null && type.equals("havedone")) {
            // This call passes role before department, while the call below passes department
            // before role.
            APIWrapper.getAPIService().specialForInstructionDatagridc(AppApplication.getInstance().getUserName(),
                    AppApplication.getInstance().getPasswrod(),
                    AppApplication.getInstance().getRoleId(),
                    AppApplication.getInstance().getDepartId(),
                    mTaskId, mBizId,maintype,keyWord,mId,null,0,0 )
                    .compose(new RxHelper<Response<SpecialForInstructionEntity>>(getString(R.string.loading)).io_main(this))
                    .subscribe(new RxSubscriber<Response<SpecialForInstructionEntity>>(this) {
                        @Override
                        public void _onNext(final Response<SpecialForInstructionEntity> response) {
                            setViewData(response);
                        }

                        // Errors from either request are not shown to the user.
                        @Override
                        public void _onError(String msg) {
                        }
                    });
        } else {
            APIWrapper.getAPIService().specialParentSendDetail(AppApplication.getInstance().getUserName(),
                    AppApplication.getInstance().getPasswrod(),
                    AppApplication.getInstance().getDepartId(),
                    AppApplication.getInstance().getRoleId(),
                    mBizId)
                    .compose(new RxHelper<Response<SpecialForInstructionEntity>>(getString(R.string.loading)).io_main(this))
                    .subscribe(new RxSubscriber<Response<SpecialForInstructionEntity>>(this) {
                        @Override
                        public void _onNext(final Response<SpecialForInstructionEntity> response) {
                            setViewData(response);
                        }

                        @Override
                        public void _onError(String msg) {
                        }
                    });
        }

    }

    /**
     * Shared by both requests in initData, so both endpoints must return the same
     * SpecialForInstructionEntity shape.
     */
    private void setViewData(final Response<SpecialForInstructionEntity> body) {
        if (body.isSuccess()) {
            if (body.data == null) return;
            // specialReason is handed to the inherited procurement only when present.
            if (body.data.specialReason != null) {
                procurement(body.data.specialReason);
            }
            // A showStatus of "04" switches to the bid-book controls with "02"; any other value,
            // such as "03", null or empty, goes to actionControl together with the reason.
            if (!TextUtils.isEmpty(body.data.showStatus) && body.data.showStatus.equals("04")) {
                actionBidBookControl("02");
            } else {
                actionControl(body.data.showStatus, body.data.reason);
            }
            // Held in a final local so the click listener below can read the same data later.
            final SpecialForInstructionEntity data = body.data;
            // Only the first entry of processReasonList is shown as the latest step; other node
            // names than "通过" or "退回" keep the current opinion colour.
            if (body.data.processReasonList != null && body.data.processReasonList.size() > 0) {
                handler.setText(body.data.processReasonList.get(0).assignee);
                handlerDate.setText(DateUtils.timeStampToDate(body.data.processReasonList.get(0).endTime, "yyyy-MM-dd HH:mm"));
                if (body.data.processReasonList.get(0).nodeName.equals("通过")) {
                    handlerOpinion.setTextColor(getResources().getColor(R.color.green_text_02));
                } else if (body.data.processReasonList.get(0).nodeName.equals("退回")) {
                    handlerOpinion.setTextColor(getResources().getColor(R.color.red_text_5f));
                }
                handlerExpain.setText(body.data.processReasonList.get(0).reason);
                handlerOpinion.setText(body.data.processReasonList.get(0).nodeName);
            }
            // Set whether or not the list has entries; the list is cast to Serializable when the
            // button is clicked.
            flowTracing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(SharesDispatchActivity.this, ProcessReasonListActivity.class);
                    intent.putExtra("process", (Serializable) data.processReasonList);
                    startActivity(intent);
                }
            });
            mCompany.setText(body.data.project.memberOrg);
            mApply_per.setText(body.data.project.createUserName);
            mReques_title.setText(body.data.project.title);
            mOpinion.setText(body.data.project.remark);
            // The reply block is shown only for an opinion that is neither null nor "00"; for
            // example "01" shows mLin_opinion and fills mRemarks, while "00" leaves both as the
            // layout set them.
            if (!(body.data.opinion == null || body.data.opinion.equals("00"))) {
                mLin_opinion.setVisibility(View.VISIBLE);
                FilesGenerate.generate(SharesDispatchActivity.this, mRemarks, body.data.reply, null);
            }
            // The plan attachments and the request content are generated on every successful
            // response, independent of the opinion.
            FilesGenerate.generate(SharesDispatchActivity.this, mPlanFile, body.data.attachment, null);
            FilesGenerate.generate(SharesDispatchActivity.this, mReques_text, body.data.content, null);
        } else {
            ToastUtil.show(SharesDispatchActivity.this, body.getMsg());
        }
    }
}
