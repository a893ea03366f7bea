/*
 * Shows one summarized purchase plan for review. initData requests the plan from the API service
 * and hands each successful response to setViewData. setViewData fills the plan number, year,
 * quarter, type, budget sentences and attachment list, and wires the inherited review widgets. The
 * inherited type field picks the endpoint: "havedone" selects the variant that also sends task and
 * business ids. findViews must run before any response arrives, because setViewData writes
 * straight into the views it binds. lookDetails passes the task list kept from the last response
 * to ReviewDetailsSubMaterialActivity.
 */
package com.galbeno.tenderee_zdj.ui;

import android.content.Intent;
import android.os.Bundle;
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
import java.util.List;

public class ReviewMaterialActivity extends BasePurchaseActionActivity {
    private TextView planNo;
    private TextView planType;
    private TextView planedYear;
    private TextView planedTime;
    private TextView purchaseDetail;
    private TextView departName;
    private LinearLayout projectFile;
    private TextView detailTitle;
    /**
     * Holds the task list from the latest response that carried a summaryPlan. It stays null until
     * then, so lookDetails may forward null.
     */
    private List<TaskPlanSummaryPlanEntity.TaskPlanEntity> taskPlanEntity = null;
    private TextView mLookDeviceDetails;
    private TextView mLookMaterialDetails;


    @Override
    protected int getLayoutId() {
        return R.layout.layout_review_material;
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
        mLookDeviceDetails = (TextView) findViewById(R.id.mLookDeviceDetails);
        mLookMaterialDetails = (TextView) findViewById(R.id.mLookMaterialDetails);
        departName = (TextView) findViewById(R.id.DepartName);
    }

