/*
 * Shows the details of a plan review task. initData fetches an UpdateCheckEntity from one of two
 * endpoints, chosen by whether type is "havedone", and routes the result into setViewData.
 * setViewData passes showStatus and reason to the inherited actionControl, then fills in the
 * latest handling record, the per-purchase-type count table, the program plan summary and three
 * attachment containers. It also copies alreadyStatus and pickStatus into inherited fields and
 * makes the flow tracing view open the full record list. onClick opens the device or material
 * sub-detail screen for the same mId.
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
import com.galbeno.tenderee_zdj.entity.TBProcessReasonVo;
import com.galbeno.tenderee_zdj.entity.UpdateCheckEntity;
import com.galbeno.tenderee_zdj.utils.DateUtils;
import com.galbeno.tenderee_zdj.utils.NumberToCN;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 计划审查Activity
 * 计划审查的详情
 */

public class ReviewCheckActivity extends BasePurchaseActionActivity {

    private TextView mDeviceBtn;
    /**
     * Receives the planAttachment files; its wrapper planFilesLayout is shown or hidden together
     * with the other plan views according to showPlan.
     */
    private LinearLayout planFiles;
    private View planFilesLayout;
    private TextView mMaterialBtn;

    private TextView departName;
    private TextView replyTitle;
    private TextView planNo;
    private TextView planedYear;
    private TextView planType;
    private TextView planedTime;
    private TextView purchaseDetail;
    /**
     * A 4x4 table: the rows are the purchase types "甲供", "甲控", "自采" and "合计", and the columns are
     * equipment count, equipment budget, supplies count and supplies budget, each filled from the
     * countInfoList row with the matching purchaseType.
     */
    private TextView equipmentSupplyPlanNum, equipmentSupplyTotal, goodsSupplyPlanNum, goodsSupplyTotal,
            equipmentControlPlanNum, equipmentControlTotal, goodsControlPlanNum, goodsControlTotal,
            equipmentSelfMiningPlanNum, equipmentSelfMiningTotal, goodsSelfMiningPlanNum, goodsSelfMiningTotal,
            equipmentTotalPlanNum, equipmentTotalTotal, goodsTotalPlanNum, goodsTotallTotal;

