/*
 * Shows one pending tender project for review by filling a detail layout from a WaitProjectEntity.
 * It is a ReviewActivity subclass: getLayoutId supplies the layout, findOtherViews binds the rows
 * this screen adds, and setValues writes the entity's text and decides which rows are visible.
 * setValues reads the fields that findOtherViews assigns, so findOtherViews must have run on the
 * same instance first; otherwise those fields are still null. Most rows come as a Layout plus a
 * Line separator, and the two are always shown or hidden together.
 */
package com.galbeno.tenderee_zdj.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.ProjectSetOfValues;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.engine.FilesGenerate;
import com.galbeno.tenderee_zdj.entity.WaitProjectEntity;
import com.galbeno.tenderee_zdj.utils.DateUtils;

import java.io.Serializable;

/**
 * Review screen for project setup data. Each optional row is toggled through its Layout view and
 * its Line view, while the matching TextView carries the value.
 */
public class Review_SetupActivity extends ReviewActivity {
    private View mProjectRuleLayout;
    private TextView mHighPrice;
    private TextView mDlectepositMoney;
    private TextView mSupervisionUser;
    private TextView mOpenBidTime;
    private TextView mPriceEndTIme;
    private TextView mConsultationPriceType;
    private View mPriceEndTImeLine;
    private View mPriceEndTImeLayout;
    private View mBIdEndTImeLine;
    private View mBIdEndTImeLayout;
    private View mOpenBidTimeLine;
    private View mOpenBidTimeLayout;
    private View mOpenBidAddrLine;
    private View mOpenBidAddrLayout;
    private View mBidStartTimeLine;
    private View mBidStartTimeLayout;
    private View mConsultationPriceTypeLine;
    private View mConsultationPriceTypeLayout;
    private View mBidDecryptionMethodLine;
    private View mBidDecryptionMethodLayout;
    private View mReviewMethodLine;
    private View mReviewMethodLayout;
    private View mMaxPriceLayout;
    private View mMaxPriceLine;
    private View mPackageLayout;
    private View mLookPackage;
    private View mDlectepositMoneyLine;
    private View mDlectepositMoneyLayout;
    private View mSupervisionUserLine;
    private View mSupervisionUserLayout;
    private View mIsChargeLine;
    private View mIsChargeLayout;
    private View mNoticeAndFileLayout;
    private View replyFileLayout;
    private View replyFileLine;
    /**
     * Keeps the last non-null entity passed to setValues; it is assigned before the project or
     * rule checks, so it is set even when those parts are absent.
     */
    private WaitProjectEntity bean;