    /**
     * Packs the stored task list and the inherited mId into a Bundle under "taskPlanEntity" and
     * "mId", then opens ReviewDetailsSubMaterialActivity. The View argument is not read.
     */
    public void lookDetails(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("taskPlanEntity", (Serializable) taskPlanEntity);
        bundle.putString("mId", mId);
        Intent intent = new Intent(this, ReviewDetailsSubMaterialActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    @Override
    public void initData() {
        // Both branches wrap the call with RxHelper, given the loading string, through io_main,
        // and route the result to setViewData. In the "havedone" call the role id comes before the
        // depart id, and in the other call after it, so keep each call's order when editing. This
        // branch also sends mTaskId, mBizId, maintype, keyWord, a null and two zeros.
        if (type != null && type.equals("havedone")) {
            APIWrapper.getAPIService().getsummaryPlanDatagridc(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod(), AppApplication.getInstance().getRoleId(),
                    AppApplication.getInstance().getDepartId(), mTaskId, mBizId, maintype, keyWord, mId, null, 0, 0)
                    .compose(new RxHelper<TaskPlanSummaryPlanEntity>(getString(R.string.loading)).io_main(this))
                    .subscribe(new RxSubscriber<Response<TaskPlanSummaryPlanEntity>>(this) {
                        @Override
                        public void _onNext(Response<TaskPlanSummaryPlanEntity> summaryPlanEntityResponse) {
                            setViewData(summaryPlanEntityResponse);
                        }

                        @Override
                        public void _onError(String e) {
                        }
                    });
        } else {
            // The non-"havedone" path sends only the user, password, depart and role ids, mId, and
            // the fixed arguments 1 and 15.
            APIWrapper.getAPIService().getsummaryPlanDatagrid(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod(), AppApplication.getInstance().getDepartId(),AppApplication.getInstance().getRoleId(), mId, 1, 15)
                    .compose(new RxHelper<TaskPlanSummaryPlanEntity>(getString(R.string.loading)).io_main(this))
                    .subscribe(new RxSubscriber<Response<TaskPlanSummaryPlanEntity>>(this) {
                        @Override
                        public void _onNext(Response<TaskPlanSummaryPlanEntity> summaryPlanEntityResponse) {
                            setViewData(summaryPlanEntityResponse);
                        }

                        @Override
                        public void _onError(String e) {

                        }
                    });
        }

    }

    private void setViewData(final Response<TaskPlanSummaryPlanEntity> summaryPlanEntityResponse) {
        // Nothing on screen changes unless the response reports success and carries data. A failed
        // or empty response leaves every view as it was.
        if (summaryPlanEntityResponse.isSuccess() && summaryPlanEntityResponse.data != null) {

            actionControl(summaryPlanEntityResponse.data.showStatus, summaryPlanEntityResponse.data.reason);
            // The department name comes from the launching intent's
            // "extra2_details_createDepartName" extra, not from the response.
            departName.setText(getIntent().getStringExtra("extra2_details_createDepartName"));

            if (summaryPlanEntityResponse.data.processReasonList != null && summaryPlanEntityResponse.data.processReasonList.size() > 0) {
                // Only the first entry of processReasonList fills the handler, date, explanation
                // and opinion views. Its endTime timestamp is formatted with the pattern
                // yyyy-MM-dd HH:mm, which gives a 24-hour clock.
                handler.setText(summaryPlanEntityResponse.data.processReasonList.get(0).assignee);
                handlerDate.setText(DateUtils.timeStampToDate(summaryPlanEntityResponse.data.processReasonList.get(0).endTime, "yyyy-MM-dd HH:mm"));
                // The opinion text turns green for "通过" (passed) and red for "退回" (returned). Any
                // other node name keeps the view's current color, which may have been set by an
                // earlier response.
                if (summaryPlanEntityResponse.data.processReasonList.get(0).nodeName.equals("通过")) {
                    handlerOpinion.setTextColor(getResources().getColor(R.color.green_text_02));
                } else if (summaryPlanEntityResponse.data.processReasonList.get(0).nodeName.equals("退回")) {
                    handlerOpinion.setTextColor(getResources().getColor(R.color.red_text_5f));
                }
                handlerExpain.setText(summaryPlanEntityResponse.data.processReasonList.get(0).reason);
                handlerOpinion.setText(summaryPlanEntityResponse.data.processReasonList.get(0).nodeName);
            }
            // The listener captures this response, so tapping flow tracing sends the
            // processReasonList of the last successful response to ProcessReasonListActivity, even
            // when that list is empty or null. Each new successful response replaces the previous
            // listener.
            flowTracing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ReviewMaterialActivity.this, ProcessReasonListActivity.class);
                    intent.putExtra("process", (Serializable) summaryPlanEntityResponse.data.processReasonList);
                    startActivity(intent);
                }
            });
            // These status fields are copied before the summaryPlan check, so they update even
            // when the plan is missing and the method returns early.
            mAlreadyStatus = summaryPlanEntityResponse.data.alreadyStatus;
            mPickStatus = summaryPlanEntityResponse.data.pickStatus;
            TaskPlanSummaryPlanEntity.SummaryPlanEntity tBProgramPlan = summaryPlanEntityResponse.data.summaryPlan;
            if (tBProgramPlan == null) return;
            // This is read only after the null check, so a response without a summaryPlan keeps
            // the previous task list.
            taskPlanEntity = summaryPlanEntityResponse.data.taskPlan;
            planNo.setText(tBProgramPlan.planNo);
            planedYear.setText(tBProgramPlan.planYear);
            planedTime.setText(ProjectSetOfValues.getValue("planQuarter", tBProgramPlan.planQuarter));
            planedTime.setText(ProjectSetOfValues.getValue("planQuarter", tBProgramPlan.planQuarter));
            planType.setText(ProjectSetOfValues.getValue("planType", tBProgramPlan.planType));
            String bigMoney = "";
            try {
                // Worked example: a totalBudget of "12.5" becomes 125000.0 and NumberToCN turns it
                // into Chinese currency text. A null or non-numeric value throws inside
                // parseDouble; the catch logs it and bigMoney stays empty, which leaves empty
                // parentheses in the title.
                bigMoney = NumberToCN.number2CNMontrayUnit(new BigDecimal(Double.parseDouble(tBProgramPlan.totalBudget) * 10000)); // 取出的数为万元，故作此运算
            } catch (Exception e) {
                e.printStackTrace();
            }
            String totalBudget = tBProgramPlan.totalBudget;
            // detailNum and totalBudget are concatenated as received, so a null field prints as
            // "null". purchaseDetail gets the long sentence with the Chinese amount, and
            // detailTitle gets the shorter count-and-total line.
            String title = "本采购计划包含" + tBProgramPlan.detailNum + "项，预算总价为" + totalBudget + "万元(人民币" + bigMoney + ")";
            String title1 = "当前共有" + tBProgramPlan.detailNum + "条信息，预算总额为" + totalBudget + "万元";

            purchaseDetail.setText(title);
            detailTitle.setText(title1);
            // FilesGenerate builds the attachment entries into the projectFile container.
            FilesGenerate.generate(this, projectFile, summaryPlanEntityResponse.data.attachment, null);
        }
    }
}
