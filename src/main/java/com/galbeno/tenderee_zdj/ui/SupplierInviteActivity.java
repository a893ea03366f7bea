/*
 * Shows one supplier-invitation review item and its supplier profile, with the review actions
 * configured through the inherited actionControl. initData picks one of two detail endpoints
 * depending on whether the item is already handled, and both results go to setViewData.
 * setViewData fills the text views, stores the certificate, supply and financial lists, and wires
 * the flow-tracing button. The three look methods then open sub-list screens carrying those stored
 * lists, so they only pass data after a successful load. Failed requests are ignored and leave the
 * views as laid out.
 */
package com.galbeno.tenderee_zdj.ui;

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
import com.galbeno.tenderee_zdj.entity.ReInSupplierDetailEntity;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.TSDepartCertificateEntity;
import com.galbeno.tenderee_zdj.entity.TSDepartFinancialSituationEntity;
import com.galbeno.tenderee_zdj.entity.TSDepartSupplyRecordEntity;
import com.galbeno.tenderee_zdj.utils.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @desc 供应商邀请
 */

public class SupplierInviteActivity extends BaseReviewActionActivity {
    /**
     * These views shadow the inherited type field, which is why initData reads super.type to get
     * the task state.
     */
    private TextView type,supplierName,
            inviteReason,remarks,
            businessLicenseCode,supplierType,
            businessNature, companyAddress,scopeOfSupply;

    /**
     * Filled by setViewData from tSDepartInfoPage and null until then; each list is handed to one
     * sub-screen below.
     */
    public ArrayList<TSDepartFinancialSituationEntity> financialRecordList;
    public ArrayList<TSDepartCertificateEntity> certificateList;
    public ArrayList<TSDepartSupplyRecordEntity> supplyRecordList;

    @Override
    protected void findViews() {
        type = (TextView) findViewById(R.id.type);
        supplierName = (TextView) findViewById(R.id.supplierName);
        inviteReason = (TextView) findViewById(R.id.inviteReason);
        remarks = (TextView) findViewById(R.id.remarks);
        businessLicenseCode = (TextView) findViewById(R.id.businessLicenseCode);
        supplierType = (TextView) findViewById(R.id.supplierType);
        businessNature = (TextView) findViewById(R.id.businessNature);
        companyAddress = (TextView) findViewById(R.id.companyAddress);
        scopeOfSupply = (TextView) findViewById(R.id.scopeOfSupply);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_supplier_invite;
    }

    @Override
    public void initData() {
        // Items in the "havedone" (handled) state use getReInSupplierDetailc, which also takes the
        // task, business, main-type and keyword values; every other item is looked up by mId with
        // the user's credentials.
        if(super.type != null && super.type.equals("havedone")){//已办
            APIWrapper.getAPIService()
                    .getReInSupplierDetailc(AppApplication.getInstance().getUserName(),AppApplication.getInstance().getPasswrod(),
                            AppApplication.getInstance().getRoleId(),AppApplication.getInstance().getDepartId(),mTaskId,mBizId,maintype,keyWord,mId,null,0,0)
                    .compose(new RxHelper<Response<ReInSupplierDetailEntity>>(this.getString(R.string.loading)).io_main(this))
                    .subscribe(new RxSubscriber<Response<ReInSupplierDetailEntity>>(this) {
                        @Override
                        public void _onNext(Response<ReInSupplierDetailEntity> reInSupplierDetailEntityResponse) {
                            setViewData(reInSupplierDetailEntityResponse);
                        }
                        // Errors are swallowed here, so nothing on screen changes.
                        @Override
                        public void _onError(String s) {
                        }
                    });
        }else{
            APIWrapper.getAPIService()
                    .getReInSupplierDetail(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod(),
                            AppApplication.getInstance().getDepartId(),AppApplication.getInstance().getRoleId(),mId)
                    .compose(new RxHelper<Response<ReInSupplierDetailEntity>>(this.getString(R.string.loading)).io_main(this))
                    .subscribe(new RxSubscriber<Response<ReInSupplierDetailEntity>>(this) {
                        @Override
                        public void _onNext(Response<ReInSupplierDetailEntity> reInSupplierDetailEntityResponse) {
                            setViewData(reInSupplierDetailEntityResponse);
                        }
                        @Override
                        public void _onError(String s) {
                        }
                    });
        }
    }