    @Override
    protected void findOtherViews() {
        mNoticeAndFileLayout = findViewById(R.id.mNoticeAndFileLayout);
        mProjectRuleLayout = findViewById(R.id.mProjectRuleLayout);
        mHighPrice = (TextView) findViewById(R.id.mHighPrice);
        mDlectepositMoney = (TextView) findViewById(R.id.mDlectepositMoney);
        mSupervisionUser = (TextView) findViewById(R.id.mSupervisionUser);
        mOpenBidTime = (TextView) findViewById(R.id.mOpenBidTime);
        mConsultationPriceType = (TextView) findViewById(R.id.mConsultationPriceType);
        mMaxPriceLayout = findViewById(R.id.mMaxPriceLayout);
        mMaxPriceLine = findViewById(R.id.mMaxPriceLine);
        mPackageLayout = findViewById(R.id.mPackageLayout);
        mLookPackage = findViewById(R.id.mLookPackage);
        mDlectepositMoneyLine = findViewById(R.id.mDlectepositMoneyLine);
        mDlectepositMoneyLayout = findViewById(R.id.mDlectepositMoneyLayout);
        mSupervisionUserLine = findViewById(R.id.mSupervisionUserLine);
        mSupervisionUserLayout = findViewById(R.id.mSupervisionUserLayout);
        mIsChargeLine = findViewById(R.id.mIsChargeLine);
        mIsChargeLayout = findViewById(R.id.mIsChargeLayout);
        mPriceEndTIme = (TextView) findViewById(R.id.mPriceEndTIme);
        mBIdEndTImeLine = findViewById(R.id.mBIdEndTImeLine);
        mBIdEndTImeLayout = findViewById(R.id.mBIdEndTImeLayout);
        mBidDecryptionMethodLine = findViewById(R.id.mBidDecryptionMethodLine);
        mBidDecryptionMethodLayout = findViewById(R.id.mBidDecryptionMethodLayout);
        mOpenBidTimeLine = findViewById(R.id.mOpenBidTimeLine);
        mOpenBidTimeLayout = findViewById(R.id.mOpenBidTimeLayout);
        mOpenBidAddrLine = findViewById(R.id.mOpenBidAddrLine);
        mOpenBidAddrLayout = findViewById(R.id.mOpenBidAddrLayout);
        mBidStartTimeLine = findViewById(R.id.mBidStartTimeLine);
        mBidStartTimeLayout = findViewById(R.id.mBidStartTimeLayout);
        mConsultationPriceTypeLine = findViewById(R.id.mConsultationPriceTypeLine);
        mConsultationPriceTypeLayout = findViewById(R.id.mConsultationPriceTypeLayout);
        mReviewMethodLine = findViewById(R.id.mReviewMethodLine);
        mReviewMethodLayout = findViewById(R.id.mReviewMethodLayout);
        mPriceEndTImeLine = findViewById(R.id.mPriceEndTImeLine);
        mPriceEndTImeLayout = findViewById(R.id.mPriceEndTImeLayout);
        replyFileLayout = findViewById(R.id.replyFileLayout);
        replyFileLine = findViewById(R.id.replyFileLine);
        replyFileLayout.setVisibility(View.GONE);
        replyFileLine.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_review_setup;
    }

