/*
 * Abstract base for tender-project review screens: it binds the shared project, purchaser, rule
 * and timing views, loads the project detail from the API, and opens related detail screens.
 * findViews binds the shared widgets and then hands over to findOtherViews. initData picks one of
 * two endpoints depending on whether type is "havedone". On a successful response it calls
 * actionControl with the status and reason, then passes the entity to the subclass's setValues.
 * Each look* method starts a child activity carrying mId under "extra2_details_id", and onClick
 * routes two button ids through gotoActivity.
 */
package com.galbeno.tenderee_zdj.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.ProjectSetOfValues;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.engine.http.RxHelper;
import com.galbeno.tenderee_zdj.engine.http.RxSubscriber;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.WaitProjectEntity;
import com.galbeno.tenderee_zdj.utils.DateUtils;

/**
 * Subclasses supply findOtherViews and setValues. The protected view fields below are bound by
 * findViews and left for subclasses to fill.
 */
public abstract class ReviewActivity extends BaseReviewActionActivity {

    @Override
    protected int getLayoutId() {
        // Every id looked up in findViews must exist in this layout. Otherwise findViewById
        // returns null and a later setText on that field throws.
        return R.layout.activity_review;
    }

    @Override
    protected void findViews() {

        // Each cast assumes the id names a TextView or LinearLayout in activity_review. A view of
        // another type throws ClassCastException here, at bind time.
        projectType = (TextView) findViewById(R.id.projectType);
        mTotalNum = (TextView) findViewById(R.id.mTotalNum);
        projectName = (TextView) findViewById(R.id.projectName);
        projectNum = (TextView) findViewById(R.id.projectNum);
        projectAddress = (TextView) findViewById(R.id.projectAddress);
        purchaseType = (TextView) findViewById(R.id.purchaseType);
        sourcesOfFunds = (TextView) findViewById(R.id.sourcesOfFunds);
        isPackages = (TextView) findViewById(R.id.isPackages);
        purchaserName = (TextView) findViewById(R.id.purchaserName);
        purchaserCode = (TextView) findViewById(R.id.purchaserCode);

        mName = (TextView) findViewById(R.id.mName);
        mPhone = (TextView) findViewById(R.id.mPhone);
        eAddress = (TextView) findViewById(R.id.eAddress);
        mEmail = (TextView) findViewById(R.id.mEmail);

        planFile = (LinearLayout) findViewById(R.id.planFile);
        replyFile = (LinearLayout) findViewById(R.id.replyFile);
        AnnexFile = (LinearLayout) findViewById(R.id.AnnexFile);
        approvalFile = (LinearLayout) findViewById(R.id.approvalFile);

        mProjectAddr = (TextView) findViewById(R.id.mProjectAddr);
        mOrganizationalMethod = (TextView) findViewById(R.id.mOrganizationalMethod);
        mPayType = (TextView) findViewById(R.id.mPayType);
        isSetPrice = (TextView) findViewById(R.id.isSetPrice);

        mIsColDlecteposit = (TextView) findViewById(R.id.mIsColDlecteposit);// 是否收取投标保证金
        mSupervisionMode = (TextView) findViewById(R.id.mSupervisionMode);// 监督方式
        mRecommendationMethod = (TextView) findViewById(R.id.mRecommendationMethod);// 推介方式
        mIsCharge = (TextView) findViewById(R.id.mIsCharge);// 是否收取招标文件售卖费

        mNoticePublishTime = (TextView) findViewById(R.id.mNoticePublishTime);// 公告发布时间
        mFIleSaleTIme = (TextView) findViewById(R.id.mFIleSaleTIme);// 招标文件售卖截止时间
        mBIdEndTIme = (TextView) findViewById(R.id.mBIdEndTIme);// 投标截止时间
        mBidDecryptionMethod = (TextView) findViewById(R.id.mBidDecryptionMethod);// 开标解密方式 *
        mIsTwoSteps = (TextView) findViewById(R.id.mIsTwoSteps);// 是否二次开标 *
        mBusinessBidTime = (TextView) findViewById(R.id.mBusinessBidTime);// 商务标开标时间
        mEconomicsBidTime = (TextView) findViewById(R.id.mEconomicsBidTime);// 经济标开标时间
        mBidAddr = (TextView) findViewById(R.id.mBidAddr);// 开标地点
        mQaTime = (TextView) findViewById(R.id.mQaTime);// 质疑截止时间

        mBidStartTIme = (TextView) findViewById(R.id.mBidStartTIme);// 开标时间
        mSignUp = (TextView) findViewById(R.id.mSignUp);// 是否联合体投标
        mReviewMethod = (TextView) findViewById(R.id.mReviewMethod);// 评审方式
        // Runs last, so every shared field is already bound when a subclass binds its own views or
        // reads the shared ones.
        findOtherViews();
    }

