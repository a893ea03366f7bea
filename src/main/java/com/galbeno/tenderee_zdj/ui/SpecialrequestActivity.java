/*
 * Shows a special-instruction request together with its review state. initData picks one of two
 * endpoints by the inherited type, and both responses go through setViewData. On success,
 * setViewData forwards the special reason and chooses between the bid-book action controls and the
 * regular ones. It then shows the latest review entry and wires the flow-tracing view to open the
 * full review history. Finally it fills the project fields and the attachment, content and reply
 * views. A failed response only shows its message in a toast.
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

public class SpecialrequestActivity extends BaseReviewActionActivity {
    private TextView mCompany;
    private TextView mApply_per;
    private TextView mReques_title;
    private LinearLayout mReques_text;
    private LinearLayout mPlanFile;
    private LinearLayout mRemarks;
    private TextView mOpinion;
    private LinearLayout mLin_opinion;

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
        return R.layout.activity_specialreques;
    }


    @Override
    public void initData() {
          // A null type falls through to the plain endpoint. "havedone" uses the variant that also
          // takes the task, maintype, keyword and mId.
          if (type!=null&&type.equals("havedone")){
              // Role id precedes department id here, the reverse of the plain call. The trailing
              // null, 0 and 0 are passed as fixed values.
              APIWrapper.getAPIService().specialForInstructionDatagridc(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod(), AppApplication.getInstance().getRoleId(), AppApplication.getInstance().getDepartId(), mTaskId, mBizId,maintype,keyWord,mId,null,0,0)
                      .compose(new RxHelper<Response<SpecialForInstructionEntity>>(getString(R.string.loading)).io_main(this))
                      .subscribe(new RxSubscriber<Response<SpecialForInstructionEntity>>(SpecialrequestActivity.this) {
                          @Override
                          public void _onNext(Response<SpecialForInstructionEntity> t) {
                              setViewData(t);
                          }

                          @Override
                          public void _onError(String msg) {

                          }
                      });
          }else {
              APIWrapper.getAPIService().specialForInstructionDatagrid(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod(), AppApplication.getInstance().getDepartId(), AppApplication.getInstance().getRoleId(), mBizId)
                      .compose(new RxHelper<Response<SpecialForInstructionEntity>>(getString(R.string.loading)).io_main(SpecialrequestActivity.this))
                      .subscribe(new RxSubscriber<Response<SpecialForInstructionEntity>>(SpecialrequestActivity.this) {
                          @Override
                          public void _onNext(Response<SpecialForInstructionEntity> t) {
                              setViewData(t);
                          }

                          @Override
                          public void _onError(String msg) {

                          }
                      });
          }

    }

    /**
     * body is final because the click listener created below reads its process list later.
     */
    private void setViewData( final Response<SpecialForInstructionEntity>  body) {
        if (body.isSuccess()) {
            if (body.data == null) return;

            // Only a non-null special reason is passed to the inherited procurement method.
            if (body.data.specialReason != null) {
                procurement(body.data.specialReason);
            }
            // isEmpty guards the null case before equals. Status "04" switches to
            // actionBidBookControl("02"), and every other status, null included, goes to
            // actionControl.
            if (!TextUtils.isEmpty(body.data.showStatus)&&body.data.showStatus.equals("04")){
                actionBidBookControl("02");
            }else {
                actionControl(body.data.showStatus, body.data.reason);
            }
            SpecialForInstructionEntity data = body.data;

            // Only the first entry is shown inline as the latest review, and the full list is
            // reached through flowTracing.
            if (body.data.processReasonList != null && body.data.processReasonList.size() > 0) {
                handler.setText(body.data.processReasonList.get(0).assignee);
                handlerDate.setText(DateUtils.timeStampToDate(body.data.processReasonList.get(0).endTime, "yyyy-MM-dd HH:mm"));
                // "通过" colours the opinion green and "退回" colours it red. Any other node name
                // keeps the current colour.
                if (body.data.processReasonList.get(0).nodeName.equals("通过")) {
                    handlerOpinion.setTextColor(getResources().getColor(R.color.green_text_02));
                } else if (body.data.processReasonList.get(0).nodeName.equals("退回")) {
                    handlerOpinion.setTextColor(getResources().getColor(R.color.red_text_5f));
                }
                handlerExpain.setText(body.data.processReasonList.get(0).reason);
                handlerOpinion.setText(body.data.processReasonList.get(0).nodeName);
            }
            // Each successful response replaces the listener, so it always opens the most recently
            // loaded list.
            flowTracing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转审核意见
                    Intent intent = new Intent(SpecialrequestActivity.this, ProcessReasonListActivity.class);
                    // The cast succeeds only if the runtime list class implements Serializable, as
                    // ArrayList does.
                    intent.putExtra("process", (Serializable) body.data.processReasonList);
                    startActivity(intent);

                }
            });
            mCompany.setText(body.data.project.createOrg);
            mApply_per.setText(body.data.project.createUserName);
            mReques_title.setText(body.data.project.title);
            mOpinion.setText(body.data.project.remark);
            // The reply block is shown only for an opinion that is non-null and not "00". For "00"
            // it keeps its layout visibility and mRemarks is not filled.
            if (body.data.opinion!=null&&!body.data.opinion.equals("00")){
                mLin_opinion.setVisibility(View.VISIBLE);
                FilesGenerate.generate(SpecialrequestActivity.this, mRemarks, body.data.reply, null);
            }
            // FilesGenerate fills mPlanFile from the attachment value, and the request body from
            // content.
            FilesGenerate.generate(this, mPlanFile, body.data.attachment, null);
            FilesGenerate.generate(this, mReques_text, body.data.content, null);

        } else {
            // A failed response shows only the server's message, leaving the views untouched.
            ToastUtil.show(this, body.getMsg());
        }
    }
}
