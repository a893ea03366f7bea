/*
 * Shows the review details of a summary purchase plan together with its latest processing step.
 * initData picks the endpoint: for type "havedone" it calls getsummaryPlanDatagridc with the task,
 * business, maintype, keyword and mId values, and otherwise getsummaryPlanDatagrid with mId for
 * page 1 of 15. Both replies feed setViewData, which fills the plan header, budget summary, latest
 * handler record, flow-tracing link and attachments, and keeps the task plan list and status
 * values on fields. lookDetails then opens ReviewDetailsSubDeviceActivity with mId and that list.
 * Fields such as handler, flowTracing and mId are inherited.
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
import com.galbeno.tenderee_zdj.entity.TBProcessReasonVo;
import com.galbeno.tenderee_zdj.entity.TaskPlanSummaryPlanEntity;
import com.galbeno.tenderee_zdj.utils.DateUtils;
import com.galbeno.tenderee_zdj.utils.NumberToCN;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 审核信息
 */
public class ReviewDeviceActivity extends BasePurchaseActionActivity {

    private TextView planNo;
    private TextView planType;
    private TextView planedYear;
    private TextView planedTime;
    private TextView purchaseDetail;//采购计划详情
    private LinearLayout projectFile;
    private TextView lookDetails;
    private TextView detailTitle;

    /**
     * Holds the task plan rows from the last successful reply, which lookDetails forwards. It
     * stays an empty list until setViewData replaces it with data.taskPlan, and that value may be
     * null.
     */
    List<TaskPlanSummaryPlanEntity.TaskPlanEntity> taskPlanEntity = new ArrayList<>();
    private TextView departName;
    private List<TBProcessReasonVo> list = new ArrayList<>();

    /**
     * Binds the plan header, summary and attachment views from the layout; setViewData writes to
     * these fields, so they must be bound before a reply arrives.
     */
    @Override
    protected void findViews() {

        planNo = (TextView) findViewById(R.id.planNo);
        planType= (TextView) findViewById(R.id.planType);
        planedYear= (TextView) findViewById(R.id.planedYear);
        planedTime= (TextView) findViewById(R.id.planedTime);
        purchaseDetail= (TextView) findViewById(R.id.purchaseDetail);
        projectFile= (LinearLayout) findViewById(R.id.projectFile);
        lookDetails= (TextView) findViewById(R.id.lookDetails);
        detailTitle = (TextView) findViewById(R.id.detailTitle);
        departName = (TextView) findViewById(R.id.DepartName);
    }

