/*
 * Shows the details of one tender project. initData reads the project code and status from the
 * launching Intent and requests the details with the stored user credentials. Of the response it
 * keeps only the project id, which gotoFiles later hands to FilesActivity. initView caches the
 * labels and attachment containers from the layout. The private helpers append entity values to
 * those labels, build tappable attachment rows that confirm and then view a download address, and
 * route each money source to the label for its fund type.
 */
package com.galbeno.tenderee_zdj.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.BaseActivity;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.engine.http.RxHelper;
import com.galbeno.tenderee_zdj.engine.http.RxSubscriber;
import com.galbeno.tenderee_zdj.entity.ProjectDetailsEntity;
import com.galbeno.tenderee_zdj.entity.Response;

import java.text.MessageFormat;
import java.util.List;

/**
 * 招标投标项目详情页面
 */
public class ProjectDetailsActivity extends BaseActivity {

    private String mProjectCodeStr;//项目编号
    /**
     * 项目编号
     */
    private TextView mProjectCode;
    /**
     * 项目公告
     */
    private ImageView mNotice;
    /**
     * 项目文件
     */
    private ImageView mFiles;
    /**
     * 项目名称
     */
    private TextView mProjectName;
    /**
     * 项目类型
     */
    private TextView mProjectType;
    /**
     * 项目属地
     */
    private TextView mProjectArea;
    /**
     * 行业类型
     */
    private TextView mIndustryType;
    /**
     * 采购品目
     */
    private TextView mPorjectItems;
    /**
     * 所属行业
     */
    private TextView mIndustry;
    /**
     * 支付方式
     */
    private TextView mPayType;
    /**
     * 招标组织形式
     */
    private TextView mOrganizationalForm;
    /**
     * 资审方式
     */
    private TextView mReviewMethod;
    /**
     * 交易方式
     */
    private TextView mTradingMeans;
    /**
     * 地点
     */
    private TextView mPlace;
    /**
     * 项目预算额
     */
    private TextView mProjectMoney;
    /**
     * 招标内容范围
     */
    private TextView mContentRange;
    /**
     * 国有资金
     */
    private TextView mCountryMoney;
    /**
     * 私有资金
     */
    private TextView mPrivateMoney;
    /**
     * 外国政府及企业投资
     */
    private TextView mOtherCountyMoney;
    /**
     * 境外私人投资
     */
    private TextView mOtherPeopleMoney;
    /**
     * 自筹资金
     */
    private TextView mOwnMoney;
    /**
     * 合同编号
     */
    private TextView mContractNo;
    /**
     * 合同名称
     */
    private TextView mContractName;
    /**
     * 合同附件
     */
    private LinearLayout mContractFilesLayout;
    /**
     * 项目附件
     */
    private LinearLayout mProjectFiles;
    /**
     * 招标项目监督单位名称
     */
    private TextView mSuperviseName;
    /**
     * 监督单位代码
     */
    private TextView mSuperviseCode;
    /**
     * 集团单位名称
     */
    private TextView mTenderingCompany;
    /**
     * 集团机构代码
     */
    private TextView mMechanismCode;
    /**
     * 招标单位联系人
     */
    private TextView mTenderingPeople;
    /**
     * 招标单位联系电话
     */
    private TextView mTenderingPhone;
    /**
     * 招标单位联系地址
     */
    private TextView mTenderingAddr;
    /**
     * 招标单位联系邮箱
     */
    private TextView mTenderingEmail;
    /**
     * 代理机构名称
     */
    private TextView mProxyMechanismName;
    /**
     * 代理机构编号
     */
    private TextView mProxyMechanismCode;
    /**
     * 代理机构联系人
     */
    private TextView mProxyPeople;
    /**
     * 代理机构电话
     */
    private TextView mProxyPhone;
    /**
     * 代理机构地址
     */
    private TextView mProxyAddr;
    /**
     * 代理机构邮箱
     */
    private TextView mProxyEmail;
    /**
     * Label that setText fills from the entity field of the same name.
     */
    private TextView projectNatureCN;
    /**
     * Label that setText fills from the entity field of the same name.
     */
    private TextView landPermitNumber;