    /**
     * 绑定其它view
     */
    protected abstract void findOtherViews();

    /**
     * 加载界面数据
     */
    @Override
    public void initData() {
        // A null type, or any value other than "havedone", takes the else branch with
        // getTenderProjectDetail.
        if (type != null && type.equals("havedone")) {
            // The completed-task endpoint takes roleId before departId, the reverse of the else
            // branch. It also adds ruTaskId, mBizId, maintype, keyWord and mId, plus fixed null,
            // 0, 0 arguments. Keep the order matching each method's signature.
            APIWrapper.getAPIService()
                    .getTenderProjectDetailc(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod(), AppApplication.getInstance().getRoleId(), AppApplication.getInstance().getDepartId(), ruTaskId, mBizId, maintype, keyWord, mId, null, 0, 0)
                    .compose(new RxHelper<Response<WaitProjectEntity>>(getString(R.string.loading)).io_main(this))
                    .subscribe(new RxSubscriber<Response<WaitProjectEntity>>(this) {
                        @Override
                        public void _onNext(Response<WaitProjectEntity> response) {
                            // A non-success response is dropped: neither actionControl nor
                            // setValues runs, and the screen keeps its layout values.
                            if (response.isSuccess()) {
                                if (response.data != null) {
                                    // Runs before setValues, so the action state from showStatus
                                    // and reason is set before the views are filled.
                                    actionControl(response.data.showStatus, response.data.reason);
                                }
                                // Called even when data is null, so every setValues implementation
                                // must accept a null entity.
                                setValues(response.data);
                            }
                        }

                        @Override
                        public void _onError(String message) {

                        }
                    });

        } else {
            // The pending branch sends departId before roleId and passes only mId and ruTaskId as
            // identifiers.
            APIWrapper.getAPIService()
                    .getTenderProjectDetail(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod(), AppApplication.getInstance().getDepartId(), AppApplication.getInstance().getRoleId(), mId, ruTaskId)
                    .compose(new RxHelper<Response<WaitProjectEntity>>(getString(R.string.loading)).io_main(this))
                    .subscribe(new RxSubscriber<Response<WaitProjectEntity>>(this) {
                        @Override
                        public void _onNext(Response<WaitProjectEntity> response) {
                            if (response.isSuccess()) {
                                if (response.data != null) {
                                    // Same order as the havedone branch: actionControl only for
                                    // non-null data, then setValues with whatever data holds.
                                    actionControl(response.data.showStatus, response.data.reason);
                                }
                                setValues(response.data);
                            }
                        }

                        @Override
                        public void _onError(String message) {

                        }
                    });
        }
    }

    /**
     * 设置数据
     */
    protected abstract void setValues(WaitProjectEntity response);

    //显示招标公告
    public void lookNotice(View view) {
        // Sends both the project id and tendermethod. This class never assigns tendermethod, so
        // the extra is null unless a subclass sets it first.
        Intent intent = new Intent(ReviewActivity.this, TenderNoticeActivity.class);
        intent.putExtra("extra2_details_id", mId);
        intent.putExtra("extra2_details_tendermethod", tendermethod);
        startActivity(intent);
    }

