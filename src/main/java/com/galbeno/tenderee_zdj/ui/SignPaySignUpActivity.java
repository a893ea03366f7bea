/*
 * Shows the detail of one signup audit. findViews binds the widgets from layout_sign_pay_signup.
 * initData then requests the signup audit detail with the logged-in user's name, password,
 * department and role, the fixed value "audit", and the inherited mId and mTaskId. On a successful
 * response it hands the status and reason to actionControl. It then fills one checkbox-styled row
 * per project package, the document sale end time, the contact fields and audit status, the
 * attachment views and the auditor name. lookDetails opens ReviewDetailsSubDeviceActivity.
 */
package com.galbeno.tenderee_zdj.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.ProjectSetOfValues;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.engine.FilesGenerate;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.engine.http.RxHelper;
import com.galbeno.tenderee_zdj.engine.http.RxSubscriber;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.SignupAuditDetailEntity;
import com.galbeno.tenderee_zdj.utils.DateUtils;

import java.util.List;

/**
 * description: 缴纳报名费报名 (不用)
 */
@Deprecated
public class SignPaySignUpActivity extends BaseReviewActionActivity {

    /**
     * Bound once in findViews and written only by the response handler in initData.
     */
    private LinearLayout mProjectLayout;
    private TextView mFileSaleTime;
    private TextView mUser;
    private TextView mPhone;
    private TextView mIdCard;
    private TextView mEmail;
    private LinearLayout mAttach;
    private TextView mExamineStatus;
    private TextView mExamineUser;

    @Override
    protected void findViews() {
        mProjectLayout = (LinearLayout) findViewById(R.id.mProjectLayout);
        //文件销售时间
        mFileSaleTime = (TextView) findViewById(R.id.mFileSaleTime);
        mUser = (TextView) findViewById(R.id.mUser);
        mPhone = (TextView) findViewById(R.id.mPhone);
        mIdCard = (TextView) findViewById(R.id.mIdCard);
        mEmail = (TextView) findViewById(R.id.mEmail);
        mAttach = (LinearLayout) findViewById(R.id.mAttach);
        //审核状态 审核人
        mExamineStatus = (TextView) findViewById(R.id.mExamineStatus);
        mExamineUser = (TextView) findViewById(R.id.mExamineUser);
    }

    /**
     * The View parameter matches the signature Android expects for a click handler named in a
     * layout.
     */
    public void lookDetails(View view) {
        //查看缴费详情
        gotoActivity(ReviewDetailsSubDeviceActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_sign_pay_signup;
    }

    @Override
    public void initData() {
        APIWrapper.getAPIService().getSignupAuditDetail(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod(), AppApplication.getInstance().getDepartId(), AppApplication.getInstance().getRoleId(), "audit", mId, mTaskId)
                .compose(new RxHelper<Response<SignupAuditDetailEntity>>(getString(R.string.loading)).io_main(this))
                .subscribe(new RxSubscriber<Response<SignupAuditDetailEntity>>(this) {
                    @Override
                    public void _onNext(Response<SignupAuditDetailEntity> t) {
                        // Nothing is shown unless the response reports success, and failures are
                        // not surfaced here.
                        if (t.isSuccess()) {
                            if (t!=null&&t.data!=null){
                                // Status and reason reach the inherited actionControl before any
                                // view is filled.
                                actionControl(t.data.showStatus, t.data.reason);
                            }
                            // Without data there is nothing more to fill, so the remaining views
                            // keep their layout defaults.
                            if (t.data == null) return;
                            List<SignupAuditDetailEntity.TBProjectPackageEntity> userProjectPackList = t.data.userProjectPackList;
                            // Rows are only appended and never cleared, so a second successful
                            // response would list every package twice.
                            for (int i = 0; i < userProjectPackList.size(); i++) {

                                TextView textView = new TextView(SignPaySignUpActivity.this);
                                // For example, tenderNo "A1" and packName "Lot 2" give the text
                                // "[A1]Lot 2".
                                textView.setText("[" + userProjectPackList.get(i).tenderNo + "]" + userProjectPackList.get(i).packName);
                                // setTextSize(float) uses scaled pixels, so this is 10sp.
                                textView.setTextSize(10);
                                Drawable drawable = getResources().getDrawable(R.drawable.check_box);
                                // setCompoundDrawables draws the drawable at its own bounds, so
                                // without a 32 by 32 pixel box the icon would not appear.
                                drawable.setBounds(0, 0, 32, 32);
                                textView.setCompoundDrawables(drawable, null, null, null);
                                mProjectLayout.addView(textView);
                            }
                            SignupAuditDetailEntity.TBProjectRuleEntity tBProjectRule = t.data.tBProjectRule;
                            if (tBProjectRule != null) {
                                // The sale end time arrives as a timestamp and is shown as a
                                // formatted date.
                                mFileSaleTime.setText(DateUtils.timeStampToDate(tBProjectRule.docSaleEndTime));
                            }

                            SignupAuditDetailEntity.TBSignupEntity tBSignup = t.data.tBSignup;
                            if (tBSignup != null) {
                                mUser.setText(tBSignup.linker);
                                mPhone.setText(tBSignup.linkerTel);
                                mIdCard.setText(tBSignup.idcard);
                                mEmail.setText(tBSignup.email);
                                // The raw auditstatus code is translated to display text through
                                // the "auditstatus" value set.
                                mExamineStatus.setText(ProjectSetOfValues.getValue("auditstatus", tBSignup.auditstatus));
                            }
                            // FilesGenerate fills the mAttach container from the attachrealid
                            // value.
                            FilesGenerate.generate(SignPaySignUpActivity.this, mAttach, t.data.attachrealid, null);
                            mExamineUser.setText(t.data.signupAuditUser);


                        }
                    }

                    // Errors are ignored here, leaving the views as they were.
                    @Override
                    public void _onError(String msg) {

                    }
                });
    }
}
