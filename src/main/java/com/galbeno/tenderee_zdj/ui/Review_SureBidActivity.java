/*
 * Shows a tender's winning-bid result for review, fills two containers with per-pack cards and
 * per-department opinion tables, and submits an approve or return decision. initData picks one of
 * two detail requests based on the inherited type field, and both replies go to setViewData.
 * setViewData first calls reviewAction to choose which review controls appear. It then fills the
 * handler block from the first process-reason entry, binds the history link and builds the dynamic
 * rows. The allow and cancel callbacks both go through review, whose reply code leads to a
 * selection dialog, a confirmation that closes the screen, or a toast. testData runs the same
 * filling logic on the embedded sample JSON, and the ids, message box and review views it relies
 * on are inherited fields.
 */
package com.galbeno.tenderee_zdj.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.engine.FilesGenerate;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.engine.http.RxHelper;
import com.galbeno.tenderee_zdj.engine.http.RxSubscriber;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.WinningBidderDetailEntity;
import com.galbeno.tenderee_zdj.entity.WinningResultAuditEntity;
import com.galbeno.tenderee_zdj.event.Updatafrag;
import com.galbeno.tenderee_zdj.event.UpdateNumEvent;
import com.galbeno.tenderee_zdj.ui.dialog.ReviewSureBidDepartDialog;
import com.galbeno.tenderee_zdj.ui.dialog.ReviewSureBidUserDialog;
import com.galbeno.tenderee_zdj.utils.DateUtils;
import com.galbeno.tenderee_zdj.utils.GsonUtils;
import com.galbeno.tenderee_zdj.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class Review_SureBidActivity extends BaseReviewActionActivity {

    // Sample data used by testData()
    private String json = "{\"tenderType\": \"tendering\",\"tenderName\": \"示例单位测试007采购项目\",\"tenderNo\": \"TENDER-0104/JZ/042-18143\"," +
            "\"packBidInfos\": [{\"bidNum\": 8,\"cgUploadFiles\": null,\"packMatter\": [{\"purchaseNum\": \"8\",\"specifications\": \"22\",\"deviceName\": \"重型载货汽车（30t以上）\",\"unit\": \"124\",\"deliveryAdress\": \"北京市东城区\"," +
            "\"deliveryDate\": \"2018-10-18\",\"productName\": \"办公设备\",\"deviceCode\": \"4001001\"}],\"packNo\": \"TENDER-0104/JZ/042-18143\"}, {\"bidNum\": 8,\"cgUploadFiles\": null,\"packMatter\": [" +
            "{\"purchaseNum\": \"8\",\"specifications\": \"22\",\"deviceName\": \"重型载货汽车（30t以上）\",\"unit\": \"124\",\"deliveryAdress\": \"北京市东城区\",\"deliveryDate\": \"2018-10-18\",\"productName\": " +
            "\"办公设备\",\"deviceCode\": \"4001001\"}],\"packNo\": \"TENDER-0104/JZ/042-18143\"}, {\"bidNum\": 8,\"cgUploadFiles\": null,\"packMatter\": [{\"purchaseNum\": \"8\",\"specifications\": " +
            "\"22\",\"deviceName\": \"重型载货汽车（30t以上）\",\"unit\": \"124\",\"deliveryAdress\": \"北京市东城区\",\"deliveryDate\": \"2018-10-18\",\"productName\": \"办公设备\",\"deviceCode\": \"4001001\"}]," +
            "\"packNo\": \"TENDER-0104/JZ/042-18143\"}],\"permissionStatusMap\": {\"model\": \"02\",\"labelReason\": \"fdsafdsaf\"},\"mobileDepartPackInfos\": [{\"deaprtName\": \"示例单位\",\"authorityLevel\": \"01\"," +
            "\"mobileAuditResults\": [],\"packSupplierInfoList\": [{\"supplementOpinion\": \"AAAAAAAAAAAAA_SOS_\",\"supplierNameArr\": \"同意 供应商甲,供应商乙,AAAAAAAAAAAAA\",\"packNo\": \"TENDER-0104/JZ/042-18143\"}," +
            "{\"supplementOpinion\": \"AAAAAAAAAAAAA_SOS_\",\"supplierNameArr\": \"同意 供应商甲,供应商乙,AAAAAAAAAAAAA\",\"packNo\": \"TENDER-0104/JZ/042-18143\"}," +
            "{\"supplementOpinion\": \"AAAAAAAAAAAAA_SOS_\",\"supplierNameArr\": \"同意 供应商甲,供应商乙,AAAAAAAAAAAAA\",\"packNo\": \"TENDER-0104/JZ/042-18143\"}]," +
            "\"calibrationReport\": [],\"calibrationAuditOpinion\": [],\"descriptionFile\": [{\"cgformId\": \"2c9048bb67346a75016734ead3190013\",\"cgformName\": \"t_b_winning_result_detail\",\"cgformField\": \"introduction\"," +
            "\"attachmentPath\": \"http://203.0.113.5:8088/platform/cgUploadController.do?downLoadFileApp&objId=2c9048bb67346a75016734eb78fa0023\",\"note\": null,\"attachmenttitle\": \"示例附件181120\",\"attachmentcontent\": null," +
            "\"extend\": \"doc\",\"swfpath\": null,\"userId\": null,\"businessKey\": null,\"createdate\": 1542781106000,\"subclassname\": null,\"realpath\": \"upload/files/20181121141826E5mxMJQp.doc\",\"id\": \"2c9048bb67346a75016734eb78fa0023\"}]," +
            "\"title\": \"定标审核意见(成员公司)\",\"jump\": null,\"online\": \"01\"}, {\"deaprtName\": \"示例单位\",\"authorityLevel\": \"00\",\"mobileAuditResults\": [],\"packSupplierInfoList\": [{\"supplementOpinion\": " +
            "\"AAAAAAAAAAAAA_SOS_\",\"supplierNameArr\": \"同意 供应商甲,供应商乙,AAAAAAAAAAAAA\",\"packNo\": \"TENDER-0104/JZ/042-18143\"}]," +
            "\"calibrationReport\": [],\"calibrationAuditOpinion\": [],\"descriptionFile\": [{\"cgformId\": \"2c9048bb67346a75016734ead3190013\",\"cgformName\": \"t_b_winning_result_detail\"," +
            "\"cgformField\": \"introduction\",\"attachmentPath\": \"http://203.0.113.5:8088/platform/cgUploadController.do?downLoadFileApp&objId=2c9048bb67346a75016734eb78fa0023\",\"note\": null," +
            "\"attachmenttitle\": \"示例附件181120\",\"attachmentcontent\": null,\"extend\": \"doc\",\"swfpath\": null,\"userId\": null,\"businessKey\": null,\"createdate\": 1542781106000," +
            "\"subclassname\": null,\"realpath\": \"upload/files/20181121141826E5mxMJQp.doc\",\"id\": \"2c9048bb67346a75016734eb78fa0023\"}],\"title\": \"定标审核意见(成员公司)\",\"jump\": null,\"online\": \"01\"}," +
            " {\"deaprtName\": \"示例单位\",\"authorityLevel\": \"00\",\"mobileAuditResults\": [],\"packSupplierInfoList\": [{\"supplementOpinion\": \"AAAAAAAAAAAAA_SOS_\",\"supplierNameArr\": " +
            "\"同意 供应商甲,供应商乙,AAAAAAAAAAAAA\",\"packNo\": \"TENDER-0104/JZ/042-18143\"}],\"calibrationReport\": [],\"calibrationAuditOpinion\": []," +
            "\"descriptionFile\": [{\"cgformId\": \"2c9048bb67346a75016734ead3190013\",\"cgformName\": \"t_b_winning_result_detail\",\"cgformField\": \"introduction\",\"attachmentPath\": \"http://203.0.113.5:8088" +
            "/platform/cgUploadController.do?downLoadFileApp&objId=2c9048bb67346a75016734eb78fa0023\",\"note\": null,\"attachmenttitle\": \"示例附件181120\",\"attachmentcontent\": null,\"extend\": \"doc\",\"swfpath\": null," +
            "\"userId\": null,\"businessKey\": null,\"createdate\": 1542781106000,\"subclassname\": null,\"realpath\": \"upload/files/20181121141826E5mxMJQp.doc\",\"id\": \"2c9048bb67346a75016734eb78fa0023\"}]," +
            "\"title\": \"定标审核意见(成员公司)\",\"jump\": null,\"online\": \"01\"}, {\"deaprtName\": \"示例单位\",\"authorityLevel\": \"01\",\"mobileAuditResults\": [],\"packSupplierInfoList\": [{\"supplementOpinion\": " +
            "\"AAAAAAAAAAAAA_SOS_\",\"supplierNameArr\": \"同意 供应商甲,供应商乙,AAAAAAAAAAAAA\",\"packNo\": \"TENDER-0104/JZ/042-18143\"}],\"calibrationReport\": []," +
            "\"calibrationAuditOpinion\": [],\"descriptionFile\": [{\"cgformId\": \"2c9048bb67346a75016734ead3190013\",\"cgformName\": \"t_b_winning_result_detail\",\"cgformField\": \"introduction\"," +
            "\"attachmentPath\": \"http://203.0.113.5:8088/platform/cgUploadController.do?downLoadFileApp&objId=2c9048bb67346a75016734eb78fa0023\",\"note\": null,\"attachmenttitle\": \"示例附件181120\",\"attachmentcontent\": null," +
            "\"extend\": \"doc\",\"swfpath\": null,\"userId\": null,\"businessKey\": null,\"createdate\": 1542781106000,\"subclassname\": null,\"realpath\": \"upload/files/20181121141826E5mxMJQp.doc\",\"id\": \"2c9048bb67346a75016734eb78fa0023\"}]," +
            "\"title\": \"定标审核意见(成员公司)\",\"jump\": null,\"online\": \"01\"}, {\"deaprtName\": \"示例单位\",\"authorityLevel\": \"01\",\"mobileAuditResults\": [],\"packSupplierInfoList\": [{\"supplementOpinion\": " +
            "\"AAAAAAAAAAAAA_SOS_\",\"supplierNameArr\": \"同意 供应商甲,供应商乙,AAAAAAAAAAAAA\",\"packNo\": \"TENDER-0104/JZ/042-18143\"}],\"calibrationReport\": []," +
            "\"calibrationAuditOpinion\": [],\"descriptionFile\": [{\"cgformId\": \"2c9048bb67346a75016734ead3190013\",\"cgformName\": \"t_b_winning_result_detail\",\"cgformField\": \"introduction\"," +
            "\"attachmentPath\": \"http://203.0.113.5:8088/platform/cgUploadController.do?downLoadFileApp&objId=2c9048bb67346a75016734eb78fa0023\",\"note\": null,\"attachmenttitle\": \"示例附件181120\"," +
            "\"attachmentcontent\": null,\"extend\": \"doc\",\"swfpath\": null,\"userId\": null,\"businessKey\": null,\"createdate\": 1542781106000,\"subclassname\": null,\"realpath\": \"upload/files/20181121141826E5mxMJQp.doc\"," +
            "\"id\": \"2c9048bb67346a75016734eb78fa0023\"}],\"title\": \"定标审核意见(成员公司)\",\"jump\": null,\"online\": \"01\"}, {\"deaprtName\": \"示例单位\",\"authorityLevel\": \"02\"," +
            "\"mobileAuditResults\": [],\"packSupplierInfoList\": [{\"supplementOpinion\": \"AAAAAAAAAAAAA_SOS_\",\"supplierNameArr\": \"同意 供应商甲,供应商乙," +
            "AAAAAAAAAAAAA\",\"packNo\": \"TENDER-0104/JZ/042-18143\"}, {\"supplementOpinion\": \"AAAAAAAAAAAAA_SOS_\",\"supplierNameArr\": \"同意 供应商甲,供应商乙," +
            "AAAAAAAAAAAAA\",\"packNo\": \"TENDER-0104/JZ/042-18143\"}, {\"supplementOpinion\": \"AAAAAAAAAAAAA_SOS_\",\"supplierNameArr\": \"同意 供应商甲,供应商乙," +
            "AAAAAAAAAAAAA\",\"packNo\": \"TENDER-0104/JZ/042-18143\"}],\"calibrationReport\": [],\"calibrationAuditOpinion\": [],\"descriptionFile\": [{\"cgformId\": \"2c9048bb67346a75016734ead3190013\",\"cgformName\": \"t_b_winning_result_detail\"," +
            "\"cgformField\": \"introduction\",\"attachmentPath\": \"http://203.0.113.5:8088/platform/cgUploadController.do?downLoadFileApp&objId=2c9048bb67346a75016734eb78fa0023\",\"note\": null,\"attachmenttitle\": \"示例附件181120\",\"attachmentcontent\": null," +
            "\"extend\": \"doc\",\"swfpath\": null,\"userId\": null,\"businessKey\": null,\"createdate\": 1542781106000,\"subclassname\": null,\"realpath\": \"upload/files/20181121141826E5mxMJQp.doc\",\"id\": \"2c9048bb67346a75016734eb78fa0023\"}]," +
            "\"title\": \"定标审核意见(成员公司)\",\"jump\": null,\"online\": \"01\"}]}";

    /**
     * Container that receives one inflated card per pack; cards are appended and never removed
     * here, so each fill adds to whatever the container already holds.
     */
    private LinearLayout mPackLayout;
    /**
     * Container for the per-department opinion tables, appended in authority-level order by both
     * fill routines.
     */
    private LinearLayout mCompanyLayout;

    /**
     * Opens the supplier screen through the inherited gotoActivity helper; the public method
     * taking a single View has the form an XML onClick attribute requires.
     */
    public void gotoSupplier(View view) {
        gotoActivity(SupplierSub_BidActivity.class);
    }

    /**
     * Binds the two row containers; setViewData and testData add children to them, so this lookup
     * must already have run before either fills the screen or they hit null fields.
     */
    @Override
    protected void findViews() {
        mPackLayout = (LinearLayout) findViewById(R.id.mPackLayout);
        mCompanyLayout = (LinearLayout) findViewById(R.id.mCompanyLayout);
    }

    /**
     * Layout resource for this screen; it has to contain the mPackLayout and mCompanyLayout ids
     * that findViews looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_review_sure_bid;
    }

    /**
     * Requests the result detail. A type of "havedone" selects getWinningResultDetailc, which also
     * takes maintype, keyWord and three fixed trailing arguments. Any other type, null included,
     * selects getWinningResultDetail. Both run on the io scheduler and deliver on the main thread,
     * then pass the reply to setViewData or show the error text as a toast.
     */
    @Override
    public void initData() {
        if (type != null && type.equals("havedone")) {
            // This call passes the role id before the depart id, while the other branch passes the
            // depart id first, so check each call against its own API signature when editing.
            APIWrapper.getAPIService().getWinningResultDetailc(
                    AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod()
                    , AppApplication.getInstance().getRoleId(), AppApplication.getInstance().getDepartId(), mTaskId, mBizId, maintype, keyWord, mId, null,0,0)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscriber<Response<WinningBidderDetailEntity>>(this) {
                @Override
                public void _onNext(Response<WinningBidderDetailEntity> response) {
                    // A delivered reply is not yet known to be successful; setViewData checks the
                    // success flag itself.
                    setViewData(response);
                }

                @Override
                public void _onError(String message) {
                    // A request error only shows a toast; no view on the screen is changed.
                    ToastUtil.show(getApplicationContext(), message);
                }
            });
        } else {
            APIWrapper.getAPIService().getWinningResultDetail(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod()
                    , AppApplication.getInstance().getDepartId(), AppApplication.getInstance().getRoleId(), mTaskId, mBizId, mId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscriber<Response<WinningBidderDetailEntity>>(this) {
                @Override
                public void _onNext(Response<WinningBidderDetailEntity> response) {
                    setViewData(response);
                }

                @Override
                public void _onError(String message) {
                    ToastUtil.show(getApplicationContext(), message);
                }
            });
        }
    }

    // Fills the views from the bundled sample json
    private void testData() {
        // Parses the embedded sample with GsonUtils. The sample's model code is "02", so
        // reviewAction shows the full review layout.
        WinningBidderDetailEntity bidderDetailEntity = GsonUtils.fromJson(json, WinningBidderDetailEntity.class);
        if (bidderDetailEntity != null) {
            reviewAction(bidderDetailEntity.permissionStatusMap.get("model"), bidderDetailEntity.permissionStatusMap.get("labelReason"));
        }

        // Each pack becomes one card showing the pack number, the purchase total built from bidNum
        // (8 in the sample gives "采购总数量8条"), a details link and the pack's upload files.
        if (bidderDetailEntity.packBidInfos != null && bidderDetailEntity.packBidInfos.size() > 0) {
            for (final WinningBidderDetailEntity.PackInfo packInfo : bidderDetailEntity.packBidInfos) {
                LinearLayout viewLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_view_sure_pack, null);
                TextView mPackNo = (TextView) viewLayout.findViewById(R.id.mPackNo);
                TextView mTotalNum = (TextView) viewLayout.findViewById(R.id.mTotalNum);
                TextView mLookDetails = (TextView) viewLayout.findViewById(R.id.mLookDetails);
                LinearLayout mFilesLayout = (LinearLayout) viewLayout.findViewById(R.id.mFilesLayout);

                mPackNo.setText(packInfo.packNo);
                mTotalNum.setText("采购总数量" + packInfo.bidNum + "条");
                mLookDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The loop variable is final and captured, so each card's link sends its
                        // own packMatter list under the "list" extra.
                        Intent intent = new Intent(Review_SureBidActivity.this, SubjectMatterActivity.class);
                        intent.putExtra("list",packInfo.packMatter);
                        startActivity(intent);
                    }
                });
                // Fills the card's file area from cgUploadFiles; every pack in the sample sets
                // this to null.
                FilesGenerate.generate(Review_SureBidActivity.this, mFilesLayout, packInfo.cgUploadFiles, null);
                mPackLayout.addView(viewLayout);
            }
        }

        if (bidderDetailEntity.mobileDepartPackInfos != null && bidderDetailEntity.mobileDepartPackInfos.size() > 0) {
            // Group departments by authority level, ordered by level
            Map<String, List<WinningBidderDetailEntity.MobileDepartPackInfo>> map = new TreeMap<>();
            // TreeMap keys sort as strings, so levels come out "00", "01", "02". The sample's six
            // departments group as two under "00", three under "01" and one under "02". A null
            // authorityLevel makes the TreeMap lookup throw, because natural ordering cannot
            // compare null.
            for (WinningBidderDetailEntity.MobileDepartPackInfo packInfo : bidderDetailEntity.mobileDepartPackInfos) {
                List<WinningBidderDetailEntity.MobileDepartPackInfo> list = map.get(packInfo.authorityLevel);
                // A level seen for the first time gets a fresh list. Putting the list back on
                // every pass is harmless for existing keys, since it is the same list object.
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(packInfo);
                map.put(packInfo.authorityLevel, list);
            }

            for (Map.Entry<String, List<WinningBidderDetailEntity.MobileDepartPackInfo>> mobileDepartPackInfos : map.entrySet()) {
                // All tables of a level share one heading: the base title plus a suffix for "00",
                // "01" or "02". Any other level keeps the bare base title.
                String title = "定标意见审批表";
                switch (mobileDepartPackInfos.getKey()) {
                    case "00":
                        title = title + "(股份公司)";
                        break;
                    case "01":
                        title = title + "(成员公司)";
                        break;
                    case "02":
                        title = title + "(基层公司)";
                        break;
                }
                List<WinningBidderDetailEntity.MobileDepartPackInfo> list = mobileDepartPackInfos.getValue();
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        WinningBidderDetailEntity.MobileDepartPackInfo packInfo = list.get(i);
                        LinearLayout tableLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_view_opinion_table, null);
                        TextView mOptionTitle = (TextView) tableLayout.findViewById(R.id.mOptionTitle);
                        mOptionTitle.setText(title);
                        View mTitleLayout = tableLayout.findViewById(R.id.mTitleLayout);
                        // Only the first table of a level shows the heading, so the level reads as
                        // one block; in the sample, level "01" shows its title once above three
                        // tables.
                        if (i > 0) {
                            mTitleLayout.setVisibility(View.GONE);
                        }
                        TextView mCompanyName = (TextView) tableLayout.findViewById(R.id.mCompanyName);
                        mCompanyName.setText(packInfo.deaprtName);

                        TextView jump = (TextView) tableLayout.findViewById(R.id.jump);
                        // The jump and online rows are filled only when jump is non-empty. Jump
                        // "00" shows 是 and anything else shows 否. Online "01" shows 线上 and
                        // anything else shows 线下. Jump "01" also hides the online row and its
                        // divider.
                        if (!TextUtils.isEmpty(packInfo.jump)) {
                            jump.setText(packInfo.jump.equals("00") ? "是" : "否");
                            TextView mOnLine = (TextView) tableLayout.findViewById(R.id.mOnLine);
                            View mOnLineLayout = tableLayout.findViewById(R.id.mOnLineLayout);
                            View mOnLineLine = tableLayout.findViewById(R.id.mOnLineLine);

                            mOnLine.setText(packInfo.online.equals("01") ? "线上" : "线下");
                            if (packInfo.jump.equals("01")) {
                                mOnLineLayout.setVisibility(View.GONE);
                                mOnLineLine.setVisibility(View.GONE);
                            }
                        }
                        LinearLayout mDescriptionFileLayout = (LinearLayout) tableLayout.findViewById(R.id.descriptionFileLayout);
                        // Each table gets three file areas, filled in turn: description files,
                        // calibration audit opinion files and the calibration report.
                        FilesGenerate.generate(Review_SureBidActivity.this, mDescriptionFileLayout, packInfo.descriptionFile, null);

                        LinearLayout mCalibrationAuditOpinionLayout = (LinearLayout) tableLayout.findViewById(R.id.calibrationAuditOpinionFile);
                        FilesGenerate.generate(Review_SureBidActivity.this, mCalibrationAuditOpinionLayout, packInfo.calibrationAuditOpinion, null);

                        LinearLayout mCalibrationReportLayout = (LinearLayout) tableLayout.findViewById(R.id.calibrationReportFile);
                        View mCalibrationReportFileLayout = tableLayout.findViewById(R.id.calibrationReportFileLayout);
                        View mCalibrationReportFileLine = tableLayout.findViewById(R.id.calibrationReportFileLine);

                        FilesGenerate.generate(Review_SureBidActivity.this, mCalibrationReportLayout, packInfo.calibrationReport, null);
                        // In this routine the calibration report row and its divider show only for
                        // level "02".
                        mCalibrationReportFileLayout.setVisibility(mobileDepartPackInfos.getKey().equals("02") ? View.VISIBLE : View.GONE);
                        mCalibrationReportFileLine.setVisibility(mobileDepartPackInfos.getKey().equals("02") ? View.VISIBLE : View.GONE);
                        // When a department has more than one supplier entry, each line is
                        // prefixed with its pack number, for example 包组 (TENDER-0104/JZ/042-18143)
                        // followed by the names, as with the three entries of the sample's first
                        // department. A single entry shows the names alone.
                        if (packInfo.packSupplierInfoList != null && packInfo.packSupplierInfoList.size() > 0) {
                            LinearLayout packSubLayout = (LinearLayout) tableLayout.findViewById(R.id.mPackSubLayout);
                            for (WinningBidderDetailEntity.MobilePackSupplierInfo packSupplierInfo : packInfo.packSupplierInfoList) {
                                LinearLayout packLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_view_opinion_pack, null);
                                TextView mPackValue = (TextView) packLayout.findViewById(R.id.mPackValue);
                                if (packInfo.packSupplierInfoList.size() > 1) {
                                    mPackValue.setText("包组 (" + packSupplierInfo.packNo + ") " + packSupplierInfo.supplierNameArr);
                                } else {
                                    mPackValue.setText(packSupplierInfo.supplierNameArr);
                                }
                                packSubLayout.addView(packLayout);
                            }
                        }
                        // Tables are appended in map order, so the container ends up sorted by
                        // level, and within a level in the order the reply listed them.
                        mCompanyLayout.addView(tableLayout);

                    }
                }

            }
        }
    }

    /**
     * Return sends status "02" with the typed opinion and allow sends "01". Neither checks the
     * text locally; the reply codes "003" and "004" handle a missing opinion.
     */
    @Override
    public void cancel(View view) {
        review("02", mMessage.getText().toString());
    }

    @Override
    public void allow(View view) {
        review("01", mMessage.getText().toString());
    }

    /**
     * Submits the decision to winningResultAudit with two trailing empty strings, composed through
     * RxHelper's io_main with the loading string, and handles the reply by its code.
     */
    private void review(String status, String processReason) {
        APIWrapper.getAPIService().winningResultAudit(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod(),
                AppApplication.getInstance().getDepartId(), AppApplication.getInstance().getRoleId(), mTaskId, mBizId, mId, status, processReason, "", "")
                .compose(new RxHelper<Response<WinningResultAuditEntity>>(getString(R.string.loading)).io_main(this)).subscribe(new RxSubscriber<Response<WinningResultAuditEntity>>(this) {
            @Override
            public void _onNext(Response<WinningResultAuditEntity> response) {
                // On success, the reply's codeType picks the next step. response.data and codeType
                // must be non-null, because the switch dereferences both.
                if (response.isSuccess()) {
                    switch (response.data.codeType) {
                        case "001":
                            // Code "001" opens the user dialog with the returned user list, plus
                            // the same status, ids and reason that were just submitted.
                            new ReviewSureBidUserDialog(Review_SureBidActivity.this, response.data.userList, status, mTaskId, mBizId, mId, processReason).show();
                            break;
                        case "002":
                            // Code "002" does the same with the returned department list, read
                            // from the field departLis, in the department dialog.
                            new ReviewSureBidDepartDialog(Review_SureBidActivity.this, response.data.departLis, status, mTaskId, mBizId, mId, processReason).show();
                            break;
                        case "200":
                            // Code "200" shows the server message. Only pressing the confirm
                            // button posts the two refresh events and then finishes, so the posts
                            // always come before the screen closes.
                            new AlertDialog.Builder(Review_SureBidActivity.this).setTitle("提示")
                                    .setMessage(response.getMsg())
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            EventBus.getDefault().post(new UpdateNumEvent());
                                            EventBus.getDefault().post(new Updatafrag());
                                            finish();
                                        }
                                    }).show();
                            break;
                        case "004":
                            // Codes "004" and "003" ask the user to fill in the return opinion or
                            // the review opinion; nothing is resubmitted until the user presses a
                            // button again.
                            ToastUtil.show(getApplicationContext(), "填写退回意见");
                            break;
                        case "003":
                            ToastUtil.show(getApplicationContext(), "填写审核意见");
                            break;
                        default:
                            // Any other code shows the reply's businessMsg.
                            ToastUtil.show(getApplicationContext(), response.data.businessMsg);
                            break;
                    }
                } else {
                    // A reply flagged unsuccessful shows its message using the activity as
                    // context; the other toasts here use the application context.
                    ToastUtil.show(Review_SureBidActivity.this, response.getMsg());
                }
            }

            @Override
            public void _onError(String message) {
                // Request errors arrive from RxSubscriber as plain text and only produce a toast.
                ToastUtil.show(getApplicationContext(), message);
            }
        });
    }

    /**
     * Shows the review controls that match status, the "model" code from permissionStatusMap. "03"
     * shows a disabled upload button telling the user to act on the platform. "04" shows the
     * review info block, whose link opens the history, and shows the reason only when it is
     * non-empty. "01" shows the review
     * layout without the cancel button. "05" changes nothing. "02" and any unknown code show the
     * full review layout. A null status throws, since a switch on a String dereferences it.
     */
    private void reviewAction(String status, String reason) {
        switch (status) {
            case "03":
                mUploadLayout.setVisibility(View.VISIBLE);
                mUpload.setEnabled(false);
                mUpload.setText("请去平台进行操作");
                break;
            case "04":
                mReviewInfoLayout.setVisibility(View.VISIBLE);
                // The block's own link opens the history, as in actionControl's "02".
                flowTracing = (TextView) findViewById(R.id.reject);
                if (!TextUtils.isEmpty(reason)) {
                    mReviewInfo.setVisibility(View.VISIBLE);
                    mReviewInfo.setText(reason);
                }
                break;
            case "02":
                mReviewLayout.setVisibility(View.VISIBLE);
                break;
            case "05":

                break;
            case "01":
                mReviewLayout.setVisibility(View.VISIBLE);
                mCancelLayout.setVisibility(View.GONE);
                break;
            default:
                mReviewLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Fills the whole screen from a detail reply. An unsuccessful reply, or one with null data,
     * returns without touching any view and shows nothing.
     */
    private void setViewData(final Response<WinningBidderDetailEntity> response) {
        if (response.isSuccess()) {
            if (response.data == null) {
                return;
            }
            // Review controls are chosen only when the reply carries permissionStatusMap; without
            // it, none of reviewAction's visibility changes happen.
            if (response.data != null && response.data.permissionStatusMap != null) {
                reviewAction(response.data.permissionStatusMap.get("model"), response.data.permissionStatusMap.get("labelReason"));
            }
            // Only the first entry of processReasonList fills the handler block: assignee, end
            // time formatted as yyyy-MM-dd HH:mm, reason, and nodeName as the opinion text.
            if (response.data.processReasonList != null && response.data.processReasonList.size() > 0) {
                handler.setText(response.data.processReasonList.get(0).assignee);
                handlerDate.setText(DateUtils.timeStampToDate(response.data.processReasonList.get(0).endTime, "yyyy-MM-dd HH:mm"));
                // The opinion colour is green for 通过 and red for 退回; any other node name keeps the
                // colour the layout sets. A null nodeName throws here.
                if (response.data.processReasonList.get(0).nodeName.equals("通过")) {
                    handlerOpinion.setTextColor(getResources().getColor(R.color.green_text_02));
                } else if (response.data.processReasonList.get(0).nodeName.equals("退回")) {
                    handlerOpinion.setTextColor(getResources().getColor(R.color.red_text_5f));
                }
                handlerExpain.setText(response.data.processReasonList.get(0).reason);
                handlerOpinion.setText(response.data.processReasonList.get(0).nodeName);
            }

            // flowTracing is read only here, after reviewAction, so for model "04" the listener
            // lands on the view reviewAction rebinds. The list is read from the captured reply at
            // click time and cast to Serializable for the extra.
            flowTracing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Review_SureBidActivity.this, ProcessReasonListActivity.class);
                    intent.putExtra("process", (Serializable) response.data.processReasonList);
                    startActivity(intent);
                }
            });

            // Builds the same pack cards as testData: pack number, the bidNum total, a details
            // link carrying packMatter, and the pack's upload files.
            if (response.data.packBidInfos != null && response.data.packBidInfos.size() > 0) {
                for (final WinningBidderDetailEntity.PackInfo packInfo : response.data.packBidInfos) {
                    LinearLayout viewLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_view_sure_pack, null);
                    TextView mPackNo = (TextView) viewLayout.findViewById(R.id.mPackNo);
                    TextView mTotalNum = (TextView) viewLayout.findViewById(R.id.mTotalNum);
                    TextView mLookDetails = (TextView) viewLayout.findViewById(R.id.mLookDetails);
                    LinearLayout mFilesLayout = (LinearLayout) viewLayout.findViewById(R.id.mFilesLayout);

                    mPackNo.setText(packInfo.packNo);
                    mTotalNum.setText("采购总数量" + packInfo.bidNum + "条");
                    mLookDetails.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Review_SureBidActivity.this, SubjectMatterActivity.class);
                            intent.putExtra("list",packInfo.packMatter);
                            startActivity(intent);
                        }
                    });
                    FilesGenerate.generate(Review_SureBidActivity.this, mFilesLayout, packInfo.cgUploadFiles, null);
                    mPackLayout.addView(viewLayout);
                }
            }

            if (response.data.mobileDepartPackInfos != null && response.data.mobileDepartPackInfos.size() > 0) {
                // Group departments by authority level, ordered by level
                Map<String, List<WinningBidderDetailEntity.MobileDepartPackInfo>> map = new TreeMap<>();
                // Grouped into a TreeMap as in testData, so tables come out in string order "00",
                // "01", "02", each level keeping reply order; a null authorityLevel throws.
                for (WinningBidderDetailEntity.MobileDepartPackInfo packInfo : response.data.mobileDepartPackInfos) {
                    List<WinningBidderDetailEntity.MobileDepartPackInfo> list = map.get(packInfo.authorityLevel);
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.add(packInfo);
                    map.put(packInfo.authorityLevel, list);
                }

                for (Map.Entry<String, List<WinningBidderDetailEntity.MobileDepartPackInfo>> mobileDepartPackInfos : map.entrySet()) {
                    // Each level's heading is the base title plus the matching suffix, or the bare
                    // title for an unknown level, and only the first table of the level shows it.
                    String title = "定标意见审批表";
                    switch (mobileDepartPackInfos.getKey()) {
                        case "00":
                            title = title + "(股份公司)";
                            break;
                        case "01":
                            title = title + "(成员公司)";
                            break;
                        case "02":
                            title = title + "(基层公司)";
                            break;
                    }
                    List<WinningBidderDetailEntity.MobileDepartPackInfo> list = mobileDepartPackInfos.getValue();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            WinningBidderDetailEntity.MobileDepartPackInfo packInfo = list.get(i);
                            LinearLayout tableLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_view_opinion_table, null);
                            TextView mOptionTitle = (TextView) tableLayout.findViewById(R.id.mOptionTitle);
                            mOptionTitle.setText(title);
                            View mTitleLayout = tableLayout.findViewById(R.id.mTitleLayout);
                            if (i > 0) {
                                mTitleLayout.setVisibility(View.GONE);
                            }
                            TextView mCompanyName = (TextView) tableLayout.findViewById(R.id.mCompanyName);
                            mCompanyName.setText(packInfo.deaprtName);

                            TextView jump = (TextView) tableLayout.findViewById(R.id.jump);
                            TextView mOnLine = (TextView) tableLayout.findViewById(R.id.mOnLine);
                            View mOnLineLayout = tableLayout.findViewById(R.id.mOnLineLayout);
                            View mOnLineLine = tableLayout.findViewById(R.id.mOnLineLine);
                            // Jump "00" shows 是, "01" shows 否, and any other value blanks the
                            // text. An empty jump leaves the text and the online rows as the
                            // layout has them. Jump "01" hides the online row and its divider.
                            if (!TextUtils.isEmpty(packInfo.jump)) {
                                switch (packInfo.jump) {
                                    case "00":
                                        jump.setText("是");
                                        break;
                                    case "01":
                                        jump.setText("否");
                                        break;
                                    default:
                                        jump.setText("");
                                        break;
                                }
                                if (packInfo.jump.equals("01")) {
                                    mOnLineLayout.setVisibility(View.GONE);
                                    mOnLineLine.setVisibility(View.GONE);
                                }
                            }
                            LinearLayout mDescriptionFileLayout = (LinearLayout) tableLayout.findViewById(R.id.descriptionFileLayout);
                            FilesGenerate.generate(Review_SureBidActivity.this, mDescriptionFileLayout, packInfo.descriptionFile, null);

                            View mCalibrationAuditOpinionFileLine = tableLayout.findViewById(R.id.calibrationAuditOpinionFileLine);
                            View mCalibrationAuditOpinionFileLayout = tableLayout.findViewById(R.id.calibrationAuditOpinionFileLayout);
                            LinearLayout mCalibrationAuditOpinionLayout = (LinearLayout) tableLayout.findViewById(R.id.calibrationAuditOpinionFile);
                            FilesGenerate.generate(Review_SureBidActivity.this, mCalibrationAuditOpinionLayout, packInfo.calibrationAuditOpinion, null);
                            // The online code sets both the online text and the calibration audit
                            // opinion rows. "01" gives 线上 and hides the rows, "00" gives 线下 and
                            // shows them, and any other value writes empty text and leaves
                            // visibility unchanged. An empty code hides the rows and leaves the
                            // text untouched.
                            if (!TextUtils.isEmpty(packInfo.online)) {
                                String onLine = "";
                                switch (packInfo.online) {
                                    case "01":
                                        mCalibrationAuditOpinionFileLine.setVisibility(View.GONE);
                                        mCalibrationAuditOpinionFileLayout.setVisibility(View.GONE);
                                        onLine = "线上";
                                        break;
                                    case "00":
                                        mCalibrationAuditOpinionFileLine.setVisibility(View.VISIBLE);
                                        mCalibrationAuditOpinionFileLayout.setVisibility(View.VISIBLE);
                                        onLine = "线下";
                                        break;

                                }
                                mOnLine.setText(onLine);
                            } else {
                                mCalibrationAuditOpinionFileLine.setVisibility(View.GONE);
                                mCalibrationAuditOpinionFileLayout.setVisibility(View.GONE);
                            }
                            LinearLayout mCalibrationReportLayout = (LinearLayout) tableLayout.findViewById(R.id.calibrationReportFile);
                            View mCalibrationReportFileLayout = tableLayout.findViewById(R.id.calibrationReportFileLayout);
                            View mCalibrationReportFileLine = tableLayout.findViewById(R.id.calibrationReportFileLine);
                            FilesGenerate.generate(Review_SureBidActivity.this, mCalibrationReportLayout, packInfo.calibrationReport, null);
                            // In this routine the calibration report row and its divider show only
                            // for level "00".
                            mCalibrationReportFileLayout.setVisibility(mobileDepartPackInfos.getKey().equals("00") ? View.VISIBLE : View.GONE);
                            mCalibrationReportFileLine.setVisibility(mobileDepartPackInfos.getKey().equals("00") ? View.VISIBLE : View.GONE);
                            // Supplier lines follow the same rule as in testData: a pack-number
                            // prefix only when the department has more than one entry.
                            if (packInfo.packSupplierInfoList != null && packInfo.packSupplierInfoList.size() > 0) {
                                LinearLayout packSubLayout = (LinearLayout) tableLayout.findViewById(R.id.mPackSubLayout);
                                for (WinningBidderDetailEntity.MobilePackSupplierInfo packSupplierInfo : packInfo.packSupplierInfoList) {
                                    LinearLayout packLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_view_opinion_pack, null);
                                    TextView mPackValue = (TextView) packLayout.findViewById(R.id.mPackValue);
                                    if (packInfo.packSupplierInfoList.size() > 1) {
                                        mPackValue.setText("包组 (" + packSupplierInfo.packNo + ") " + packSupplierInfo.supplierNameArr);
                                    } else {
                                        mPackValue.setText(packSupplierInfo.supplierNameArr);
                                    }
                                    packSubLayout.addView(packLayout);
                                }
                            }
                            // The container is appended to and never cleared here, so each call of
                            // this method adds another full set of tables.
                            mCompanyLayout.addView(tableLayout);

                        }
                    }

                }
            }
        }
    }

}
