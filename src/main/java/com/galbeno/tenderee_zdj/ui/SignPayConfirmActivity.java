/*
 * Shows a document-fee payment for confirmation: the packages paid for, the amount, time, type and
 * audit status, the invoice title and type, and the payment voucher files. initData fetches the
 * record for the inherited mId and, on a successful response with data, sets the action controls
 * first and then fills the views. The package list is built as new TextViews appended to
 * mProjectLayout.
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
import com.galbeno.tenderee_zdj.entity.ExamineTenderDocumentsDetailEntity;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.utils.DateUtils;

import java.util.List;

@Deprecated
public class SignPayConfirmActivity extends BaseReviewActionActivity {

    private TextView mPayMoney;
    private LinearLayout mProjectLayout;
    private TextView mPayTime;
    private TextView mPayType;
    private LinearLayout mPayVoucher;
    private TextView mExamineStatus;
    private TextView mInvoiceCompany;
    private TextView mInvoiceType;
    private TextView mInvoiceStatus;

    @Override
    protected void findViews() {
        mProjectLayout = (LinearLayout) findViewById(R.id.mProjectLayout);
        mPayMoney = (TextView) findViewById(R.id.mPayMoney);
        mPayTime = (TextView) findViewById(R.id.mPayTime);
        mPayType = (TextView) findViewById(R.id.mPayType);
        mExamineStatus = (TextView) findViewById(R.id.mExamineStatus);
        mPayVoucher = (LinearLayout) findViewById(R.id.mPayVoucher);
        mInvoiceCompany = (TextView) findViewById(R.id.mInvoiceCompany);
        mInvoiceType = (TextView) findViewById(R.id.mInvoiceType);
        mInvoiceStatus = (TextView) findViewById(R.id.mInvoiceStatus);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_sign_pay_confirm;
    }

    /**
     * Takes a View so it matches a click-handler signature, and opens
     * ReviewDetailsSubDeviceActivity through the inherited gotoActivity.
     */
    public void lookDetails(View v) {
        gotoActivity(ReviewDetailsSubDeviceActivity.class);
    }

    @Override
    public void initData() {


        APIWrapper.getAPIService().getExamineTenderDocumentsDetail(AppApplication.getInstance().getUserName(),
                AppApplication.getInstance().getPasswrod(),
                AppApplication.getInstance().getDepartId(),
                AppApplication.getInstance().getRoleId(),
                mId)
                .compose(new RxHelper<Response<ExamineTenderDocumentsDetailEntity>>(getString(R.string.loading)).io_main(this))
                .subscribe(new RxSubscriber<Response<ExamineTenderDocumentsDetailEntity>>(this) {
                    @Override
                    public void _onNext(Response<ExamineTenderDocumentsDetailEntity> response) {
                        if (response.isSuccess()) {
                            // actionControl runs only with data present, and the next check stops
                            // all filling when data is null.
                            if(response.data!=null) {
                                actionControl(response.data.showStatus, response.data.reason);
                            }
                            if (response.data == null) return;
                            ExamineTenderDocumentsDetailEntity.TBDocPayEntity tBDocPay = response.data.tBDocPay;
                            ExamineTenderDocumentsDetailEntity.TBPayExtinfoEntity payExtinfo = response.data.payExtinfo;
                            ExamineTenderDocumentsDetailEntity.TBInvoiceEntity tBInvoice = response.data.tBInvoice;

                            // Each package becomes a new TextView appended to mProjectLayout;
                            // existing children are not removed, so a second successful load would
                            // list the packages twice.
                            List<ExamineTenderDocumentsDetailEntity.TBProjectPackageEntity> packList = response.data.packList;
                            for (int i = 0; i < packList.size(); i++) {
                                TextView textView = new TextView(SignPayConfirmActivity.this);
                                // Shows the tender number in brackets before the pack name, e.g.
                                // tender number T01 and pack name Lot A give "[T01]Lot A".
                                textView.setText("[" + packList.get(i).tenderNo + "]" + packList.get(i).packName);
                                // The single-argument setTextSize takes scaled pixels, so the
                                // label follows the user's font size setting.
                                textView.setTextSize(10);
                                Drawable drawableLeft = getResources().getDrawable(R.drawable.check_box);
                                // setCompoundDrawables draws a drawable at its own bounds, so
                                // these 32-by-32 pixel bounds must be set first or the checkbox
                                // icon has no size.
                                drawableLeft.setBounds(0, 0, 32, 32);
                                textView.setCompoundDrawables(drawableLeft, null, null, null);
                                mProjectLayout.addView(textView);
                            }
                            if(tBDocPay!=null){
                                // Prefixing "" turns the amount into text whatever its numeric
                                // type.
                                mPayMoney.setText("" + tBDocPay.amount);
                                mPayTime.setText(DateUtils.timeStampToDate(tBDocPay.rendertime));
                                mPayType.setText(tBDocPay.paytype);
                                // The raw audit status code is shown through the "auditstatus"
                                // value set in ProjectSetOfValues rather than as the code itself.
                                mExamineStatus.setText(ProjectSetOfValues.getValue("auditstatus",tBDocPay.auditstatus));
                            }
                            // Without tBInvoice, the invoice title and type keep the layout's
                            // text.
                            if(tBInvoice!=null){
                                mInvoiceCompany.setText(tBInvoice.invoiceTitle);
                                mInvoiceType.setText(tBInvoice.invoiceType);
                            }
                            // The invoice status is always cleared, whether or not invoice data
                            // exists.
                            mInvoiceStatus.setText("");
                            //缴费凭证显示
                            FilesGenerate.generate(SignPayConfirmActivity.this, mPayVoucher, response.data.docbuyfile, null);
                        }
                    }

                    @Override
                    public void _onError(String msg) {

                    }
                });
    }
}
