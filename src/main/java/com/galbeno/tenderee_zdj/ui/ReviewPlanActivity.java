/*
 * Shows one program purchase plan for review, with separate equipment and supplies totals.
 * initData fetches the plan through the API service. setViewData fills the plan fields, the
 * overall budget sentence, one summary line per category and the attachment list, and wires the
 * inherited review widgets. The inherited type field chooses between the "havedone" endpoint and
 * the plain one, and both send the fixed code "00". findViews must run first, since setViewData
 * writes to the views it binds. lookDeviceDetails and lookMaterialDetails open the matching detail
 * screens with mId passed as "planId".
 */
package com.galbeno.tenderee_zdj.ui;

import android.content.Intent;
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
import com.galbeno.tenderee_zdj.entity.TaskPlanSummaryPlanEntity;
import com.galbeno.tenderee_zdj.utils.DateUtils;
import com.galbeno.tenderee_zdj.utils.NumberToCN;

import java.io.Serializable;
import java.math.BigDecimal;

public class ReviewPlanActivity extends BasePurchaseActionActivity {
    private TextView planNo;
    private TextView planType;
    private TextView planedYear;
    private TextView planedTime;
    private TextView purchaseDetail;
    private TextView departName;
    private LinearLayout projectFile;
    private TextView detailTitle;
    /**
     * Holds the second summary line, for supplies; detailTitle holds the equipment line.
     */
    private TextView detailTitleW;
    private TextView mLookDeviceDetails;
    private TextView mLookMaterialDetails;


    @Override
    protected int getLayoutId() {
        return R.layout.layout_review_plan;
    }

    @Override
    protected void findViews() {
        planNo = (TextView) findViewById(R.id.planNo);
        planType = (TextView) findViewById(R.id.planType);
        planedYear = (TextView) findViewById(R.id.planedYear);
        planedTime = (TextView) findViewById(R.id.planedTime);
        purchaseDetail = (TextView) findViewById(R.id.purchaseDetail);
        projectFile = (LinearLayout) findViewById(R.id.projectFile);
        detailTitle = (TextView) findViewById(R.id.detailTitle);
        detailTitleW = (TextView) findViewById(R.id.detailTitleW);
        departName = (TextView) findViewById(R.id.DepartName);
        mLookDeviceDetails = (TextView) findViewById(R.id.mLookDeviceDetails);
        mLookMaterialDetails = (TextView) findViewById(R.id.mLookMaterialDetails);
    }

    /**
     * Opens ReviewDetailsSubCheckPlanDeviceActivity with the inherited mId under "planId". It
     * needs no loaded response, so it works before data arrives. The View argument is unused.
     */
    public void lookDeviceDetails(View view) {
        Intent intent = new Intent(this, ReviewDetailsSubCheckPlanDeviceActivity.class);
        intent.putExtra("planId", mId);
        startActivity(intent);
    }

    /**
     * Works like lookDeviceDetails but opens ReviewDetailsSubCheckPlanMaterialActivity.
     */
    public void lookMaterialDetails(View view) {
        Intent intent = new Intent(this, ReviewDetailsSubCheckPlanMaterialActivity.class);
        intent.putExtra("planId", mId);
        startActivity(intent);
    }


    @Override
    public void initData() {
        // The "havedone" call passes the role id before the depart id and adds mTaskId, mBizId,
        // maintype, keyWord, a null and two zeros before "00". The other call passes the depart id
        // first, then mId, "00", 1 and 15. Both end in setViewData.
        if (type != null && type.equals("havedone")) {
            APIWrapper.getAPIService().getSecondIssuedDatagridc(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod(), AppApplication.getInstance().getRoleId(),
                    AppApplication.getInstance().getDepartId(), mTaskId, mBizId, maintype, keyWord, mId, null, 0, 0, "00")
                    .compose(new RxHelper<TaskPlanSummaryPlanEntity>(getString(R.string.loading)).io_main(this))
                    .subscribe(new RxSubscriber<Response<TaskPlanSummaryPlanEntity>>(this) {
                        @Override
                        public void _onNext(Response<TaskPlanSummaryPlanEntity> planEntityResponse) {
                            setViewData(planEntityResponse);
                        }

                        @Override
                        public void _onError(String e) {
                        }
                    });
        } else {
            APIWrapper.getAPIService().getSecondIssuedDatagrid(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod(), AppApplication.getInstance().getDepartId(), AppApplication.getInstance().getRoleId(),
                    mId, "00", 1, 15)
                    .compose(new RxHelper<TaskPlanSummaryPlanEntity>(getString(R.string.loading)).io_main(this))
                    .subscribe(new RxSubscriber<Response<TaskPlanSummaryPlanEntity>>(this) {
                        @Override
                        public void _onNext(Response<TaskPlanSummaryPlanEntity> planEntityResponse) {
                            setViewData(planEntityResponse);

                        }

                        @Override
                        public void _onError(String e) {

                        }
                    });
        }
    }