    /**
     * Opens the device detail list, which pages through getsummaryPlanDatagrid itself using the
     * mId extra; the serialized taskPlanEntity travels in the same bundle. Tapping before any
     * reply arrives sends the initial empty list.
     */
    public void lookDetails(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("taskPlanEntity", (Serializable) taskPlanEntity);
        bundle.putString("mId",mId);
        Intent intent = new Intent(this, ReviewDetailsSubDeviceActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void initData() {

        // Type "havedone" selects getsummaryPlanDatagridc, which also takes the task id, business
        // id, maintype and keyword. A null type, or any other value, uses getsummaryPlanDatagrid
        // for page 1 of 15.
        if (type!=null && type.equals("havedone")){
            APIWrapper.getAPIService().getsummaryPlanDatagridc(AppApplication.getInstance().getUserName(),AppApplication.getInstance().getPasswrod(),
                    AppApplication.getInstance().getRoleId(),AppApplication.getInstance().getDepartId(),mTaskId,
                    mBizId,maintype,keyWord,mId,null,0,0)
                    .compose(new RxHelper<Response<TaskPlanSummaryPlanEntity>>(getString(R.string.loading)).io_main(this))
                    .subscribe(new RxSubscriber<Response<TaskPlanSummaryPlanEntity>>(this) {
                        @Override
                        public void _onNext(Response<TaskPlanSummaryPlanEntity> response) {
                            setViewData(response);
                    }
                        // No error handling is added for either request, and setViewData is not
                        // called, so the views keep their layout contents when a call fails.
                        @Override
                        public void _onError(String message) {
                }
            });
        }else{
            APIWrapper.getAPIService().getsummaryPlanDatagrid(AppApplication.getInstance().getUserName(),AppApplication.getInstance().getPasswrod(),
                    AppApplication.getInstance().getDepartId(),AppApplication.getInstance().getRoleId(),mId,1,15)
                    .compose(new RxHelper<Response<TaskPlanSummaryPlanEntity>>(getString(R.string.loading)).io_main(this))
                    .subscribe(new RxSubscriber<Response<TaskPlanSummaryPlanEntity>>(this) {
                        @Override
                        public void _onNext(Response<TaskPlanSummaryPlanEntity> response) {
                            setViewData(response);
                        }
                        @Override
                        public void _onError(String message) {
                        }
                    });
        }

    }

    private void setViewData(Response<TaskPlanSummaryPlanEntity> response) {
        // Nothing is updated unless the reply reports success and carries data.
        if (response.isSuccess()){
            if (response.data != null ){
                actionControl(response.data.showStatus,response.data.reason);

                // The department name comes from the launching intent's
                // extra2_details_createDepartName, not from the reply.
                departName.setText(getIntent().getStringExtra("extra2_details_createDepartName"));

                // Only the first processReasonList entry is shown: its assignee, its endTime
                // formatted as yyyy-MM-dd HH:mm, its reason, and its nodeName as the opinion text.
                if (response.data.processReasonList !=null && response.data.processReasonList.size() > 0){
                    handler.setText(response.data.processReasonList.get(0).assignee);
                    handlerDate.setText(DateUtils.timeStampToDate(response.data.processReasonList.get(0).endTime,"yyyy-MM-dd HH:mm"));
                    // 通过 colours the opinion green and 退回 colours it red; any other node name
                    // keeps the current text colour.
                    if (response.data.processReasonList.get(0).nodeName.equals("通过")) {
                        handlerOpinion.setTextColor(getResources().getColor(R.color.green_text_02));
                    }else if (response.data.processReasonList.get(0).nodeName.equals("退回")){
                        handlerOpinion.setTextColor(getResources().getColor(R.color.red_text_5f));
                    }
                    handlerExpain.setText(response.data.processReasonList.get(0).reason);
                    handlerOpinion.setText(response.data.processReasonList.get(0).nodeName);
                }
                // The listener is set again on each reply and captures that reply, so the
                // flow-tracing screen receives the full processReasonList of the latest one.
                flowTracing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ReviewDeviceActivity.this, ProcessReasonListActivity.class);
                        intent.putExtra("process", (Serializable) response.data.processReasonList);
                        startActivity(intent);
                    }
                });

                // The status values go to inherited fields, and taskPlan is kept for lookDetails.
                mAlreadyStatus = response.data.alreadyStatus;
                mPickStatus = response.data.pickStatus;
                TaskPlanSummaryPlanEntity.SummaryPlanEntity summaryPlan = response.data.summaryPlan;
                taskPlanEntity = response.data.taskPlan;

                if (summaryPlan!=null){

                    planNo.setText(summaryPlan.planNo !=null ? summaryPlan.planNo:"");
                    planedYear.setText(summaryPlan.planYear!=null ? summaryPlan.planYear:"");
                    // Quarter and type codes are shown through ProjectSetOfValues lookups under
                    // the planQuarter and planType keys rather than as raw codes.
                    planedTime.setText(ProjectSetOfValues.getValue("planQuarter", summaryPlan.planQuarter));
                    planType.setText(ProjectSetOfValues.getValue("planType", summaryPlan.planType));

                    String purchaseInfo = "";

                    // money stays empty if totalBudget is null or not a number, because the parse
                    // error is caught and only printed.
                    String money = "";
                    try {
                        // totalBudget is in 万元, so it is scaled by 10000 to yuan before NumberToCN
                        // turns it into Chinese monetary wording; e.g. "12.5" becomes 125000.
                        money = NumberToCN.number2CNMontrayUnit(new BigDecimal(Double.parseDouble(summaryPlan.totalBudget) * 10000));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String totalBudget = summaryPlan.totalBudget;


                    // With detailNum "3" and totalBudget "12.5", this reads
                    // 本采购计划包含3项，预算总价为12.5万元(人民币…), with the converted amount inside the brackets.
                    // A null detailNum leaves the count blank.
                    purchaseInfo = "本采购计划包含" + (summaryPlan.detailNum!=null ? summaryPlan.detailNum:"") + "项，预算总价为" + totalBudget + "万元(人民币"+money+")";

                    purchaseDetail.setText(purchaseInfo);
                    // The list heading repeats the same count and budget in a shorter form.
                    detailTitle.setText("当前共有"+(summaryPlan.detailNum!=null ? summaryPlan.detailNum:"")+"条信息，预算总额为"+totalBudget+"万元");
                }

                // The attachments from the reply are handed to FilesGenerate together with the
                // projectFile container; this runs even when summaryPlan is null.
                FilesGenerate.generate(this,projectFile,response.data.attachment, null);
            }

        }
    }


    /**
     * Supplies layout_review_device, whose ids findViews looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.layout_review_device;
    }
}