    /**
     * Id of the tender project from the details response. It is set only when the response reports
     * success and is read by gotoFiles, so it stays null until such a response arrives.
     */
    private String mProjectId;
    /**
     * Tender status taken from the launching Intent and sent as the fourth argument of the details
     * request.
     */
    private String mPprojectStatus;

    /**
     * Layout whose view ids initView looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_details;
    }

    /**
     * Looks up every label and attachment container by id and casts it to its widget type. The
     * helpers below write into these fields, so this lookup must have run before any of them is
     * called.
     */
    @Override
    public void initView() {
        mProjectCode = (TextView) findViewById(R.id.mProjectCode);
        mNotice = (ImageView) findViewById(R.id.mNotice);
        mFiles = (ImageView) findViewById(R.id.mFiles);
        mProjectName = (TextView) findViewById(R.id.mProjectName);
        mProjectType = (TextView) findViewById(R.id.mProjectType);
        mProjectArea = (TextView) findViewById(R.id.mProjectArea);
        mIndustryType = (TextView) findViewById(R.id.mIndustryType);
        mPorjectItems = (TextView) findViewById(R.id.mPorjectItems);
        mIndustry = (TextView) findViewById(R.id.mIndustry);
        mPayType = (TextView) findViewById(R.id.mPayType);
        mOrganizationalForm = (TextView) findViewById(R.id.mOrganizationalForm);
        mReviewMethod = (TextView) findViewById(R.id.mReviewMethod);
        mTradingMeans = (TextView) findViewById(R.id.mTradingMeans);
        mPlace = (TextView) findViewById(R.id.mPlace);
        mProjectMoney = (TextView) findViewById(R.id.mProjectMoney);
        mContentRange = (TextView) findViewById(R.id.mContentRange);
        mCountryMoney = (TextView) findViewById(R.id.mCountryMoney);
        mPrivateMoney = (TextView) findViewById(R.id.mPrivateMoney);
        mOtherCountyMoney = (TextView) findViewById(R.id.mOtherCountyMoney);
        mOtherPeopleMoney = (TextView) findViewById(R.id.mOtherPeopleMoney);
        mOwnMoney = (TextView) findViewById(R.id.mOwnMoney);
        mContractNo = (TextView) findViewById(R.id.mContractNo);
        mContractName = (TextView) findViewById(R.id.mContractName);
        mContractFilesLayout = (LinearLayout) findViewById(R.id.mContractFilesLayout);
        mProjectFiles = (LinearLayout) findViewById(R.id.mProjectFiles);
        mSuperviseName = (TextView) findViewById(R.id.mSuperviseName);
        mSuperviseCode = (TextView) findViewById(R.id.mSuperviseCode);
        mTenderingCompany = (TextView) findViewById(R.id.mTenderingCompany);
        mMechanismCode = (TextView) findViewById(R.id.mMechanismCode);
        mTenderingPeople = (TextView) findViewById(R.id.mTenderingPeople);
        mTenderingPhone = (TextView) findViewById(R.id.mTenderingPhone);
        mTenderingAddr = (TextView) findViewById(R.id.mTenderingAddr);
        mTenderingEmail = (TextView) findViewById(R.id.mTenderingEmail);
        mProxyMechanismName = (TextView) findViewById(R.id.mProxyMechanismName);
        mProxyMechanismCode = (TextView) findViewById(R.id.mProxyMechanismCode);
        mProxyPeople = (TextView) findViewById(R.id.mProxyPeople);
        mProxyPhone = (TextView) findViewById(R.id.mProxyPhone);
        mProxyAddr = (TextView) findViewById(R.id.mProxyAddr);
        mProxyEmail = (TextView) findViewById(R.id.mProxyEmail);
        projectNatureCN = (TextView) findViewById(R.id.projectNatureCN);
        landPermitNumber = (TextView) findViewById(R.id.landPermitNumber);
        mProjectFiles = (LinearLayout) findViewById(R.id.mProjectFiles);
    }