    @Override
    protected void setValues(final WaitProjectEntity entity) {
        if (entity == null) {
            return;
        }
        this.bean = entity;
        // Only the first element of processReasonList is shown as the current handler. An empty or
        // null list leaves the handler, date and opinion views as they were.
        if (entity.processReasonList != null && entity.processReasonList.size() > 0) {
            handler.setText(entity.processReasonList.get(0).assignee);
            handlerDate.setText(DateUtils.timeStampToDate(entity.processReasonList.get(0).endTime, "yyyy-MM-dd HH:mm"));
            // The opinion colour changes only for the literal node names "通过" (green) and "退回"
            // (red). Any other name keeps the view's current colour, while the name itself is
            // still written below.
            if (entity.processReasonList.get(0).nodeName.equals("通过")) {
                handlerOpinion.setTextColor(getResources().getColor(R.color.green_text_02));
            } else if (entity.processReasonList.get(0).nodeName.equals("退回")) {
                handlerOpinion.setTextColor(getResources().getColor(R.color.red_text_5f));
            }
            handlerExpain.setText(entity.processReasonList.get(0).reason);
            handlerOpinion.setText(entity.processReasonList.get(0).nodeName);
        }
        // The click handler captures the whole list, not only its first element, and hands it to
        // ProcessReasonListActivity under the "process" key. Because the list is read when the
        // user clicks, it is the list held by the entity at that moment.
        flowTracing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Review_SetupActivity.this, ProcessReasonListActivity.class);
                intent.putExtra("process", (Serializable) entity.processReasonList);
                startActivity(intent);
            }
        });
        // The cancel and message views are hidden only when notReturn is exactly "0". A null value
        // or any other value leaves their visibility untouched.
        if (entity.notReturn != null && entity.notReturn.equals("0")) {
            mCancelLayout.setVisibility(View.GONE);
            mMessage.setVisibility(View.GONE);
        }
        // The rule section is shown only for rule "1"; a null value and every other value hide it.
        if (entity.rule != null && entity.rule.equals("1")) {
            mProjectRuleLayout.setVisibility(View.VISIBLE);
        } else {
            mProjectRuleLayout.setVisibility(View.GONE);
        }

        WaitProjectEntity.TBTenderProjectEntity projectEntity = entity.projectEntity;
        if (entity.projectEntity == null) return;
        // Stores the method code in the inherited tendermethod field, so the base class can use it
        // after this method returns.
        tendermethod = projectEntity.tendermethod;
        projectType.setText(ProjectSetOfValues.getValue("itemType", projectEntity.itemType));
        projectName.setText(projectEntity.tendername);
        projectNum.setText(projectEntity.tenderno);
        projectAddress.setText(projectEntity.projectAreaName);
        purchaseType.setText(ProjectSetOfValues.getValue("tendermethod", projectEntity.tendermethod));
        isPackages.setText(ProjectSetOfValues.getValue("isPack", projectEntity.isPack));
        // An isPack of "0" hides both the package row and its view link. Any other value shows
        // them.
        if (projectEntity.isPack.equals("0")) {
            mPackageLayout.setVisibility(View.GONE);
            mLookPackage.setVisibility(View.GONE);
        } else {
            mPackageLayout.setVisibility(View.VISIBLE);
            mLookPackage.setVisibility(View.VISIBLE);
        }
        mOrganizationalMethod.setText(ProjectSetOfValues.getValue("tenderOrgMethod", projectEntity.tenderOrgMethod));
        isSetPrice.setText(ProjectSetOfValues.getValue("isMaxPrice", projectEntity.isMaxPrice));
        // When isMaxPrice is "0", the price text and its row are hidden and maxPrice is not
        // written. Otherwise all three are shown and the price text is set.
        if (projectEntity.isMaxPrice.equals("0")) {
            mHighPrice.setVisibility(View.GONE);
            mMaxPriceLayout.setVisibility(View.GONE);
            mMaxPriceLine.setVisibility(View.GONE);
        } else {
            mHighPrice.setVisibility(View.VISIBLE);
            mMaxPriceLayout.setVisibility(View.VISIBLE);
            mMaxPriceLine.setVisibility(View.VISIBLE);
            mHighPrice.setText(projectEntity.maxPrice);
        }
        purchaserName.setText(projectEntity.buyersShortName);
        mName.setText(projectEntity.buyersLinkerName);
        mPhone.setText(projectEntity.buyersLinkerTel);

        // Each call renders one attachment list into its container view. The reply file container
        // is filled here even though its row may stay hidden.
        FilesGenerate.generate(this, planFile, entity.subject, null);
        FilesGenerate.generate(this, replyFile, entity.basis, null);
        FilesGenerate.generate(this, AnnexFile, entity.attachmentList, null);
        FilesGenerate.generate(this, approvalFile, entity.programPlanContentList, null);
        mTotalNum.setText(getString(R.string.format_bid_total, projectEntity.budgetTotalNum, projectEntity.budgetTotalMoney));

        // Reply files are revealed only for source types "01" and "02". No else branch is needed,
        // because findOtherViews has already hidden this row.
        if (projectEntity.projectSourceType.equals("01") || projectEntity.projectSourceType.equals("02")) {
            replyFileLayout.setVisibility(View.VISIBLE);
            replyFileLine.setVisibility(View.VISIBLE);
        }

        WaitProjectEntity.TBTenderProjectRulesEntity tenderProjectRules = entity.rulesEntity;

        // Every rule-based value below is skipped when rulesEntity is null. The visibility reset
        // after this block still runs, so rows can be shown with their layout's default text.
        if (tenderProjectRules != null) {
            mIsColDlecteposit.setText(ProjectSetOfValues.getValue("isBailrecord", tenderProjectRules.isBailrecord));
            // The deposit amount row appears only for isBailrecord "01".
            if (tenderProjectRules.isBailrecord.equals("01")) {
                mDlectepositMoneyLine.setVisibility(View.VISIBLE);
                mDlectepositMoneyLayout.setVisibility(View.VISIBLE);
                mDlectepositMoney.setText(tenderProjectRules.bailRecordPrice);
            } else {
                mDlectepositMoneyLine.setVisibility(View.GONE);
                mDlectepositMoneyLayout.setVisibility(View.GONE);
            }

            mSupervisionMode.setText(ProjectSetOfValues.getValue("supervisionMode", tenderProjectRules.supervisionMode));
            // The supervisor name is written, and its row is shown, only for supervisionMode "02".
            // Other modes hide the row and leave its text unchanged.
            if (tenderProjectRules.supervisionMode.equals("02")) {
                mSupervisionUser.setText(tenderProjectRules.supervisionName);
                mSupervisionUserLine.setVisibility(View.VISIBLE);
                mSupervisionUserLayout.setVisibility(View.VISIBLE);
            } else {
                mSupervisionUserLine.setVisibility(View.GONE);
                mSupervisionUserLayout.setVisibility(View.GONE);
            }
            mRecommendationMethod.setText(ProjectSetOfValues.getValue("enterType", tenderProjectRules.enterType));
            mIsCharge.setText(tenderProjectRules.getIsSaleDocFee());
            // Whether documents are charged is always written to mIsCharge, but the row is visible
            // only when the project's tendermethod is "07".
            if (projectEntity.tendermethod.equals("07")) {
                mIsChargeLine.setVisibility(View.VISIBLE);
                mIsChargeLayout.setVisibility(View.VISIBLE);
            } else {
                mIsChargeLine.setVisibility(View.GONE);
                mIsChargeLayout.setVisibility(View.GONE);
            }
            mOpenBidTime.setText(DateUtils.format("yyyy-MM-dd HH:mm", tenderProjectRules.openBidStartDate));
            mConsultationPriceType.setText(ProjectSetOfValues.getValue("inquiriesPriceManner", tenderProjectRules.inquiriesPriceManner));
            mPriceEndTIme.setText(DateUtils.format("yyyy-MM-dd HH:mm", tenderProjectRules.quoteEndTime));

            // Methods "01", "03", "06" and "07" take the notice time from invitationPlanSendTime.
            // Every other code, including unlisted ones, falls back to
            // announcementPlanPublishTime.
            switch (projectEntity.tendermethod) {
                case "01":
                case "03":
                case "06":
                case "07":
                    mNoticePublishTime.setText(DateUtils.format("yyyy-MM-dd HH:mm", tenderProjectRules.invitationPlanSendTime));
                    break;
                default:
                    mNoticePublishTime.setText(DateUtils.format("yyyy-MM-dd HH:mm", tenderProjectRules.announcementPlanPublishTime));
                    break;
            }

            mFIleSaleTIme.setText(DateUtils.format("yyyy-MM-dd HH:mm", tenderProjectRules.docSaleEndTime));
            mBIdEndTIme.setText(DateUtils.format("yyyy-MM-dd HH:mm", tenderProjectRules.submitEndDate));
            // An empty decodeType leaves the decryption text as it was. "01" maps to "客户端解密", and
            // any other non-empty code maps to "其他".
            if (!TextUtils.isEmpty(tenderProjectRules.decodeType)) {
                mBidDecryptionMethod.setText(tenderProjectRules.decodeType.equals("01") ? "客户端解密":"其他");
            }
            // Joins country, province, town and place with single spaces. An empty part becomes ""
            // but its separator stays, so a project with only province P and place X yields " P
            // X".
            StringBuilder sb = new StringBuilder();
            sb.append(TextUtils.isEmpty(tenderProjectRules.negotiationOrgCountryN) ? "" : tenderProjectRules.negotiationOrgCountryN)
                    .append(" ")
                    .append(TextUtils.isEmpty(tenderProjectRules.negotiationOrgProvinceN) ? "" : tenderProjectRules.negotiationOrgProvinceN)
                    .append(" ")
                    .append(TextUtils.isEmpty(tenderProjectRules.negotiationOrgTownN) ? "" : tenderProjectRules.negotiationOrgTownN)
                    .append(" ")
                    .append(TextUtils.isEmpty(tenderProjectRules.openTenderPlace) ? "" : tenderProjectRules.openTenderPlace);
            mBidAddr.setText(sb.toString());
            // Method "07" takes the start time from negotiateStartTime; all others use
            // appraiseStartTime.
            if ("07".equals(projectEntity.tendermethod)){
                mBidStartTIme.setText(DateUtils.format("yyyy-MM-dd HH:mm", tenderProjectRules.negotiateStartTime));
            } else {
                mBidStartTIme.setText(DateUtils.format("yyyy-MM-dd HH:mm", tenderProjectRules.appraiseStartTime));
            }
            mReviewMethod.setText(ProjectSetOfValues.getValue("appraiseManner", tenderProjectRules.appraiseManner));
        }
        // Hides every method-dependent row first, because the switches below only ever make rows
        // visible. Without this reset, a row shown earlier by the layout would stay visible for
        // methods that do not list it. Moving the reset below the switches would hide every one of
        // these rows.
        mBIdEndTImeLine.setVisibility(View.GONE);
        mBIdEndTImeLayout.setVisibility(View.GONE);
        mBidDecryptionMethodLine.setVisibility(View.GONE);
        mBidDecryptionMethodLayout.setVisibility(View.GONE);
        mOpenBidTimeLine.setVisibility(View.GONE);
        mOpenBidTimeLayout.setVisibility(View.GONE);
        mOpenBidAddrLine.setVisibility(View.GONE);
        mOpenBidAddrLayout.setVisibility(View.GONE);
        mBidStartTimeLine.setVisibility(View.GONE);
        mBidStartTimeLayout.setVisibility(View.GONE);
        mConsultationPriceTypeLine.setVisibility(View.GONE);
        mConsultationPriceTypeLayout.setVisibility(View.GONE);
        mReviewMethodLine.setVisibility(View.GONE);
        mReviewMethodLayout.setVisibility(View.GONE);
        mPriceEndTImeLine.setVisibility(View.GONE);
        mPriceEndTImeLayout.setVisibility(View.GONE);

        // Methods "00" to "04" and "07" show the bid end, decryption, open time, open address and
        // start rows. Any other code, such as "05", leaves those rows hidden.
        switch (projectEntity.tendermethod) {
            case "00":
            case "01":
            case "02":
            case "03":
            case "04":
            case "07":
                mBIdEndTImeLine.setVisibility(View.VISIBLE);
                mBIdEndTImeLayout.setVisibility(View.VISIBLE);
                mBidDecryptionMethodLine.setVisibility(View.VISIBLE);
                mBidDecryptionMethodLayout.setVisibility(View.VISIBLE);
                mOpenBidTimeLine.setVisibility(View.VISIBLE);
                mOpenBidTimeLayout.setVisibility(View.VISIBLE);
                mOpenBidAddrLine.setVisibility(View.VISIBLE);
                mOpenBidAddrLayout.setVisibility(View.VISIBLE);
                mBidStartTimeLine.setVisibility(View.VISIBLE);
                mBidStartTimeLayout.setVisibility(View.VISIBLE);
                break;
        }

        // The review method row is shown only for "00" to "04". "07" shares the rows in the
        // previous group but not this one. For example, "07" ends with the first group visible and
        // the review row hidden.
        switch (projectEntity.tendermethod) {
            case "00":
            case "01":
            case "02":
            case "03":
            case "04":
                mReviewMethodLine.setVisibility(View.VISIBLE);
                mReviewMethodLayout.setVisibility(View.VISIBLE);
                break;
        }

        // Only "05" and "06" show the quote end time and consultation price rows, and neither code
        // is in the first group. For example, "06" ends with just these two rows visible. A code
        // in none of the three switches keeps every row hidden.
        switch (projectEntity.tendermethod) {
            case "05":
            case "06":
                mPriceEndTImeLine.setVisibility(View.VISIBLE);
                mPriceEndTImeLayout.setVisibility(View.VISIBLE);
                mConsultationPriceTypeLine.setVisibility(View.VISIBLE);
                mConsultationPriceTypeLayout.setVisibility(View.VISIBLE);
                break;
        }

    }

}
