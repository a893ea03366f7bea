/*
 * Shows a purchase-plan summary for review. initData requests the plan data once, and on success
 * it passes the status to actionControl and fills the plan number, year and quarter label. It then
 * builds budget sentences, including the total converted to a Chinese capital amount, and attaches
 * two file lists. findViews registers this activity as the click handler for the two detail links.
 * onClick opens the device or material detail page and passes mId under the key "id".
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
import com.galbeno.tenderee_zdj.engine.http.RxSubscriber;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.TaskPlanSummaryPlanEntity;
import com.galbeno.tenderee_zdj.utils.NumberToCN;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;

/**
 * 审阅考察
 * 本页面作废
 */
@Deprecated
public class ReviewExamineActivity extends BaseReviewActionActivity {
    /**
     * Tappable link that opens the device detail page.
     */
    private TextView equipmentPlanDetail;
    /**
     * Tappable link that opens the material detail page.
     */
    private TextView goodsPlanDetail;
    /**
     * Shows the sentence with the supplies count and budget.
     */
    private TextView detailTitleW;
    /**
     * Shows the sentence with the equipment count and budget.
     */
    private TextView detailTitle;
    private TextView planStyle;
    private LinearLayout planFile;
    private TextView replyFile;
    private TextView planNo;
    private TextView planedYear;
    private TextView planedTime;
    /**
     * Shows the sentence with the plan's item count and its total budget in words.
     */
    private TextView purchaseDetail;
    /**
     * Receives both the attachment list and the programPlanContent list.
     */
    private LinearLayout projectFile;