    @Override
    public void initData() {
        // Both extras are read under fixed keys, so a launching screen must use these same keys. A
        // missing extra yields null, and that null is passed straight into the request.
        mProjectCodeStr = getIntent().getStringExtra("extra2_project_details_code");//项目编号
        mPprojectStatus = getIntent().getStringExtra("extra2_project_details_status");//招标状态
        // The request carries the user name and password held by AppApplication plus the code and
        // status extras. It is composed with RxHelper, which is given the loading text and this
        // activity, and the result reaches the RxSubscriber callbacks below.
        APIWrapper.getAPIService()
                .getProjectDetails(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod(), mProjectCodeStr, mPprojectStatus)
                .compose(new RxHelper<Response<ProjectDetailsEntity>>(getString(R.string.loading)).io_main(this))
                .subscribe(new RxSubscriber<Response<ProjectDetailsEntity>>(this) {

                    @Override
                    public void _onError(String msg) {

                    }

                    @Override
                    public void _onNext(Response<ProjectDetailsEntity> response) {
                        // Only a successful response sets mProjectId. On failure or error it keeps
                        // its previous value, which is null on the first load.
                        if (response.isSuccess()) {
                            mProjectId = response.data.tenderProject.id;
                        }
                    }
                });
    }

    /**
     * Writes each project field into its label with append, so any text the layout already holds
     * stays in front as a prefix. Calling this twice repeats every value.
     */
    private void setText(ProjectDetailsEntity.TenderProject tenderProject) {
        // This is the only field here turned into an empty string when it is null before
        // appending.
        mProjectType.append(tenderProject.tendertypeCN == null ? "" : tenderProject.tendertypeCN);
        mProjectArea.append(tenderProject.projectAreaName);
        mIndustryType.append(tenderProject.industryNameCN);
        mPorjectItems.append(tenderProject.purcategoryNames);
        mIndustry.append(tenderProject.projectIndustryName);
        mPayType.append(tenderProject.tendermethodCN);
        mOrganizationalForm.append(tenderProject.tenderOrgMethodCN);
        mReviewMethod.append(tenderProject.qualificationMethodCN);
        mTradingMeans.append(tenderProject.tradeMeansCN);
        mPlace.append(tenderProject.palceAddress);
        // String concatenation turns the budget value into text, because append takes a
        // CharSequence.
        mProjectMoney.append("" + tenderProject.budgetTotalMoney);
        mContentRange.append(tenderProject.zhaobiaoArea);
        mContractNo.append(tenderProject.contractCode);
        mContractName.append(tenderProject.contractName);
        mSuperviseName.append(tenderProject.tenderMonitorDepName);
        mSuperviseCode.append(tenderProject.tenderMonitorDepCode);
        mTenderingCompany.append(tenderProject.buyersName);
        mMechanismCode.append(tenderProject.buyersCode);
        mTenderingPeople.append(tenderProject.buyersLinkerName);
        mTenderingPhone.append(tenderProject.buyersLinkerTel);
        mTenderingAddr.append(tenderProject.buyersLinkerAddress);
        mTenderingEmail.append(tenderProject.buyersLinkerEmail);
        mProxyMechanismName.append(tenderProject.agentName);
        mProxyMechanismCode.append(tenderProject.agentCode);
        mProxyPeople.append(tenderProject.agentLinkerName);
        mProxyPhone.append(tenderProject.agentLinkerTel);
        mProxyAddr.append(tenderProject.agentLinkerAddress);
        mProxyEmail.append(tenderProject.agentLinkerEmail);
        projectNatureCN.append(tenderProject.projectNatureCN);
        landPermitNumber.append(tenderProject.landPermitNumber);
    }

