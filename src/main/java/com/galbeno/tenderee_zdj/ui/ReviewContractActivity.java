/*
 * Shows the details of a project review task. initData fetches a ProjectInfoDatagridEntity from
 * one of two endpoints, chosen by whether type is "havedone", and passes it to setViewData.
 * setViewData hands showStatus and reason to the inherited actionControl, shows the first handling
 * record and makes flowTracing open the full list. It then fills the project fields, translating
 * coded values and timestamps.
 */
package com.galbeno.tenderee_zdj.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.ProjectSetOfValues;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.engine.http.RxHelper;
import com.galbeno.tenderee_zdj.engine.http.RxSubscriber;
import com.galbeno.tenderee_zdj.entity.ProjectInfoDatagridEntity;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.utils.DateUtils;

import java.io.Serializable;

/**
 * 项目审查Activity
 * 项目审查的详情
 */

public class ReviewContractActivity extends BaseReviewActionActivity {

    /**
     * Filled from the launching Intent's "extra2_details_createDepartName" extra, not from the
     * response.
     */
    private TextView departName;
    private TextView projectDepartFullName;
    private TextView engiProjectNo;
    private TextView engineeringProjectStyle;
    private TextView goodsNature;
    private TextView ownerType;
    private TextView ownerCompanyName;
    private TextView engiProjectName;
    private TextView engiProjectFullName;
    private TextView engiProjectAbb;
    private TextView investProjectName;
    private TextView planStartTime;
    private TextView planEndTime;
    private TextView meberCompany;
    private TextView managerMechanism;
    private TextView projectMoney;
    private TextView projectAddress;
    private TextView projectIntroduction;


    @Override
    protected int getLayoutId() {
        return R.layout.layout_review_contract;
    }

    @Override
    protected void findViews() {
        // mTitleBar is an inherited field, so it has to be looked up here for this layout.
        mTitleBar = findViewById(R.id.mTitleBar);
        engiProjectNo = findViewById(R.id.engiProjectNo);
        engineeringProjectStyle = findViewById(R.id.engineeringProjectStyle);
        goodsNature = findViewById(R.id.goodsNature);
        ownerType = findViewById(R.id.ownerType);
        ownerCompanyName = findViewById(R.id.ownerCompanyName);
        engiProjectName = findViewById(R.id.engiProjectName);
        investProjectName =  findViewById(R.id.investProjectName);
        engiProjectFullName =  findViewById(R.id.engiProjectFullName);
        engiProjectAbb = findViewById(R.id.engiProjectAbb);
        projectDepartFullName = findViewById(R.id.projectDepartFullName);
        planStartTime =  findViewById(R.id.planStartTime);
        planEndTime = findViewById(R.id.planEndTime);
        meberCompany = findViewById(R.id.meberCompany);
        managerMechanism = findViewById(R.id.managerMechanism);
        projectMoney =  findViewById(R.id.projectMoney);
        projectAddress = findViewById(R.id.projectAddress);
        projectIntroduction = findViewById(R.id.projectIntroduction);
        departName = findViewById(R.id.DepartName);
    }

