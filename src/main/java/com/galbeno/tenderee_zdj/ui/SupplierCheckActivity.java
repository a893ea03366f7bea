/*
 * Shows a supplier qualification review. initData loads the supplier's details through one of two
 * endpoints, chosen by the type flag. setViewData fills the inherited review header and the basic
 * company fields. It also keeps the certificate, supply record and financial record lists in
 * public fields. The three look*Details methods later read those fields, putting one list into a
 * Bundle for a separate list screen. Data therefore flows from the response into the fields, and
 * from the fields into each sub-screen's intent.
 */
package com.galbeno.tenderee_zdj.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.ProjectSetOfValues;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.engine.http.RxHelper;
import com.galbeno.tenderee_zdj.engine.http.RxSubscriber;
import com.galbeno.tenderee_zdj.entity.DetailQualificationsEntity;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.TSDepartCertificateEntity;
import com.galbeno.tenderee_zdj.entity.TSDepartFinancialSituationEntity;
import com.galbeno.tenderee_zdj.entity.TSDepartSupplyRecordEntity;
import com.galbeno.tenderee_zdj.entity.ToExamineEntity;
import com.galbeno.tenderee_zdj.utils.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//供应商资质审查
public class SupplierCheckActivity extends BaseReviewActionActivity {
    /**
     * Filled by setViewData from tSDepartInfoPage and read only when a look*Details method runs.
     * Until a response with tSDepartInfoPage arrives they stay null, and null is what the
     * sub-screens receive.
     */
    public ArrayList<TSDepartCertificateEntity> certificateList;
    public ArrayList<TSDepartSupplyRecordEntity> supplyRecordList;
    public ArrayList<TSDepartFinancialSituationEntity> financialRecordList;
    private List<ToExamineEntity.TSUser> users;
    /**
     * Bound in findViews and written once per successful response in setViewData.
     */
    private TextView supplierName, businessLicenseCode, supplierType, businessNature, companyAddress, scopeOfSupply;

    @Override
    protected void findViews() {
        supplierName = findViewById(R.id.supplierName);
        businessLicenseCode = findViewById(R.id.businessLicenseCode);
        supplierType = findViewById(R.id.supplierType);
        businessNature = findViewById(R.id.businessNature);
        companyAddress = findViewById(R.id.companyAddress);
        scopeOfSupply = findViewById(R.id.scopeOfSupply);
    }

    /**
     * Each look*Details method takes a View, the signature an XML onClick attribute needs. Each
     * puts one ArrayList into a Bundle under the key that the target activity reads back with
     * getSerializableExtra.
     */
    public void lookMoneyDetails(View view) {
        Intent intent = new Intent(this, SupplierDetailsSubCheckMoneyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("financialRecordList", financialRecordList);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    public void lookCompanyDetails(View view) {
        Intent intent = new Intent(this, SupplierDetailsSubCheckCompanyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("certificateList", certificateList);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    public void lookSupplyDetails(View view) {
        Intent intent = new Intent(this, SupplierDetailsSubCheckSupplyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("supplyRecordList", supplyRecordList);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * A "havedone" type uses getDetailQualificationsc, which needs the task, business id, main
     * type and keyword. Other types, including null, use getDetailQualifications by mId. The role
     * and depart id order differs between the two calls.
     */
    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        if (type != null && type.equals("havedone")) {
            APIWrapper.getAPIService().getDetailQualificationsc(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod()
                    , AppApplication.getInstance().getRoleId(), AppApplication.getInstance().getDepartId(), mTaskId, mBizId, maintype, keyWord, mId, null, 0, 0)
                    .compose(new RxHelper<Response<DetailQualificationsEntity>>(getString(R.string.loading)).io_main(this))
                    .subscribe(new RxSubscriber<Response<DetailQualificationsEntity>>(this) {
                        @Override
                        public void _onNext(Response<DetailQualificationsEntity> response) {
                            setViewData(response);
                        }

                        @Override
                        public void _onError(String msg) {
                        }
                    });
        } else {
            APIWrapper.getAPIService().getDetailQualifications(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod()
                    , AppApplication.getInstance().getDepartId(), AppApplication.getInstance().getRoleId(), mId)
                    .compose(new RxHelper<Response<DetailQualificationsEntity>>(getString(R.string.loading)).io_main(this))
                    .subscribe(new RxSubscriber<Response<DetailQualificationsEntity>>(this) {
                        @Override
                        public void _onNext(Response<DetailQualificationsEntity> response) {
                            setViewData(response);
                        }

                        @Override
                        public void _onError(String msg) {
                        }
                    });
        }
    }

    /**
     * Ignores responses whose isSuccess is false. actionControl is called whenever data exists,
     * even when tSDepartInfoPage is missing.
     */
    private void setViewData(Response<DetailQualificationsEntity> response) {
        if (response.isSuccess()) {
            if (response.data != null) {
                actionControl(response.data.showStatus, response.data.reason);
            }
            // Returning here when tSDepartInfoPage is null leaves the three lists at their earlier
            // values. The handler row, flow tracing listener and company fields are also left
            // unset.
            if (response.data == null || response.data.tSDepartInfoPage == null) {
                return;
            }
            certificateList = response.data.tSDepartInfoPage.certificateList;
            supplyRecordList = response.data.tSDepartInfoPage.supplyRecordList;
            financialRecordList = response.data.tSDepartInfoPage.financialRecordList;
            // Only the first process entry fills the handler row. 通过 colours the opinion green, 退回
            // red, and any other node name keeps the existing colour.
            if (response.data.processReasonList != null && response.data.processReasonList.size() > 0) {
                handler.setText(response.data.processReasonList.get(0).assignee);
                handlerDate.setText(DateUtils.timeStampToDate(response.data.processReasonList.get(0).endTime, "yyyy-MM-dd HH:mm"));
                if (response.data.processReasonList.get(0).nodeName.equals("通过")) {
                    handlerOpinion.setTextColor(getResources().getColor(R.color.green_text_02));
                } else if (response.data.processReasonList.get(0).nodeName.equals("退回")) {
                    handlerOpinion.setTextColor(getResources().getColor(R.color.red_text_5f));
                }
                handlerExpain.setText(response.data.processReasonList.get(0).reason);
                handlerOpinion.setText(response.data.processReasonList.get(0).nodeName);
            }
            // The process list is read when the button is clicked and cast to Serializable for the
            // "process" extra. A null list is sent as null.
            flowTracing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SupplierCheckActivity.this, ProcessReasonListActivity.class);
                    intent.putExtra("process", (Serializable) response.data.processReasonList);
                    startActivity(intent);
                }
            });
            supplierName.setText(response.data.tSDepartInfoPage.departName);
            businessLicenseCode.setText(response.data.tSDepartInfoPage.businesslicence);
            // supplierType goes through ProjectSetOfValues.getValues, while entPrpt goes through
            // getValue under "project_company_type".
            supplierType.setText(ProjectSetOfValues.getValues("supplierType", response.data.tSDepartInfoPage.supplierType));
            businessNature.setText(ProjectSetOfValues.getValue("project_company_type", response.data.tSDepartInfoPage.entPrpt));
            companyAddress.setText(response.data.tSDepartInfoPage.detailedAddress);
            scopeOfSupply.setText(response.data.tSDepartInfoPage.supplyScope);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_supplier_check;
    }


}
