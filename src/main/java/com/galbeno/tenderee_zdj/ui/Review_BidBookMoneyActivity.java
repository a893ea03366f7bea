/*
 * Shows one bid-document payment record for review and lets the reviewer approve or reject it.
 * initData loads the detail for mId using the logged-in user's name, password, department and
 * role, then fills in the supplier, package names, amount, payment method, submit date, payment
 * files and the latest process step. allow sends an approval with no remark. cancel requires a
 * non-empty remark from mMessage and sends a rejection. After either succeeds, a dialog's confirm
 * button posts UpdateNumEvent and Updatafrag and then closes the screen; a failure only shows a
 * toast.
 */
package com.galbeno.tenderee_zdj.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.engine.FilesGenerate;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.engine.http.RxHelper;
import com.galbeno.tenderee_zdj.engine.http.RxSubscriber;
import com.galbeno.tenderee_zdj.entity.ExamineTenderDocumentsDetailEntity;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.event.Updatafrag;
import com.galbeno.tenderee_zdj.event.UpdateNumEvent;
import com.galbeno.tenderee_zdj.utils.DateUtils;
import com.galbeno.tenderee_zdj.utils.ToastUtil;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Review_BidBookMoneyActivity extends BaseReviewActionActivity {

    private TextView mSupplierName; //供应商名称
    private TextView mPayProject;   //缴费项目
    private TextView mPayMoney; //缴纳金额
    private TextView mPayType; //缴纳方式
    private LinearLayout mPayFile; //缴费文件
    private TextView mSubmitTIme;//提交时间

    @Override
    protected int getLayoutId() {
        return R.layout.activity_review_bid_book_money;
    }

    /**
     * Each lookup uses the view id of the same name in the layout from getLayoutId, and the
     * results are the views that initData's callback writes into.
     */
    @Override
    protected void findViews() {
        mSupplierName = findViewById(R.id.mSupplierName);
        mPayProject = findViewById(R.id.mPayProject);
        mPayMoney = findViewById(R.id.mPayMoney);
        mPayType = findViewById(R.id.mPayType);
        mPayFile = findViewById(R.id.mPayFile);
        mSubmitTIme = findViewById(R.id.mSubmitTIme);
    }

    @Override
    public void initData() {
        // The request sends the four stored credential values plus mId. RxHelper shows the loading
        // string while it runs, and the result arrives in _onNext below.
        APIWrapper.getAPIService().getExamineTenderDocumentsDetail(
                AppApplication.getInstance().getUserName()
                , AppApplication.getInstance().getPasswrod()
                , AppApplication.getInstance().getDepartId()
                , AppApplication.getInstance().getRoleId()
                , mId
        ).compose(new RxHelper<Response<ExamineTenderDocumentsDetailEntity>>(getString(R.string.loading)).io_main(this)).subscribe(new RxSubscriber<Response<ExamineTenderDocumentsDetailEntity>>(this) {
            @Override
            public void _onNext(Response<ExamineTenderDocumentsDetailEntity> response) {
                // If the response is unsuccessful or carries no data, nothing on the screen
                // changes and no message is shown.
                if (response.isSuccess()) {
                    if (response.data != null) {
                        actionControl(response.data.showStatus, response.data.reason);
                        // Only the first entry of processReasonList fills the handler, date,
                        // opinion and explanation views. With three entries, entries 1 and 2
                        // appear only on the flow-tracing screen.
                        if (response.data.processReasonList != null && response.data.processReasonList.size() > 0) {
                            handler.setText(response.data.processReasonList.get(0).assignee);
                            handlerDate.setText(DateUtils.timeStampToDate(response.data.processReasonList.get(0).endTime, "yyyy-MM-dd HH:mm"));
                            // Only the node names "通过" and "退回" change the opinion colour, to
                            // green and red; any other name keeps the colour the view already has.
                            if (response.data.processReasonList.get(0).nodeName.equals("通过")) {
                                handlerOpinion.setTextColor(getResources().getColor(R.color.green_text_02));
                            } else if (response.data.processReasonList.get(0).nodeName.equals("退回")) {
                                handlerOpinion.setTextColor(getResources().getColor(R.color.red_text_5f));
                            }
                            handlerExpain.setText(response.data.processReasonList.get(0).reason);
                            handlerOpinion.setText(response.data.processReasonList.get(0).nodeName);
                        }
                        // The listener is set even when processReasonList is null or empty, and it
                        // passes that list as is, cast to Serializable, under the "process" extra.
                        flowTracing.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Review_BidBookMoneyActivity.this, ProcessReasonListActivity.class);
                                intent.putExtra("process", (Serializable) response.data.processReasonList);
                                startActivity(intent);
                            }
                        });
                        // Package names are joined with commas, so packages "A", "B" and "C" give
                        // "A,B,C". A null or empty packList leaves the label empty.
                        String payName = "";
                        if (response.data.packList != null && response.data.packList.size() > 0) {
                            List<ExamineTenderDocumentsDetailEntity.TBProjectPackageEntity> packName = response.data.packList;
                            for (int i = 0; i < packName.size(); i++) {
                                payName += packName.get(i).packName;
                                // The comma is skipped after the last index, so there is no
                                // trailing separator.
                                if (i != packName.size()-1) {
                                    payName += ",";
                                }
                            }
                        }

                        // A paytype of "05" shows the payment-voucher label; every other value
                        // shows the online-payment label.
                        mPayType.setText(response.data.paytype.equals("05") ? "缴费凭证" : "网付");
                        mPayProject.setText(payName);
                        mPayMoney.setText(response.data.payExtinfo.invoiceAmt);
                        mSupplierName.setText(response.data.tBInvoice.invoiceTitle);
                        // submitDate is formatted as a date only; unlike the handler date, it has
                        // no time part.
                        mSubmitTIme.setText(DateUtils.format("yyyy-MM-dd", response.data.tBInvoice.submitDate));
                        // FilesGenerate fills the mPayFile container from docbuyfile, with null as
                        // its last argument.
                        FilesGenerate.generate(Review_BidBookMoneyActivity.this, mPayFile, response.data.docbuyfile, null);


                    }

                }
            }

            // Request errors are ignored here, so a failed load leaves the views as the layout
            // defines them.
            @Override
            public void _onError(String msg) {

            }
        });


    }

    /**
     * Approval needs no remark, unlike cancel, and sends the same four credential values and mId
     * as the detail request.
     */
    @Override
    public void allow(View view) {
        APIWrapper.getAPIService()
                .getDocPayAudit(
                        AppApplication.getInstance().getUserName(),
                        AppApplication.getInstance().getPasswrod(),
                        AppApplication.getInstance().getDepartId(),
                        AppApplication.getInstance().getRoleId(),
                        mId
                )
                .compose(new RxHelper<Response<ExamineTenderDocumentsDetailEntity>>(getString(R.string.loading)).io_main(this))
                .subscribe(new RxSubscriber<Response<ExamineTenderDocumentsDetailEntity>>(this) {
                    @Override
                    public void _onNext(Response<ExamineTenderDocumentsDetailEntity> response) {
                        if (response.isSuccess()) {
                            // The result message is shown in a dialog. Only pressing confirm posts
                            // the refresh events and finishes, so dismissing it another way keeps
                            // the screen open.
                            new AlertDialog.Builder(Review_BidBookMoneyActivity.this)
                                    .setTitle("提示")
                                    .setMessage(response.getMsg())
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            // Both events are posted before finish(), so their
                                            // subscribers are told of the change while this screen
                                            // is closing.
                                            EventBus.getDefault().post(new UpdateNumEvent());
                                            EventBus.getDefault().post(new Updatafrag());
                                            finish();
                                        }
                                    })
                                    .show();
                        } else {
                            // An unsuccessful response shows the server's message as a toast and
                            // leaves the screen open for another try.
                            ToastUtil.show(getApplicationContext(), response.getMsg());
                        }

                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.show(getApplicationContext(), msg);
                    }
                });


    }

    /**
     * A rejection must carry a reviewer remark, and the request is not sent without one.
     */
    @Override
    public void cancel(View view) {

        // Concatenating with "" turns the text of the mMessage field into a String for the
        // emptiness check and the request.
        String remarks = "" + mMessage.getText();
        if (TextUtils.isEmpty(remarks)) {
            Toast.makeText(this, "请填写审核建议", Toast.LENGTH_SHORT).show();
            return;
        }
        // The remark is sent as the sixth argument, after mId.
        APIWrapper.getAPIService()
                .getDocPayNotAudit(
                        AppApplication.getInstance().getUserName(),
                        AppApplication.getInstance().getPasswrod(),
                        AppApplication.getInstance().getDepartId(),
                        AppApplication.getInstance().getRoleId(),
                        mId,
                        remarks
                )
                .compose(new RxHelper<Response<ExamineTenderDocumentsDetailEntity>>(getString(R.string.loading)).io_main(this))
                .subscribe(new RxSubscriber<Response<ExamineTenderDocumentsDetailEntity>>(this) {
                    @Override
                    public void _onNext(Response<ExamineTenderDocumentsDetailEntity> response) {
                        if (response.isSuccess()) {
                            // Success follows the same dialog, event and finish sequence as allow.
                            new AlertDialog.Builder(Review_BidBookMoneyActivity.this)
                                    .setTitle("提示")
                                    .setMessage(response.getMsg())
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            EventBus.getDefault().post(new UpdateNumEvent());
                                            EventBus.getDefault().post(new Updatafrag());
                                            finish();
                                        }
                                    })
                                    .show();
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
