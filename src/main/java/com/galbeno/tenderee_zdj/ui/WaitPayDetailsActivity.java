/*
 * Shows a pending document-fee payment for approval and sends the reviewer's decision. initView
 * binds the layout's widgets. initData then takes the selected record from the intent extra
 * "extra2_pay_details" and, when it is present, requests its details with the stored user name and
 * password. allow and cancel both pass a code to action, "01" or "02", which sends it with the
 * typed opinion; on success it finishes the screen, posts an AuditingEvent of TYPE_PAY and shows a
 * toast. setInfo turns a details entity's coded fields into display text and builds a tappable row
 * for each named attachment.
 */
package com.galbeno.tenderee_zdj.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import com.galbeno.tenderee_zdj.entity.WaitPayDetailsEntity;
import com.galbeno.tenderee_zdj.entity.WaitPayEntity;
import com.galbeno.tenderee_zdj.event.AuditingEvent;
import com.galbeno.tenderee_zdj.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 待审批 待支付详情
 */
@Deprecated
public class WaitPayDetailsActivity extends BaseActivity {

    private TextView mStatus;
    private TextView mInvoiceStatus;
    private TextView mInvoiceType;
    private TextView mInvoiceHead;
    private TextView mPayChangle;
    private TextView mPayTime;
    private TextView mPayMoney;
    private TextView mProjectInfo;
    private EditText mMessage;
    /**
     * Record passed in by the caller; its id keys both the detail request in initData and the
     * audit request in action, so action relies on initData having set it.
     */
    private WaitPayEntity.WaitPaySubEntity mEntity;
    private TextView mTitleText;
    /**
     * Container that receives one generated TextView per attachment that has a title.
     */
    private LinearLayout mFilesLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wait_pay_details;
    }

    @Override
    public void initView() {
        // Each cast must match the widget type the layout declares for that id, otherwise a
        // ClassCastException is thrown here.
        mMessage = (EditText) findViewById(R.id.mMessage);
        mTitleText = (TextView) findViewById(R.id.mTitleText);
        mProjectInfo = (TextView) findViewById(R.id.mProjectInfo);
        mPayMoney = (TextView) findViewById(R.id.mPayMoney);
        mPayTime = (TextView) findViewById(R.id.mPayTime);
        mPayChangle = (TextView) findViewById(R.id.mPayChangle);
        mInvoiceHead = (TextView) findViewById(R.id.mInvoiceHead);
        mInvoiceType = (TextView) findViewById(R.id.mInvoiceType);
        mInvoiceStatus = (TextView) findViewById(R.id.mInvoiceStatus);
        mStatus = (TextView) findViewById(R.id.mStatus);
        mFilesLayout = (LinearLayout) findViewById(R.id.mFilesLayout);
    }

    @Override
    public void initData() {
        // Null when the extra is absent, in which case no request is sent and the views keep their
        // layout defaults.
        mEntity = (WaitPayEntity.WaitPaySubEntity) getIntent().getSerializableExtra("extra2_pay_details");
        if (mEntity != null) {
            // The user name and password are read from the application singleton on each call
            // rather than being kept in this activity.
            APIWrapper.getAPIService().getDetailDocPay(AppApplication.getInstance().getUserName(),
                    AppApplication.getInstance().getPasswrod(),
                    mEntity.id)
                    .compose(new RxHelper<Response<WaitPayDetailsEntity>>(getString(R.string.loading)).io_main(this))
                    .subscribe(new RxSubscriber<Response<WaitPayDetailsEntity>>(this) {
                        @Override
                        public void _onNext(Response<WaitPayDetailsEntity> response) {
                            response.isSuccess();
                        }

                        @Override
                        public void _onError(String error) {
                        }
                    });

        }
    }

    /**
     * Fills the views from a details entity. tenderProject, tBDocPay and tBInvoice must be
     * non-null, and so must every code that is switched on below, because a switch on a null
     * String throws NullPointerException.
     */
    private void setInfo(WaitPayDetailsEntity entity) {
        mTitleText.setText(entity.tenderProject.tendername);
        mPayMoney.setText(entity.tBDocPay.amount);
        mPayTime.setText(entity.tBDocPay.rendertime);
        mInvoiceHead.setText(entity.tBInvoice.invoiceTitle);

        // Payment-method codes "01" through "06" each map to a fixed label; any other code, such
        // as "07", leaves the field blank.
        String paytype = entity.tBDocPay.paytype;
        switch (paytype) {
            case "01":
                paytype = "汇票";
                break;
            case "02":
                paytype = "支票";
                break;
            case "03":
                paytype = "电汇";
                break;
            case "04":
                paytype = "现金";
                break;
            case "05":
                paytype = "其他";
                break;
            case "06":
                paytype = "网付";
                break;
            default:
                paytype = "";
                break;
        }
        mPayChangle.setText(paytype);
        // Joins package numbers with commas and no trailing separator: packNo values A, B, C give
        // "A,B,C", a single A gives "A", and a null or empty list gives the placeholder "无".
        StringBuilder sb = new StringBuilder();
        if (entity.packList != null && entity.packList.size() > 0) {
            int size = entity.packList.size();
            for (int i = 0; i < size; i++) {
                String s = entity.packList.get(i).packNo;
                sb.append(s);
                if(i!=size-1){
                    sb.append(",");
                }
            }
        }else{
            sb.append("无");
        }
        mProjectInfo.setText(sb.toString());
        // Invoice kind has only two known codes, "00" and "01"; anything else displays as empty.
        String invoiceType = entity.tBInvoice.invoiceType;
        switch (invoiceType) {
            case "00":
                invoiceType = "普票";
                break;
            case "01":
                invoiceType = "专票";
                break;
            default:
                invoiceType = "";
                break;
        }
        mInvoiceType.setText(invoiceType);
        // The invoice audit state here and the payment audit state below use the same three codes,
        // "00", "01" and "02", but they are read from different objects, so the two labels can
        // differ.
        String auditStatus = entity.tBInvoice.auditStatus;
        switch (auditStatus) {
            case "00":
                auditStatus = "未审核";
                break;
            case "01":
                auditStatus = "审核通过";
                break;
            case "02":
                auditStatus = "审核未通过";
                break;
            default:
                auditStatus = "";
                break;
        }
        mInvoiceStatus.setText(auditStatus);
        String status = entity.tBDocPay.auditstatus;
        switch (status) {
            case "00":
                status = "未审核";
                break;
            case "01":
                status = "审核通过";
                break;
            case "02":
                status = "审核未通过";
                break;
            default:
                status = "";
                break;

        }
        mStatus.setText(status);

        // Only attachments with a non-empty title get a row, so a list of three in which one title
        // is empty adds two rows.
        if (entity.cgUploadVoList != null && entity.cgUploadVoList.size() > 0) {
            for (int i = 0, size = entity.cgUploadVoList.size(); i < size; i++) {
                final WaitPayDetailsEntity.CgUploadVoList uploadFile = entity.cgUploadVoList.get(i);
                if (!TextUtils.isEmpty(uploadFile.attachmenttitle)) {
                    TextView tv = new TextView(this);
                    tv.setTextColor(getResources().getColor(R.color.blue_text_fc));
                    tv.setTextSize(13);
                    // Title and extension joined by a dot: title report with extend pdf gives
                    // "report.pdf".
                    tv.setText(uploadFile.attachmenttitle + "." + uploadFile.extend);
                    // The tag holds the path, while the click handler reads it from the captured
                    // uploadFile instead.
                    tv.setTag(uploadFile.swfpath);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Asks for confirmation before handing off to another app; the cancel
                            // button only dismisses the dialog.
                            new AlertDialog.Builder(WaitPayDetailsActivity.this)
                                    .setTitle("提示")
                                    .setMessage("是否确认下载该文件")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The address is built by appending swfpath to a fixed
                                            // base address and handed to whichever app handles
                                            // ACTION_VIEW for it; if no app can, startActivity
                                            // throws ActivityNotFoundException.
                                            Intent intent = new Intent("android.intent.action.VIEW");
                                            intent.setData(Uri.parse("https://tender.example/files/" + uploadFile.swfpath));
                                            startActivity(intent);
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    })
                                    .show();

                        }
                    });
                    mFilesLayout.addView(tv);
                }
            }

        }
    }

    /**
     * Public with a single View parameter, the signature Android needs for a handler named in a
     * layout's onClick attribute; sends the approval code "01".
     */
    public void allow(View view) {//通过
        action("01");
    }

    /**
     * Sends the rejection code "02", which action accepts only with a non-empty opinion.
     */
    public void cancel(View view) {//否
        action("02");
    }

    /**
     * Validates the opinion, then submits the decision for mEntity together with the typed text.
     */
    private void action(String action) {
        String message = mMessage.getText().toString();
        // An approval may go out with an empty opinion, but a rejection stops here with a toast
        // and no request: "02" with "" returns early, while "01" with "" is sent.
        if (action.equals("02") && TextUtils.isEmpty(message)) {
            ToastUtil.show(this, "审核不通过时，意见为必填项，请输入审核意见！");
            return;
        }
        APIWrapper.getAPIService().examinationdocPay(AppApplication.getInstance().getUserName(),
                AppApplication.getInstance().getPasswrod(),
                mEntity.id, action, message)
                .compose(new RxHelper<Response>(getString(R.string.loading)).io_main(this))
                .subscribe(new RxSubscriber<Response>(this) {
                    @Override
                    public void _onNext(Response response) {
                        // A reply that arrives but reports failure keeps the screen open and shows
                        // the server's message.
                        if (response.isSuccess()) {
                            finish();
                            // Posted after finish() is requested; TYPE_PAY tells subscribers which
                            // kind of audit completed.
                            EventBus.getDefault().post(new AuditingEvent(AuditingEvent.TYPE_PAY));
                            ToastUtil.show(WaitPayDetailsActivity.this, "操作成功");
                        } else {
                            ToastUtil.show(WaitPayDetailsActivity.this, response.getMsg());
                        }
                    }

                    @Override
                    public void _onError(String error) {
                        // Errors reported through RxSubscriber arrive as text and are shown as a
                        // toast, and the screen stays open.
                        ToastUtil.show(WaitPayDetailsActivity.this, error);
                    }
                });
    }
}
