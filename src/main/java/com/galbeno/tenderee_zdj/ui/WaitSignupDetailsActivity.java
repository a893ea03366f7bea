/*
 * Shows a pending sign-up for approval and sends the reviewer's decision. initView binds the
 * widgets, and initData reads the selected sign-up from the extra "extra2_signup_details" and, if
 * it is present, requests its details, showing any error as a toast. allow and cancel pass "01" or
 * "02" to action, which sends the decision with the typed opinion. On success it closes the screen
 * and posts an AuditingEvent of TYPE_SIGNUP.
 */
package com.galbeno.tenderee_zdj.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.BaseActivity;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.engine.http.RxHelper;
import com.galbeno.tenderee_zdj.engine.http.RxSubscriber;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.WaitSignupDetailsEntity;
import com.galbeno.tenderee_zdj.entity.WaitSignupEntity;
import com.galbeno.tenderee_zdj.event.AuditingEvent;
import com.galbeno.tenderee_zdj.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 待审批 待审核报名信息详情
 */
@Deprecated
public class WaitSignupDetailsActivity extends BaseActivity {

    private TextView mProjectInfo;
    private TextView mCompany;
    private TextView mName;
    private TextView mIdCard;
    private TextView mPhone;
    private TextView mStatus;
    private TextView mZipCode;
    private TextView mEmail;
    private TextView mSignupTime;
    private TextView mAddress;
    private EditText mMessage;
    /**
     * Sign-up record from the intent; its id keys both the detail request and the audit request.
     */
    private WaitSignupEntity.WaitSignupSubEntity mEntity;
    private TextView mTitleText;
    private LinearLayout mFilesLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wait_signup_details;
    }

    @Override
    public void initView() {
        // Each cast must match the widget type the layout declares for that id, otherwise a
        // ClassCastException is thrown here.
        mTitleText = (TextView) findViewById(R.id.mTitleText);
        mProjectInfo = (TextView) findViewById(R.id.mProjectInfo);
        mCompany = (TextView) findViewById(R.id.mCompany);
        mName = (TextView) findViewById(R.id.mName);
        mIdCard = (TextView) findViewById(R.id.mIdCard);
        mPhone = (TextView) findViewById(R.id.mPhone);
        mStatus = (TextView) findViewById(R.id.mStatus);
        mZipCode = (TextView) findViewById(R.id.mZipCode);
        mEmail = (TextView) findViewById(R.id.mEmail);
        mSignupTime = (TextView) findViewById(R.id.mSignupTime);
        mAddress = (TextView) findViewById(R.id.mAddress);
        mMessage = (EditText) findViewById(R.id.mMessage);
        mFilesLayout = (LinearLayout) findViewById(R.id.mFilesLayout);
    }

    @Override
    public void initData() {
        // Null when the extra is missing, in which case no request is sent.
        mEntity = (WaitSignupEntity.WaitSignupSubEntity) getIntent().getSerializableExtra("extra2_signup_details");
        if(mEntity!=null){
            APIWrapper.getAPIService().getSignupDetail(AppApplication.getInstance().getUserName(),
                    AppApplication.getInstance().getPasswrod(),mEntity.id)
                    .compose(new RxHelper<Response<WaitSignupDetailsEntity>>(getString(R.string.loading)).io_main(this))
                    .subscribe(new RxSubscriber<Response<WaitSignupDetailsEntity>>(this) {
                        @Override
                        public void _onNext(Response<WaitSignupDetailsEntity> response) {
                        }

                        @Override
                        public void _onError(String error) {
                            // A load failure is only reported; the screen stays open with its
                            // layout defaults.
                            ToastUtil.show(WaitSignupDetailsActivity.this,error);
                        }
                    });

        }
    }

    /**
     * Approves with code "01"; the single View parameter fits a handler named in a layout's
     * onClick attribute.
     */
    public void allow(View view){
        action("01");
    }

    /**
     * Rejects with code "02", which needs a non-empty opinion.
     */
    public void cancel(View view){
        action("02");
    }

    private void action(String action){
        String message = mMessage.getText().toString();
        // "02" with "" shows a toast and returns without a request, while "01" with "" is still
        // sent.
        if(action.equals("02")&& TextUtils.isEmpty(message)){
            ToastUtil.show(this,"审核不通过时，意见为必填项，请输入审核意见！");
            return;
        }
        APIWrapper.getAPIService().auditSignup(AppApplication.getInstance().getUserName(),
                AppApplication.getInstance().getPasswrod(),mEntity.id,action,message)
                .compose(new RxHelper<Response>(getString(R.string.loading)).io_main(this))
                .subscribe(new RxSubscriber<Response>(this) {
                    @Override
                    public void _onNext(Response response) {
                        if(response.isSuccess()){
                            // On success the screen closes and subscribers receive TYPE_SIGNUP;
                            // otherwise the server's message is shown and the screen stays open.
                            finish();
                            EventBus.getDefault().post(new AuditingEvent(AuditingEvent.TYPE_SIGNUP));
                            ToastUtil.show(WaitSignupDetailsActivity.this,"操作成功");
                        }else{
                            ToastUtil.show(WaitSignupDetailsActivity.this,response.getMsg());
                        }
                    }

                    @Override
                    public void _onError(String error) {
                        // Request errors are shown as text, and the opinion stays in place for
                        // another attempt.
                        ToastUtil.show(WaitSignupDetailsActivity.this,error);
                    }
                });
    }
}