    private void setViewData(final Response<TaskPlanSummaryPlanEntity> planEntityResponse) {
        // A failed response changes nothing. A successful one with null data returns at the next
        // check before any view is touched.
        if (planEntityResponse.isSuccess()) {
            if (planEntityResponse.data != null) {
                // mProgramAndSecond and actionControl are set only when data exists; the early
                // return below guards everything else.
                mProgramAndSecond = planEntityResponse.data.programAndSecond;
                actionControl(planEntityResponse.data.showStatus, planEntityResponse.data.reason);
            }
            if (planEntityResponse.data == null) return;
            // The department name comes from the intent extra "extra2_details_createDepartName",
            // not from the response.
            departName.setText(getIntent().getStringExtra("extra2_details_createDepartName"));

            if (planEntityResponse.data.processReasonList != null && planEntityResponse.data.processReasonList.size() > 0) {
                // Only the first processReasonList entry is shown. Its endTime is formatted as
                // yyyy-MM-dd HH:mm.
                handler.setText(planEntityResponse.data.processReasonList.get(0).assignee);
                handlerDate.setText(DateUtils.timeStampToDate(planEntityResponse.data.processReasonList.get(0).endTime, "yyyy-MM-dd HH:mm"));
                // The opinion text turns green for "通过" (passed) and red for "退回" (returned).
                // Other node names keep whatever color the view already has.
                if (planEntityResponse.data.processReasonList.get(0).nodeName.equals("通过")) {
                    handlerOpinion.setTextColor(getResources().getColor(R.color.green_text_02));
                } else if (planEntityResponse.data.processReasonList.get(0).nodeName.equals("退回")) {
                    handlerOpinion.setTextColor(getResources().getColor(R.color.red_text_5f));
                }
                handlerExpain.setText(planEntityResponse.data.processReasonList.get(0).reason);
                handlerOpinion.setText(planEntityResponse.data.processReasonList.get(0).nodeName);
            }
            // The listener captures this response, so flow tracing opens ProcessReasonListActivity
            // with the list from the last successful response. Each such response replaces the
            // earlier listener.
            flowTracing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ReviewPlanActivity.this, ProcessReasonListActivity.class);
                    intent.putExtra("process", (Serializable) planEntityResponse.data.processReasonList);
                    startActivity(intent);
                }
            });
            // These are copied before the tBProgramPlan null check, so they still update when the
            // plan is absent.
            mAlreadyStatus=planEntityResponse.data.alreadyStatus;
            mPickStatus=planEntityResponse.data.pickStatus;

            TaskPlanSummaryPlanEntity.TBProgramPlanEntity tBProgramPlan = planEntityResponse.data.tBProgramPlan;
            if (tBProgramPlan == null) return;
            planNo.setText(tBProgramPlan.planNo);
            planedYear.setText(tBProgramPlan.planYear);
            planedTime.setText(ProjectSetOfValues.getValue("planQuarter", tBProgramPlan.planQuarter));
            planType.setText(ProjectSetOfValues.getValue("planType", tBProgramPlan.planType));
            String bigMoney = "";
            try {
                // Worked example: a totalBudget of "3" becomes 30000.0 before NumberToCN converts
                // it to Chinese currency text. A null or non-numeric budget is caught and logged,
                // and bigMoney stays empty.
                bigMoney = NumberToCN.number2CNMontrayUnit(new BigDecimal(Double.parseDouble(tBProgramPlan.totalBudget) * 10000)); // 取出的数为万元，故作此运算
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The headline uses detailNum and totalBudget. The two category lines use
            // equipmentCount with equipmentBudget and suppliesCount with suppliesBudget. Each
            // value is concatenated as received, so a null prints as "null".
            String title = "本采购计划包含" + tBProgramPlan.detailNum + "项，预算总价为" + tBProgramPlan.totalBudget + "万元(人民币" + bigMoney + ")";
            String title1 = "当前共有" + tBProgramPlan.equipmentCount + "条信息，预算总额为" + tBProgramPlan.equipmentBudget + "万元";
            String title2 = "当前共有" + tBProgramPlan.suppliesCount + "条信息，预算总额为" + tBProgramPlan.suppliesBudget + "万元";

            purchaseDetail.setText(title);
            detailTitle.setText(title1);
            detailTitleW.setText(title2);
            // FilesGenerate builds the attachment entries into the projectFile container.
            FilesGenerate.generate(this, projectFile, planEntityResponse.data.attachment, null);
        }
    }
}