    //显示招标文件
    public void lookFile(View view) {
        // Only the project id travels with this intent.
        Intent intent = new Intent(ReviewActivity.this, TenderFileActivity.class);
        intent.putExtra("extra2_details_id", mId);
        startActivity(intent);
    }

    //标段详情
    public void lookPackage(View view) {
        // The package, subject-matter and plan screens get the same single extra key. Renaming
        // that key means changing every look* method that uses it.
        Intent intent = new Intent(ReviewActivity.this, ReviewPackageLevel2Activity.class);
        intent.putExtra("extra2_details_id", mId);
        startActivity(intent);
    }

    //标的详情
    public void lookSubjectMatter(View view) {
        Intent intent = new Intent(ReviewActivity.this, SubjectMatterActivity.class);
        intent.putExtra("extra2_details_id", mId);
        startActivity(intent);
    }

    //采购计划文件详情
    public void lookPurchasing(View view) {
        Intent intent = new Intent(ReviewActivity.this, ReviewDetailsPlanActivity.class);
        intent.putExtra("extra2_details_id", mId);
        startActivity(intent);
    }

    // 用规则和项目信息填充界面
    private void setRulesAndProject(Response<WaitProjectEntity> response) {
        WaitProjectEntity.TBTenderProjectRulesEntity rulesEntity = response.data.rulesEntity;
        WaitProjectEntity.TBTenderProjectEntity projectEntity = response.data.projectEntity;
        if (rulesEntity == null) {
            return;
        }
        mIsColDlecteposit.setText(ProjectSetOfValues.getValue("isBailrecord", rulesEntity.isBailrecord));
        mSupervisionMode.setText(ProjectSetOfValues.getValue("supervisionMode", rulesEntity.supervisionMode));
        mRecommendationMethod.setText(ProjectSetOfValues.getValue("enterType", rulesEntity.enterType));
        mIsCharge.setText(rulesEntity.getIsSaleDocFee());
        mNoticePublishTime.setText(DateUtils.format("yyyy-MM-dd HH:mm", rulesEntity.announcementPlanPublishTime));
        mFIleSaleTIme.setText(DateUtils.format("yyyy-MM-dd HH:mm", rulesEntity.docSaleEndTime));
        mBIdEndTIme.setText(DateUtils.format("yyyy-MM-dd HH:mm", rulesEntity.submitEndDate));
        mBidDecryptionMethod.setText(rulesEntity.decodeType);
        mIsTwoSteps.setText(ProjectSetOfValues.getValue("isTwoBidOpening", rulesEntity.isTwoBidOpening));
        mBusinessBidTime.setText(DateUtils.timeStampToDate("yyyy-MM-dd HH:mm", rulesEntity.technicalOpenBidStartDate));
        mEconomicsBidTime.setText(DateUtils.timeStampToDate("yyyy-MM-dd HH:mm", rulesEntity.economicOpenStartTime));
        mBidAddr.setText(rulesEntity.openTenderPlace);
        mQaTime.setText(DateUtils.timeStampToDate("yyyy-MM-dd HH:mm", rulesEntity.acceptProblemEndTime));
        mSignUp.setText(ProjectSetOfValues.getValue("isAssociationSignup", rulesEntity.isAssociationSignup));
        mReviewMethod.setText(ProjectSetOfValues.getValue("appraiseManner", rulesEntity.appraiseManner));
        if (response.data.projectEntity == null) {
            return;
        }
        projectType.setText(ProjectSetOfValues.getValue("itemType", projectEntity.itemType));
        projectName.setText(projectEntity.tendername);
        projectNum.setText(projectEntity.tenderno);
        projectAddress.setText(projectEntity.projectAreaName);
        purchaseType.setText(ProjectSetOfValues.getValue("tendermethod", projectEntity.tendermethod));
        sourcesOfFunds.setText(projectEntity.fundsSource);
        isPackages.setText(ProjectSetOfValues.getValue("isPack", projectEntity.isPack));
        mProjectAddr.setText(projectEntity.placeArrival);
        mOrganizationalMethod.setText("无");
        mPayType.setText(projectEntity.payMethod);
        isSetPrice.setText(ProjectSetOfValues.getValue("isMaxPrice", projectEntity.isMaxPrice));
        purchaserName.setText(projectEntity.buyersName);
        purchaserCode.setText(projectEntity.buyersCode);
        mName.setText(projectEntity.buyersLinkerName);
        mPhone.setText(projectEntity.buyersLinkerTel);
        eAddress.setText(projectEntity.buyersLinkerAddress);
        mEmail.setText(projectEntity.buyersLinkerEmail);
    }