    /**
     * Adds one clickable row to the contract attachment container for each file in the list. A
     * null or empty list adds nothing.
     */
    private void setFiles(List<ProjectDetailsEntity.FileEntity> fileList) {
        if (fileList != null && fileList.size() > 0) {
            int size = fileList.size();
            for (int i = 0; i < size; i++) {
                final ProjectDetailsEntity.FileEntity entity = fileList.get(i);
                TextView textView = new TextView(this);
                textView.setTextColor(getResources().getColor(R.color.blue_text_fc));
                textView.setTextSize(13);
                // The row shows the title and extension joined by a dot; for example, title 合同
                // with extension pdf shows 合同.pdf.
                textView.setText(entity.attachmenttitle + "." + entity.extend);
                // The file id is kept as the view tag, though the click handler reads it from the
                // captured entity instead.
                textView.setTag(entity.id);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks for confirmation before downloading. Only the positive button acts;
                        // the negative button's handler is empty, so the dialog simply closes.
                        new AlertDialog.Builder(ProjectDetailsActivity.this).setTitle("提示").setMessage("是否确认下载该文件").
                                setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent mIntent = new Intent(Intent.ACTION_VIEW);
                                        // MessageFormat substitutes entity.id into the {0}
                                        // placeholder of the download address. The resulting Uri
                                        // goes to an ACTION_VIEW Intent, so whatever app handles
                                        // that address performs the download.
                                        mIntent.setData(Uri.parse(MessageFormat.format("https://tender.example/ebid/cgUploadController.do?downLoadFileApp&objId={0}", entity.id)));
                                        startActivity(mIntent);
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
                    }
                });
                // The container is never cleared first, so calling this again appends a second
                // copy of every row.
                mContractFilesLayout.addView(textView);
            }
        }
    }

    /**
     * Builds the same confirm-then-download rows as setFiles, but adds them to the project
     * attachment container instead of the contract one. A null or empty list adds nothing.
     */
    private void setFileProject(List<ProjectDetailsEntity.FileEntity> fileList) {
        if (fileList != null && fileList.size() > 0) {
            int size = fileList.size();
            for (int i = 0; i < size; i++) {
                final ProjectDetailsEntity.FileEntity entity = fileList.get(i);
                TextView textView = new TextView(this);
                textView.setTextColor(getResources().getColor(R.color.blue_text_fc));
                textView.setTextSize(13);
                textView.setText(entity.attachmenttitle + "." + entity.extend);
                textView.setTag(entity.id);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(ProjectDetailsActivity.this).setTitle("提示").setMessage("是否确认下载该文件").
                                setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent mIntent = new Intent(Intent.ACTION_VIEW);
                                        mIntent.setData(Uri.parse(MessageFormat.format("https://tender.example/ebid/cgUploadController.do?downLoadFileApp&objId={0}", entity.id)));
                                        startActivity(mIntent);
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
                    }
                });
                // As with setFiles, existing rows are kept, so repeated calls duplicate them.
                mProjectFiles.addView(textView);
            }
        }
    }

    /**
     * Routes each money source to a label by its fund type name. For example, entries (国有资金, 100)
     * and (自筹资金, 50) append 100 to mCountryMoney and 50 to mOwnMoney, while the other three labels
     * are left unchanged.
     */
    private void setMoneyText(List<ProjectDetailsEntity.TBTenderprojectMoneySourceList> moneyText) {
        String fundTypeName;
        for (ProjectDetailsEntity.TBTenderprojectMoneySourceList tendermModey : moneyText) {
            fundTypeName = tendermModey.fundTypeName;
            // The match is on the exact Chinese text. A name matching none of the five cases is
            // skipped, and two entries of the same type append both amounts to one label.
            switch (fundTypeName) {
                case "国有资金":
                    mCountryMoney.append("" + tendermModey.money);
                    break;
                case "私有资金":
                    mPrivateMoney.append("" + tendermModey.money);
                    break;
                case "外国政府及企业投资":
                    mOtherCountyMoney.append("" + tendermModey.money);
                    break;
                case "境外私人投资":
                    mOtherPeopleMoney.append("" + tendermModey.money);
                    break;
                case "自筹资金":
                    mOwnMoney.append("" + tendermModey.money);
                    break;
            }
        }
    }

    /**
     * 跳转到招投标信息
     */
    public void gotoProject(View view) {
        // Opens the notice screen without passing the project code or id.
        gotoActivity(ProjectNoticeActivity.class);
    }

    /**
     * 跳转到文件
     */
    public void gotoFiles(View view) {

        // Passes mProjectId under the key extra2_project_files. If the details request has not
        // succeeded yet, the value passed is null.
        Bundle bundle = new Bundle();
        bundle.putString("extra2_project_files", mProjectId);
        gotoActivity(FilesActivity.class, bundle);
    }

}
