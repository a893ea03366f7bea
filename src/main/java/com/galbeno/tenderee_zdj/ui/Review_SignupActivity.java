/*
 * Shows one supplier's sign-up for review and lets the reviewer approve or return it. initData
 * fetches the sign-up detail once, using the inherited mId and the rule id from the intent. It
 * fills the contact fields, the latest process step, the joined package names and the proxy-letter
 * attachments. allow and cancel each send a decision for the same mId. On success both show the
 * server message in a dialog whose OK button posts two EventBus events and closes the screen.
 * cancel sends nothing until the reply box holds text, and passes that text as the reason.
 */
package com.galbeno.tenderee_zdj.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.engine.FilesGenerate;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.engine.http.RxHelper;
import com.galbeno.tenderee_zdj.engine.http.RxSubscriber;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.SignupAuditDetailEntity;
import com.galbeno.tenderee_zdj.event.Updatafrag;
import com.galbeno.tenderee_zdj.event.UpdateNumEvent;
import com.galbeno.tenderee_zdj.utils.DateUtils;
import com.galbeno.tenderee_zdj.utils.ToastUtil;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public class Review_SignupActivity extends BaseReviewActionActivity {

    protected TextView mName;
    protected TextView mIdCard;
    protected TextView projectName;
    protected TextView mEmail;
    protected TextView mPhone;
    private LinearLayout mProxyBook;

    private TextView mSubmitTIme;
    private TextView mSupplierName;
    /**
     * Rule id read from the intent extra in initData; it is null if the extra is absent, and is
     * sent as is to the detail request.
     */
    private String mRuleId;

    /**
     * Besides this class's own views, binds the inherited mMessage to the auditReply box, which
     * cancel reads as the return reason.
     */
    @Override
    protected void findViews() {
        mSupplierName = (TextView) findViewById(R.id.mSupplierName);
        mProxyBook = (LinearLayout) findViewById(R.id.mProxyBook);
        mSubmitTIme = (TextView) findViewById(R.id.mSubmitTIme);
        mMessage = (EditText) findViewById(R.id.auditReply);
        mName = (TextView) findViewById(R.id.mName);
        mIdCard = (TextView) findViewById(R.id.mIdCard);
        projectName = (TextView) findViewById(R.id.projectName);
        mEmail = (TextView) findViewById(R.id.mEmail);
        mPhone = (TextView) findViewById(R.id.mPhone);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_review_signup;
    }

    @Override
    public void initData() {
        // Must be read before the request below, because the request sends it as its last
        // argument.
        mRuleId = getIntent().getStringExtra("extra2_details_ruleid");
        // Sends the user name, password, department and role held by AppApplication, the fixed
        // mode "audit", the record id and the rule id; RxHelper is given the loading text and
        // io_main(this) before subscribing.
        APIWrapper.getAPIService().getSignupAuditDetail(AppApplication.getInstance().getUserName(),
                AppApplication.getInstance().getPasswrod(),
                AppApplication.getInstance().getDepartId(),
                AppApplication.getInstance().getRoleId(),
                "audit",
                mId,
                mRuleId)
                .compose(new RxHelper<Response<SignupAuditDetailEntity>>(getString(R.string.loading)).io_main(this))
                .subscribe(new RxSubscriber<Response<SignupAuditDetailEntity>>(this) {
                    @Override
                    public void _onNext(final Response<SignupAuditDetailEntity> response) {
                        // Unlike allow and cancel, a non-success response shows nothing here, and
                        // a success without data fills nothing.
                        if (response.isSuccess() && response.data != null) {

                            actionControl(response.data.showStatus, response.data.reason);
                            // Only the first entry of processReasonList is shown as the latest
                            // step; a null or empty list leaves those four views untouched.
                            if (response.data.processReasonList != null && response.data.processReasonList.size() > 0) {
                                handler.setText(response.data.processReasonList.get(0).assignee);
                                handlerDate.setText(DateUtils.timeStampToDate(response.data.processReasonList.get(0).endTime, "yyyy-MM-dd HH:mm"));
                                // A node name of "通过" turns the opinion green and "退回" turns it
                                // red; any other name keeps the current colour, though its text
                                // still replaces the opinion below.
                                if (response.data.processReasonList.get(0).nodeName.equals("通过")) {
                                    handlerOpinion.setTextColor(getResources().getColor(R.color.green_text_02));
                                } else if (response.data.processReasonList.get(0).nodeName.equals("退回")) {
                                    handlerOpinion.setTextColor(getResources().getColor(R.color.red_text_5f));
                                }
                                handlerExpain.setText(response.data.processReasonList.get(0).reason);
                                handlerOpinion.setText(response.data.processReasonList.get(0).nodeName);
                            }
                            // The listener is set even when the list is null or empty; it hands
                            // over the whole list, so the list's runtime type must be Serializable
                            // or the cast fails on click.
                            flowTracing.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(Review_SignupActivity.this, ProcessReasonListActivity.class);
                                    intent.putExtra("process", (Serializable) response.data.processReasonList);
                                    startActivity(intent);
                                }
                            });

                            // When tBSignup is null, the contact fields keep whatever text the
                            // layout gave them.
                            if (response.data.tBSignup != null) {
                                mName.setText(response.data.tBSignup.linker);
                                mPhone.setText(response.data.tBSignup.linkerTel);
                                mIdCard.setText(response.data.tBSignup.idcard);
                                mEmail.setText(response.data.tBSignup.email);
                                mSupplierName.setText(response.data.tBSignup.suppliername);

                            }
                            // The submit deadline is shown only when tBProjectRule is present,
                            // formatted to the day, so any time part is dropped.
                            if (response.data.tBProjectRule != null)
                                mSubmitTIme.setText(DateUtils.format("yyyy-MM-dd", response.data.tBProjectRule.submitEndDate));
                            if (response.data.userProjectPackList != null && response.data.userProjectPackList.size() > 0) {
                                // Joins the package names with commas and no trailing comma: names
                                // A, B and C give "A,B,C", and a single name A gives just "A".
                                String packName = "";
                                for (int i = 0; i < response.data.userProjectPackList.size(); i++) {
                                    packName += response.data.userProjectPackList.get(i).packName;
                                    if (i != response.data.userProjectPackList.size() - 1) {
                                        packName += ",";
                                    }
                                }

                                projectName.setText(packName);
                            }
                            // Hands the attachment ids and the mProxyBook container to
                            // FilesGenerate, which is called after every successful response, with
                            // or without other fields.
                            FilesGenerate.generate(Review_SignupActivity.this, mProxyBook, response.data.attachrealid, null);
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.show(getApplicationContext(), msg);
                    }
                });
    }

    /**
     * Approval sends only the credentials and mId; no reply text is needed, unlike cancel.
     */
    @Override
    public void allow(View v) {
        APIWrapper.getAPIService().getSignupAudit(AppApplication.getInstance().getUserName(),
                AppApplication.getInstance().getPasswrod(),
                AppApplication.getInstance().getDepartId(),
                AppApplication.getInstance().getRoleId(),
                mId)
                .compose(new RxHelper<Response<SignupAuditDetailEntity>>(getString(R.string.loading)).io_main(this))
                .subscribe(new RxSubscriber<Response<SignupAuditDetailEntity>>(this) {
                    @Override
                    public void _onNext(Response<SignupAuditDetailEntity> response) {
                        if (response.isSuccess()) {

                            // The OK button is the only path that posts the events and finishes;
                            // closing the dialog another way leaves this screen open.
                            AlertDialog dialog = new AlertDialog.Builder(Review_SignupActivity.this).setMessage(response.getMsg()).setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Both events are posted before finish so their
                                            // subscribers learn of the decision while this screen
                                            // closes.
                                            EventBus.getDefault().post(new UpdateNumEvent());
                                            EventBus.getDefault().post(new Updatafrag());
                                            finish();
                                        }
                                    }

                            ).show();

                        } else {
                            // A failed decision keeps the screen open and shows the server
                            // message.
                            ToastUtil.show(getApplicationContext(), response.getMsg());
                        }
                    }


                    @Override
                    public void _onError(String msg) {
                        ToastUtil.show(getApplicationContext(), msg);

                    }
                });
    }


    @Override
    public void cancel(View v) {
        // Prefixing "" turns the Editable into a String; only an empty box is refused, so a reply
        // of just spaces, e.g. "  ", passes the check and is sent.
        String getreason = "" + mMessage.getText();
        if (TextUtils.isEmpty(getreason)) {
            Toast.makeText(this, "请填写审核建议", Toast.LENGTH_SHORT).show();
        } else {
            // Return sends the same credentials and mId as allow plus the reply text as the
            // reason.
            APIWrapper.getAPIService().getSignupNotAudit(AppApplication.getInstance().getUserName(),
                    AppApplication.getInstance().getPasswrod(),
                    AppApplication.getInstance().getDepartId(),
                    AppApplication.getInstance().getRoleId(),
                    mId,
                    getreason)
                    .compose(new RxHelper<Response<SignupAuditDetailEntity>>(getString(R.string.loading)).io_main(this))
                    .subscribe(new RxSubscriber<Response<SignupAuditDetailEntity>>(this) {
                        @Override
                        public void _onNext(Response<SignupAuditDetailEntity> response) {
                            if (response.isSuccess()) {
                                AlertDialog dialog = new AlertDialog.Builder(Review_SignupActivity.this).setMessage(response.getMsg()).setPositiveButton("确定",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                EventBus.getDefault().post(new UpdateNumEvent());
                                                EventBus.getDefault().post(new Updatafrag());
                                                finish();
                                            }
                                        }

                                ).show();
                            } else {
                                ToastUtil.show(getApplicationContext(), response.getMsg());
                            }
                        }

                        @Override
                        public void _onError(String msg) {
                            ToastUtil.show(getApplicationContext(), msg);
                        }
                    });
        }
    }
}