    @Override
    public void initData() {
        // 待办/已办
        if (type != null && type.equals("havedone")) {
            // For done tasks the call also carries mTaskId, mBizId, maintype and keyWord. Role id
            // comes before depart id here, the reverse of the other call.
            APIWrapper.getAPIService().getProjectInfoDatagridc(
                    AppApplication.getInstance().getUserName(),
                    AppApplication
                            .getInstance().getPasswrod(),
                    AppApplication
                            .getInstance().getRoleId(),
                    AppApplication
                            .getInstance().getDepartId(),mTaskId, mBizId, maintype,keyWord,mId, null, 0, 0)
                    .compose(new RxHelper<Response<ProjectInfoDatagridEntity>>(getString(R.string.loading))
                            .io_main(this))
                    .subscribe(new RxSubscriber<Response<ProjectInfoDatagridEntity>>(this) {
                        @Override
                        public void _onNext(Response<ProjectInfoDatagridEntity> response) {
                            setViewData(response);
                        }

                        @Override
                        public void _onError(String message) {

                        }

                    });
        } else {
            // For pending tasks the project is looked up by mId and mTaskId, with depart id before
            // role id.
            APIWrapper.getAPIService()
                    .getProjectInfoDatagrid(
                            AppApplication.getInstance().getUserName(),
                            AppApplication
                                    .getInstance().getPasswrod(),
                            AppApplication
                                    .getInstance().getDepartId(),
                            AppApplication
                                    .getInstance().getRoleId(),
                            mId,
                            mTaskId)
                    .compose(new RxHelper<Response<ProjectInfoDatagridEntity>>(getString(R.string.loading))
                            .io_main(this))
                    .subscribe(new RxSubscriber<Response<ProjectInfoDatagridEntity>>(this) {
                        @Override
                        public void _onNext(Response<ProjectInfoDatagridEntity> response) {
                            setViewData(response);
                        }

                        @Override
                        public void _onError(String message) {

                        }

                    });
        }
    }

    /**
     * Does nothing on an unsuccessful response or null data. Fields missing from the response
     * leave their views unchanged.
     */
    private void setViewData(final Response<ProjectInfoDatagridEntity> response) {
        if (response.isSuccess()) {
            // The null check comes before actionControl, so actionControl never receives null
            // data.
            if (response.data == null) return;
            actionControl(response.data.showStatus,response.data.reason);
            departName.setText(getIntent().getStringExtra("extra2_details_createDepartName"));
            // Only the first record is shown here. Only "通过" and "退回" change the opinion color, so
            // other node names keep the current color.
            if (response.data.processReasonList != null && response.data.processReasonList.size() > 0) {
                handler.setText(response.data.processReasonList.get(0).assignee);
                handlerDate.setText(DateUtils.timeStampToDate(response.data.processReasonList.get(0).endTime, "yyyy-MM-dd HH:mm"));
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
            // The click passes the captured response's processReasonList as a Serializable extra,
            // so it opens the records from the latest load.
            flowTracing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent  intent = new Intent(ReviewContractActivity.this, ProcessReasonListActivity.class);
                    intent.putExtra("process", (Serializable) response.data.processReasonList);
                    startActivity(intent);
                }
            });
            ProjectInfoDatagridEntity.ProjectInfoDatagridSubEntity project = response.data.projectInfo;
            if (project != null) {
                engiProjectNo.setText(project.projectNo);
                // Coded fields are turned into display text through ProjectSetOfValues, using the
                // category keys "projectType", "purchaseAttribute" and "ownerType".
                engineeringProjectStyle.setText(ProjectSetOfValues.getValue("projectType", project.projectType));
                goodsNature.setText(ProjectSetOfValues.getValue("purchaseAttribute", project.purchaseAttribute));
                ownerType.setText(ProjectSetOfValues.getValue("ownerType", project.ownerType));
                ownerCompanyName.setText(project.ownerUnitName);
                ownerCompanyName.setText(project.ownerUnitName);
                engiProjectName.setText(project.workProjectName);
                investProjectName.setText(project.investmentProjectNo);
                engiProjectFullName.setText(project.projectEngineeringFullName);
                engiProjectAbb.setText(project.projectAbbreviation);
                projectDepartFullName.setText(project.projectFullname);
                // The plan dates arrive as timestamps and are formatted by the single-argument
                // DateUtils.timeStampToDate overload.
                planStartTime.setText(DateUtils.timeStampToDate(project.planStartDate));
                planEndTime.setText(DateUtils.timeStampToDate(project.planEndDate));
                meberCompany.setText(project.memberEnterprise);
                managerMechanism.setText(project.administrationDepart);
                projectMoney.setText(project.projectBudget);
                projectAddress.setText(project.projectAreaName);
                projectIntroduction.setText(project.projectIntroduction);
            }
        }
    }

}