    //设备
    private TextView equipmentSupplyPlanNum;
    private TextView equipmentSupplyTotal;
    private TextView equipmentControlPlanNum;
    private TextView equipmentControlTotal;
    private TextView equipmentSelfMiningPlanNum;
    private TextView equipmentSelfMiningTotal;
    private TextView equipmentTotalPlanNum;
    private TextView equipmentTotalTotal;
    //物资
    private TextView goodsSupplyPlanNum;
    private TextView goodsSupplyTotal;
    private TextView goodsControlPlanNum;
    private TextView goodsControlTotal;
    private TextView goodsSelfMiningPlanNum;
    private TextView goodsSelfMiningTotal;
    private TextView goodsTotalPlanNum;
    private TextView goodsTotallTotal;
    private TextView mUploadDeviceNum;
    private TextView mUploadMaterialNum;
    private TextView mUploadTotalNum;
    private TextView mUploadTotalDevice;
    private TextView mUploadTotalMaterialNum;
    private TextView mUploadTotalTotalNum;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_review_examine;
    }
    @Override
    public void initData() {
        // The plan is looked up by mId. The fixed arguments "00", 1 and 15 are sent as they are.
        APIWrapper.getAPIService().getSecondIssuedDatagrid(AppApplication.getInstance().getUserName(),
                AppApplication.getInstance().getPasswrod(),
                AppApplication.getInstance().getDepartId(),
                AppApplication.getInstance().getRoleId(), mId, "00", 1, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<TaskPlanSummaryPlanEntity>>(this) {
                    @Override
                    public void _onNext(Response<TaskPlanSummaryPlanEntity> response) {
                        if (response.isSuccess()) {
                            if (null != response.data) {
                                // actionControl runs as soon as data exists, before tBProgramPlan
                                // is checked, so the action state is set even when the plan itself
                                // is absent.
                                actionControl(response.data.showStatus,response.data.reason);
                            }

                            // Stops when there is no data, so none of the plan fields below is
                            // touched.
                            if (null == response.data) return;
                            TaskPlanSummaryPlanEntity.TBProgramPlanEntity tBProgramPlan = response.data.tBProgramPlan;
                            if (null != tBProgramPlan) {
                                planNo.setText(tBProgramPlan.planNo);
                                planedYear.setText(tBProgramPlan.planYear);
                                // The raw quarter code is mapped to a display label through the
                                // "planQuarter" set in ProjectSetOfValues.
                                planedTime.setText(ProjectSetOfValues.getValue("planQuarter", tBProgramPlan.planQuarter));

                                // Stays empty when the conversion below fails, so the sentence
                                // then ends in "(人民币)" with no amount.
                                String capital = "";
                                try {
                                    // totalBudget is in units of ten thousand yuan and is scaled
                                    // to yuan before conversion. For example, "12.5" becomes 12.5
                                    // × 10000 = 125000. A null or non-numeric value throws, and
                                    // the exception is caught and only printed.
                                    capital = NumberToCN.number2CNMontrayUnit(new BigDecimal(Double.parseDouble(tBProgramPlan.totalBudget) * 10000));
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                               // The values are concatenated as they come, so a null count or
                               // budget shows up as the text "null" in the sentence.
                               String purchase = "本采购计划包含"+tBProgramPlan.detailNum+"项，预算总价为"+tBProgramPlan.totalBudget+"万元(人民币" + capital + ")";
                               // The equipment sentence goes to detailTitle and the supplies
                               // sentence (item2) goes to detailTitleW.
                               String item = "当前共有"+tBProgramPlan.equipmentCount+"条信息，预算总额为"+tBProgramPlan.equipmentBudget+"万元";
                               String item2 = "当前共有"+tBProgramPlan.suppliesCount+"条信息，预算总额为"+tBProgramPlan.suppliesBudget+"万元";

                                purchaseDetail.setText(purchase);
                                detailTitle.setText(item);
                                detailTitleW.setText(item2);

                                // Both lists target the same container, projectFile. They are
                                // generated only when tBProgramPlan is present.
                                FilesGenerate.generate(ReviewExamineActivity.this,projectFile,response.data.attachment,null);
                                FilesGenerate.generate(ReviewExamineActivity.this,projectFile,response.data.programPlanContent,null);
                            }
                        }
                    }

                    @Override
                    public void _onError(String msg) {

                    }
                });
    }


    @Override
    protected void findViews() {
        equipmentPlanDetail = (TextView) findViewById(R.id.equipmentPlanDetail);
        // The activity itself is the listener, and clicks are handled in onClick below.
        equipmentPlanDetail.setOnClickListener(this);
        goodsPlanDetail = (TextView) findViewById(R.id.goodsPlanDetail);
        detailTitleW = (TextView) findViewById(R.id.detailTitleW);
        detailTitle = (TextView) findViewById(R.id.detailTitle);
        goodsPlanDetail.setOnClickListener(this);
        planStyle = (TextView) findViewById(R.id.planStyle);
        planFile = (LinearLayout) findViewById(R.id.planFile);
        replyFile = (TextView) findViewById(R.id.replyFile);
        equipmentPlanDetail = (TextView) findViewById(R.id.equipmentPlanDetail);
        goodsPlanDetail = (TextView) findViewById(R.id.goodsPlanDetail);
        planNo = (TextView) findViewById(R.id.planNo);
        planedYear = (TextView) findViewById(R.id.planedYear);
        planedTime = (TextView) findViewById(R.id.planedTime);
        purchaseDetail = (TextView) findViewById(R.id.purchaseDetail);
        projectFile = (LinearLayout) findViewById(R.id.projectFile);
        equipmentSupplyPlanNum = (TextView) findViewById(R.id.equipmentSupplyPlanNum);
        equipmentSupplyTotal = (TextView) findViewById(R.id.equipmentSupplyTotal);
        goodsSupplyPlanNum = (TextView) findViewById(R.id.goodsSupplyPlanNum);
        goodsSupplyTotal = (TextView) findViewById(R.id.goodsSupplyTotal);
        equipmentControlPlanNum = (TextView) findViewById(R.id.equipmentControlPlanNum);
        equipmentControlTotal = (TextView) findViewById(R.id.equipmentControlTotal);
        goodsControlPlanNum = (TextView) findViewById(R.id.goodsControlPlanNum);
        goodsControlTotal = (TextView) findViewById(R.id.goodsControlTotal);
        equipmentSelfMiningPlanNum = (TextView) findViewById(R.id.equipmentSelfMiningPlanNum);
        equipmentSelfMiningTotal = (TextView) findViewById(R.id.equipmentSelfMiningTotal);
        goodsSelfMiningPlanNum = (TextView) findViewById(R.id.goodsSelfMiningPlanNum);
        goodsSelfMiningTotal = (TextView) findViewById(R.id.goodsSelfMiningTotal);
        equipmentTotalPlanNum = (TextView) findViewById(R.id.equipmentTotalPlanNum);
        equipmentTotalTotal = (TextView) findViewById(R.id.equipmentTotalTotal);
        goodsTotalPlanNum = (TextView) findViewById(R.id.goodsTotalPlanNum);
        goodsTotallTotal = (TextView) findViewById(R.id.goodsTotallTotal);
    }

    @Override
    public void onClick(View v) {
        // Only the two detail links are handled; a click from any other view does nothing.
        switch (v.getId()) {
            case R.id.equipmentPlanDetail:        //设备&采购=》设备
                Intent intent = new Intent(this, ReviewDetailsSubCheckDeviceActivity.class);
                // The detail page receives the same mId that was used to load this summary.
                intent.putExtra("id", mId);
                startActivity(intent);
                break;
            case R.id.goodsPlanDetail:            //设备&采购=》物资
                Intent intent2 = new Intent(this, ReviewDetailsSubCheckMaterialActivity.class);
                intent2.putExtra("id", mId);
                startActivity(intent2);

                break;
        }
    }
}