    @Override
    public void onClick(View v) {
        // Only these two ids are handled; a click on any other view falls through with no action.
        switch (v.getId()) {
            case R.id.mTenderNotice://招标公告
                gotoActivity(TenderNoticeActivity.class);
                break;
            case R.id.mTenderFile://招标文件
                gotoActivity(TenderFileActivity.class);
                break;
        }
    }

    /**
     * 是否收取投标保证金
     */
    protected TextView mIsColDlecteposit;
    /**
     * 监督方式
     */
    protected TextView mSupervisionMode;
    /**
     * 推介方式
     */
    protected TextView mRecommendationMethod;
    /**
     * 是否收取招标文件售卖费
     */
    protected TextView mIsCharge;
    /**
     * 招标公告的发布媒介
     */
    protected LinearLayout planFile;
    /**
     * 澄清和补遗的提供媒介
     */
    protected LinearLayout replyFile;
    /**
     * 招标附件
     */
    protected LinearLayout AnnexFile;
    /**
     * 审批文件材料
     */
    protected LinearLayout approvalFile;
    /**
     * 公告发布时间 *
     */
    protected TextView mNoticePublishTime;
    /**
     * 招标文件售卖截止时间 *
     */
    protected TextView mFIleSaleTIme;
    /**
     * 投标截止时间 *
     */
    protected TextView mBIdEndTIme;
    /**
     * 开标解密方式 *
     */
    protected TextView mBidDecryptionMethod;
    /**
     * 是否二次开标 *
     */
    protected TextView mIsTwoSteps;

    /**
     * 商务标开标时间 *
     */
    protected TextView mBusinessBidTime;
    /**
     * 经济标开标时间 *
     */
    protected TextView mEconomicsBidTime;
    /**
     * 开标地点
     */
    protected TextView mBidAddr;
    /**
     * 质疑最后截止日期
     */
    protected TextView mQaTime;
    /**
     * 开标时间 *
     */
    protected TextView mBidStartTIme;
    /**
     * 是否联合体投标 *
     */
    protected TextView mSignUp;
    /**
     * 评审方式
     */
    protected TextView mReviewMethod;
    //项目名称
    protected TextView projectName;
    //交易编号
    protected TextView projectNum;
    //项目地区
    protected TextView projectAddress;
    //采购方式
    protected TextView purchaseType;
    //资金来源
    protected TextView sourcesOfFunds;
    //是否企业已打包信息
    protected TextView isPackages;
    //采购人名称
    protected TextView purchaserName;
    //统一社会信用代码
    protected TextView purchaserCode;
    //项目属性
    protected TextView projectType;
    // 交货地点
    protected TextView mProjectAddr;
    // 合同代签
    protected TextView mOrganizationalMethod;
    // 支付方式
    protected TextView mPayType;
    // 是否设置最高限价
    protected TextView isSetPrice;
    /**
     * 采购联系人姓名
     */
    protected TextView mName;
    /**
     * 联系电话号码
     */
    protected TextView mPhone;
    /**
     * 采购人联系电子地址
     */
    protected TextView eAddress;
    /**
     * 电子邮件地址
     */
    protected TextView mEmail;

    /**
     * 项目数量
     */
    protected TextView mTotalNum;

    /**
     * Assigned by subclasses; lookNotice forwards it as "extra2_details_tendermethod".
     */
    protected String tendermethod;

}