    /**
     *   查看财务状况
     * @param view
     */
    public void lookMoneyDetails(View view) {
        // financialRecordList is null until the detail load succeeds, and in that case the target
        // screen receives a null extra.
        Intent intent=new Intent(SupplierInviteActivity.this, SupplierDetailsSubCheckMoneyActivity.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable("financialRecordList",financialRecordList);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    /**
     *   查看公司资质
     * @param view
     */
    public void lookCompanyDetails(View view) {
        Intent intent=new Intent(SupplierInviteActivity.this, SupplierDetailsSubCheckCompanyActivity.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable("certificateList",certificateList);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    /**
     *   查看供货记录
     * @param view
     */
    public void lookSupplyDetails(View view) {
        Intent intent=new Intent(SupplierInviteActivity.this, SupplierDetailsSubCheckSupplyActivity.class);
        Bundle bundle=new Bundle();
        // The key must match the one SupplierDetailsSubCheckSupplyActivity reads in its
        // sendRequestData.
        bundle.putSerializable("supplyRecordList",supplyRecordList);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void setViewData(final Response<ReInSupplierDetailEntity> response)  {
        // A response that is not successful leaves the screen untouched.
        if(response.isSuccess()){
            if(response.data != null){
                // Runs before the null return below, so the review actions are set from showStatus
                // and reason whenever data exists.
                actionControl(response.data.showStatus,response.data.reason);
            }
            if (response.data == null) return;
            // Assumes tSDepartInfoPage is present whenever data is, since it is read here without
            // a check.
            certificateList = response.data.tSDepartInfoPage.certificateList;
            supplyRecordList = response.data.tSDepartInfoPage.supplyRecordList;
            financialRecordList = response.data.tSDepartInfoPage.financialRecordList;
            //公共流程跟踪用
            if (response.data.processReasonList != null && response.data.processReasonList.size() > 0){
                handler.setText(response.data.processReasonList.get(0).assignee);
                handlerDate.setText(DateUtils.timeStampToDate(response.data.processReasonList.get(0).endTime,"yyyy-MM-dd HH:mm"));
                if (response.data.processReasonList.get(0).nodeName.equals("通过")){
                    handlerOpinion.setTextColor(getResources().getColor(R.color.green_text_02));
                }else if (response.data.processReasonList.get(0).nodeName.equals("退回")){
                    handlerOpinion.setTextColor(getResources().getColor(R.color.red_text_5f));
                }
                handlerExpain.setText(response.data.processReasonList.get(0).reason);
                handlerOpinion.setText(response.data.processReasonList.get(0).nodeName);
            }
            //公共流程跟踪用
            flowTracing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SupplierInviteActivity.this, ProcessReasonListActivity.class);
                    intent.putExtra("process", (Serializable) response.data.processReasonList);
                    startActivity(intent);
                }
            });
            ReInSupplierDetailEntity.TSDepartDeclarationEntity  entity = response.data.entity;
            if (entity != null) {
                // qualificationsType is stored as a code and shown through ProjectSetOfValues
                // under the qualificationsType set.
                type.setText(ProjectSetOfValues.getValue("qualificationsType",entity.qualificationsType));
                supplierName.setText(entity.supplierName);
                inviteReason.setText(entity.reason);
                remarks.setText(entity.remark);
            }
        // Runs after the entity block, so departName replaces any supplierName set from the
        // entity.
        supplierName.setText(response.data.tSDepartInfoPage.departName);
        businessLicenseCode.setText(response.data.tSDepartInfoPage.businesslicence);
        supplierType.setText(ProjectSetOfValues.getValues("supplierType",response.data.tSDepartInfoPage.supplierType));
        businessNature.setText(ProjectSetOfValues.getValue("project_company_type",response.data.tSDepartInfoPage.entPrpt));
        companyAddress.setText(response.data.tSDepartInfoPage.detailedAddress);
        scopeOfSupply.setText(response.data.tSDepartInfoPage.supplyScope);
        }
    }
}