    /**
     * planFile receives the programPlanContent files and replyFile receives the attachment files,
     * both through FilesGenerate.
     */
    private LinearLayout planFile, replyFile;
    private TextView mUploadDeviceNum;
    private TextView mUploadTotalDevice;
    private TextView mUploadMaterialNum;
    private TextView mUploadTotalMaterialNum;
    private TextView mUploadTotalNum;
    private TextView mUploadTotalTotalNum;
    /**
     * Summary sentences under the device and material buttons, built from the program plan's
     * counts and budgets.
     */
    private TextView mDeviceTv;
    private TextView mMaterialTv;
    /**
     * planFileLine and planFileLayout are hidden whenever showPlan is 0 and shown for any other
     * value.
     */
    private View planFileLine;
    private View planFileLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.layout_review_check;
    }

    @Override
    protected void findViews() {
        // The two buttons are kept only as locals because the activity itself is their listener,
        // and onClick tells them apart by view id.
        View deviceBtn = findViewById(R.id.mDeviceBtn);
        planFilesLayout = findViewById(R.id.planFilesLayout);
        planFiles = findViewById(R.id.planFiles);
        View materialBtn = findViewById(R.id.mMaterialBtn);
        deviceBtn.setOnClickListener(ReviewCheckActivity.this);
        materialBtn.setOnClickListener(ReviewCheckActivity.this);
        departName = findViewById(R.id.DepartName);
        replyTitle = findViewById(R.id.replyTitle);
        planNo = findViewById(R.id.planNo);
        planType = findViewById(R.id.planType);
        planedYear = findViewById(R.id.planedYear);
        planedTime = findViewById(R.id.planedTime);
        purchaseDetail = findViewById(R.id.purchaseDetail);
        equipmentSupplyPlanNum = findViewById(R.id.equipmentSupplyPlanNum);
        equipmentSupplyTotal = findViewById(R.id.equipmentSupplyTotal);
        goodsSupplyPlanNum = findViewById(R.id.goodsSupplyPlanNum);
        goodsSupplyTotal = findViewById(R.id.goodsSupplyTotal);
        equipmentControlPlanNum = findViewById(R.id.equipmentControlPlanNum);
        equipmentControlTotal = findViewById(R.id.equipmentControlTotal);
        goodsControlPlanNum = findViewById(R.id.goodsControlPlanNum);
        goodsControlTotal = findViewById(R.id.goodsControlTotal);
        equipmentSelfMiningPlanNum = findViewById(R.id.equipmentSelfMiningPlanNum);
        equipmentSelfMiningTotal = findViewById(R.id.equipmentSelfMiningTotal);
        goodsSelfMiningPlanNum = findViewById(R.id.goodsSelfMiningPlanNum);
        goodsSelfMiningTotal = findViewById(R.id.goodsSelfMiningTotal);
        equipmentTotalPlanNum = findViewById(R.id.equipmentTotalPlanNum);
        equipmentTotalTotal = findViewById(R.id.equipmentTotalTotal);
        goodsTotalPlanNum = findViewById(R.id.goodsTotalPlanNum);
        goodsTotallTotal = findViewById(R.id.goodsTotallTotal);
        planFile = findViewById(R.id.planFile);
        replyFile = findViewById(R.id.replyFile);
        findViewById(R.id.mDeviceBtn);
        findViewById(R.id.mMaterialBtn);
        mDeviceTv = findViewById(R.id.mDeviceTv);
        mMaterialTv = findViewById(R.id.mMaterialTv);
        planFileLine = findViewById(R.id.planFileLine);
        planFileLayout = findViewById(R.id.planFileLayout);
    }

    @Override
    public void initData() {
        // 待办/已办
        if (type != null && type.equals("havedone")) {
            // For done tasks the call carries mTaskId, maintype, keyWord and mId. Role id comes
            // before depart id here, while the other call takes depart id first, so each argument
            // list must keep to its own API method's order.
            APIWrapper.getAPIService().getUpdateCheckc(
                    AppApplication.getInstance().getUserName(),
                    AppApplication
                            .getInstance().getPasswrod(),
                    AppApplication
                            .getInstance().getRoleId(),
                    AppApplication
                            .getInstance().getDepartId(), mTaskId, "", maintype, keyWord, mId, null, 0, 0,"00")
                    .compose(new RxHelper<Response<UpdateCheckEntity>>(getString(R.string.loading))
                            .io_main(this))
                    .subscribe(new RxSubscriber<Response<UpdateCheckEntity>>(this) {
                        // The whole response goes to setViewData, which checks success and null
                        // data itself.
                        @Override
                        public void _onNext(Response<UpdateCheckEntity> updateCheckEntityResponse) {
                            setViewData(updateCheckEntityResponse);
                        }

                        @Override
                        public void _onError(String message) {

                        }

                    });
        } else {
            // For pending tasks the detail is looked up by mId alone, with "00", 1 and 15 as the
            // fixed last three arguments.
            APIWrapper.getAPIService()
                    .getUpdateCheck(
                            AppApplication.getInstance().getUserName(),
                            AppApplication
                                    .getInstance().getPasswrod(),
                            AppApplication
                                    .getInstance().getDepartId(),
                            AppApplication
                                    .getInstance().getRoleId(),
                            mId,
                            "00", 1, 15)
                    .compose(new RxHelper<Response<UpdateCheckEntity>>(getString(R.string.loading))
                            .io_main(this))
                    .subscribe(new RxSubscriber<Response<UpdateCheckEntity>>(this) {
                        @Override
                        public void _onNext(Response<UpdateCheckEntity> updateCheckEntityResponse) {
                            setViewData(updateCheckEntityResponse);
                        }

                        @Override
                        public void _onError(String message) {

                        }

                    });
        }
    }

    @Override
    public void onClick(View view) {
        // Both branches pass the same mId under the "id" extra, so each sub-screen loads the items
        // of this same plan.
        switch (view.getId()) {
            case R.id.mDeviceBtn:
                Intent intent = new Intent(ReviewCheckActivity.this, ReviewDetailsSubCheckDeviceActivity.class);
                intent.putExtra("id", mId);
                startActivity(intent);
                break;
            case R.id.mMaterialBtn:
                Intent intent2 = new Intent(ReviewCheckActivity.this, ReviewDetailsSubCheckMaterialActivity.class);
                intent2.putExtra("id", mId);
                startActivity(intent2);
                break;
        }
    }

    /**
     * Does nothing unless response.isSuccess() is true, and stops early on null data. Fields that
     * are absent in the response leave their views unchanged, so values shown earlier stay on
     * screen.
     */
    private void setViewData(final Response<UpdateCheckEntity> response) {
        if (response.isSuccess()) {
            if (response.data != null) {
                // actionControl runs before the null-data return, so it only ever sees non-null
                // data.
                actionControl(response.data.showStatus,response.data.reason);
            }
            if (response.data == null) return;
            // The department name comes from the launching Intent's extra, not from the response.
            departName.setText(getIntent().getStringExtra("extra2_details_createDepartName"));
            // Only the first entry of processReasonList is shown here as the latest handling step.
            // The full list is reached through flowTracing.
            if (response.data.processReasonList != null && response.data.processReasonList.size() > 0) {
                handler.setText(response.data.processReasonList.get(0).assignee);
                handlerDate.setText(DateUtils.timeStampToDate(response.data.processReasonList.get(0).endTime, "yyyy-MM-dd HH:mm"));
                // Only the two node names "通过" and "退回" change the opinion color; any other name
                // keeps the color the view already has.
                if (response.data.processReasonList.get(0).nodeName.equals("通过")) {
                    handlerOpinion.setTextColor(getResources().getColor(R.color.green_text_02));
                } else {
                    if (response.data.processReasonList.get(0).nodeName.equals("退回")) {
                        handlerOpinion.setTextColor(getResources().getColor(R.color.red_text_5f));
                    }
                }
                handlerExpain.setText(response.data.processReasonList.get(0).reason);
                handlerOpinion.setText(response.data.processReasonList.get(0).nodeName);
            }
            // The listener captures this response, so tapping later always shows the records from
            // the most recent load.
            flowTracing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ReviewCheckActivity.this, ProcessReasonListActivity.class);
                    // The list is cast to Serializable to pass it as an Intent extra, so the
                    // list's runtime type must be serializable. A null list is passed through as a
                    // null extra.
                    intent.putExtra("process", (Serializable) response.data.processReasonList);
                    startActivity(intent);
                }
            });


            // showPlan works as a flag: 0 hides the line, the plan file layout and the attachment
            // layout together, and any other value shows all three.
            if (response.data.showPlan == 0) {
                planFileLine.setVisibility(View.GONE);
                planFileLayout.setVisibility(View.GONE);
                planFilesLayout.setVisibility(View.GONE);
            } else {
                planFileLine.setVisibility(View.VISIBLE);
                planFileLayout.setVisibility(View.VISIBLE);
                planFilesLayout.setVisibility(View.VISIBLE);
            }

            // These are stored in inherited fields rather than shown, for the base class to use.
            mAlreadyStatus = response.data.alreadyStatus;
            mPickStatus = response.data.pickStatus;

            // replyTitle is only filled when countInfoList is present as well, not when plan alone
            // is non-null.
            if (response.data.plan != null && response.data.plan.countInfoList != null) {
                replyTitle.setText(response.data.plan.replyTitle);

                List<UpdateCheckEntity.CountInfoList> countInfoList = response.data.plan.countInfoList;
                // Rows whose purchaseType matches none of the four labels are skipped. If a label
                // appears twice, the later row overwrites the earlier one.
                for (int i = 0; i < countInfoList.size(); i++) {
                    if ("甲供".equals(countInfoList.get(i).purchaseType)) {
                        // Appending "" turns the count into a String, so setText shows it as text
                        // whatever the field's numeric type is.
                        equipmentSupplyPlanNum.setText(countInfoList.get(i).equipmentNum + "");
                        equipmentSupplyTotal.setText(countInfoList.get(i).equipmentBudget);
                        goodsSupplyPlanNum.setText(countInfoList.get(i).suppliesNum + "");
                        goodsSupplyTotal.setText(countInfoList.get(i).suppliesBudget);
                    } else if ("甲控".equals(countInfoList.get(i).purchaseType)) {
                        equipmentControlPlanNum.setText(countInfoList.get(i).equipmentNum + "");
                        equipmentControlTotal.setText(countInfoList.get(i).equipmentBudget);
                        goodsControlPlanNum.setText(countInfoList.get(i).suppliesNum + "");
                        goodsControlTotal.setText(countInfoList.get(i).suppliesBudget);
                    } else if ("自采".equals(countInfoList.get(i).purchaseType)) {
                        equipmentSelfMiningPlanNum.setText(countInfoList.get(i).equipmentNum + "");
                        equipmentSelfMiningTotal.setText(countInfoList.get(i).equipmentBudget);
                        goodsSelfMiningPlanNum.setText(countInfoList.get(i).suppliesNum + "");
                        goodsSelfMiningTotal.setText(countInfoList.get(i).suppliesBudget);
                    } else if ("合计".equals(countInfoList.get(i).purchaseType)) {
                        equipmentTotalPlanNum.setText(countInfoList.get(i).equipmentNum + "");
                        equipmentTotalTotal.setText(countInfoList.get(i).equipmentBudget);
                        goodsTotalPlanNum.setText(countInfoList.get(i).suppliesNum + "");
                        goodsTotallTotal.setText(countInfoList.get(i).suppliesBudget);
                    }
                }
            }


            UpdateCheckEntity.ProgramPlan program = response.data.programPlan;
            if (program != null) {
                planNo.setText(program.planNo);
                planedYear.setText(program.planYear);
                // planType and planQuarter are codes, so they are turned into display text through
                // ProjectSetOfValues under the keys "planType" and "planQuarter".
                planType.setText(ProjectSetOfValues.getValue("planType", program.planType));
                planedTime.setText(ProjectSetOfValues.getValue("planQuarter", program.planQuarter));
                String totalRmbMinR = "";
                try {
                    // totalBudget is given in units of ten thousand yuan, so it is multiplied by
                    // 10000 before the conversion to Chinese monetary text. For example, "12.5"
                    // becomes 125000.0.
                    totalRmbMinR = NumberToCN.number2CNMontrayUnit(new BigDecimal(Double.valueOf(program.totalBudget)
                            * 10000));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This sentence repeats the raw totalBudget string next to the converted amount,
                // so both readings of the budget appear side by side.
                String proDetail1 = "本采购计划包含" + program.detailNum + "项，" + "预算总价为" + program.totalBudget + "万元(人民币" + totalRmbMinR + ")";
                purchaseDetail.setText(proDetail1);
                String proDetail2 = "当前共有" + program.equipmentCount + "条信息，" + "预算总额为" + program.equipmentBudget + "万元";
                String proDetail3 = "当前共有" + program.suppliesCount + "条信息，" + "预算总额为" + program.suppliesBudget + "万元";
                mDeviceTv.setText(proDetail2);
                mMaterialTv.setText(proDetail3);

            }


            // Each attachment list is handed to FilesGenerate together with its own container; the
            // last argument is null in all three calls.
            FilesGenerate.generate(this, planFile, response.data.programPlanContent, null);
            FilesGenerate.generate(this, planFiles, response.data.planAttachment, null);
            FilesGenerate.generate(this, replyFile, response.data.attachment, null);
        }
    }
}
