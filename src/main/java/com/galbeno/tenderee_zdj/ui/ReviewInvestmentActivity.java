/*
 * Shows an investment project for review and records the workflow values needed to act on it.
 * initData chooses one of two API calls depending on whether type equals "havedone". Both calls go
 * through RxHelper built with the loading string and io_main, and both deliver the response to
 * setViewData. setViewData fills the project fields and the latest process record, wires flow
 * tracing, and then copies the processkey values into this activity's fields, overwriting the
 * inherited mTaskId. The department name comes from an intent extra rather than from the response.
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
import com.galbeno.tenderee_zdj.entity.ToExamineEntity;
import com.galbeno.tenderee_zdj.utils.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 投资项目审阅
 */
public class ReviewInvestmentActivity extends BaseReviewActionActivity {
    private TextView engiProjectNo;
    private TextView engineeringProjectStyle;
    private TextView projectStyle;
    private TextView goodsNature;
    private TextView engiProjectFullName;
    private TextView engiProjectAbb;
    private TextView projectDepartFullName;
    private TextView planStartTime;
    private TextView planEndTime;
    private TextView meberCompany;
    private TextView managerMechanism;
    private TextView projectMoney;
    private TextView projectAddress;
    private TextView projectIntroduction;
    private TextView departName;
    /**
     * The first key taken from processkey.agreeNodesMap, or null while none has been read.
     */
    private String auditNodekey;
    /**
     * The business id reported by processkey, kept apart from the inherited mBizId.
     */
    private String bizId;
    private String isSelectUsers;
    private String oldsubmitUrl;
    private String processkey;
    /**
     * The id of the loaded project info; it stays unset when projectInfo is null.
     */
    private String projectId;
    private List<ToExamineEntity.TSUser> users;
    private String userskey;

    @Override
    protected int getLayoutId() {

        return R.layout.layout_review_investment;
    }

    @Override
    protected void findViews() {

        engiProjectNo = (TextView) findViewById(R.id.engiProjectNo);
        engineeringProjectStyle = (TextView) findViewById(R.id.engineeringProjectStyle);
        projectStyle = (TextView) findViewById(R.id.projectStyle);
        goodsNature = (TextView) findViewById(R.id.goodsNature);
        engiProjectFullName = (TextView) findViewById(R.id.engiProjectFullName);
        engiProjectAbb = (TextView) findViewById(R.id.engiProjectAbb);
        projectDepartFullName = (TextView) findViewById(R.id.projectDepartFullName);
        planStartTime = (TextView) findViewById(R.id.planStartTime);
        planEndTime = (TextView) findViewById(R.id.planEndTime);
        meberCompany = (TextView) findViewById(R.id.meberCompany);
        managerMechanism = (TextView) findViewById(R.id.managerMechanism);
        projectMoney = (TextView) findViewById(R.id.projectMoney);//项目预算
        projectAddress = (TextView) findViewById(R.id.projectAddress);
        projectIntroduction = (TextView) findViewById(R.id.projectIntroduction);
        departName = (TextView) findViewById(R.id.DepartName);

    }


    @Override
    public void initData() {
        // A null type takes the else branch. The "havedone" call sends roleId before departId,
        // while the else call sends departId, then roleId, then mId and mTaskId.
        if (null!=type&&type.equals("havedone")){
            APIWrapper.getAPIService().getProjectInfoDatagridc(AppApplication.getInstance().getUserName(),
                    AppApplication.getInstance().getPasswrod(),
                    AppApplication.getInstance().getRoleId(),
                    AppApplication.getInstance().getDepartId(),
                    mTaskId,mBizId,maintype,keyWord,mId,null,0,0)
                    .compose(new RxHelper<Response<ProjectInfoDatagridEntity>>(getString(R.string.loading)).io_main(this))
                    .subscribe(new RxSubscriber<Response<ProjectInfoDatagridEntity>>(this) {
                        @Override
                        public void _onNext(Response<ProjectInfoDatagridEntity> response) {
                            setViewData(response);
                        }

                        // The error body is empty, so a failure leaves the page as laid out.
                        @Override
                        public void _onError(String msg) {

                        }
                    });
        }else {
            APIWrapper.getAPIService().getProjectInfoDatagrid(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod(), AppApplication.getInstance().getDepartId(), AppApplication.getInstance().getRoleId(), mId, mTaskId)
                    .compose(new RxHelper<Response<ProjectInfoDatagridEntity>>(getString(R.string.loading)).io_main(this))
                    .subscribe(new RxSubscriber<Response<ProjectInfoDatagridEntity>>(this) {
                        @Override
                        public void _onNext(Response<ProjectInfoDatagridEntity> response) {
                            setViewData(response);
                        }

                        @Override
                        public void _onError(String msg) {
                        }
                    });
        }

    }

    private void setViewData(Response<ProjectInfoDatagridEntity> response) {
        if (response.isSuccess()) {
            if (null != response.data) {
                actionControl(response.data.showStatus,response.data.reason);
                // Read from the launching intent under "extra2_details_createDepartName"; if that
                // extra is absent, the view is set to null.
                departName.setText(getIntent().getStringExtra("extra2_details_createDepartName"));
                // Only index 0 is shown, as the latest record. A node name of "通过" turns the
                // opinion green, "退回" turns it red, and any other name keeps the current colour.
                if (null != response.data.processReasonList && response.data.processReasonList.size() > 0) {
                    handler.setText(response.data.processReasonList.get(0).assignee);
                    handlerDate.setText(DateUtils.timeStampToDate(response.data.processReasonList.get(0).endTime, "yyyy-MM-dd HH:mm"));
                    if(response.data.processReasonList.get(0).nodeName.equals("通过")){
                        handlerOpinion.setTextColor(getResources().getColor(R.color.green_text_02));
                    }else if(response.data.processReasonList.get(0).nodeName.equals("退回")){
                        handlerOpinion.setTextColor(getResources().getColor(R.color.red_text_5f));
                    }
                        handlerExpain.setText(response.data.processReasonList.get(0).reason);

                    handlerOpinion.setText(response.data.processReasonList.get(0).nodeName);

                }
                // The listener captures this response, and the list is passed as Serializable to
                // the process list page.
                flowTracing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(ReviewInvestmentActivity.this,ProcessReasonListActivity.class);
                        intent.putExtra("process",(Serializable) response.data.processReasonList);
                        startActivity(intent);
                    }
                });

                ProjectInfoDatagridEntity.ProjectInfoDatagridSubEntity data = response.data.projectInfo;
                ProjectInfoDatagridEntity.ProcesskeyEntity processkeyEntity = response.data.processkey;
                if (null != data) {
                    engiProjectNo.setText(data.projectNo);
                    engiProjectNo.setText(data.projectNo);
                    // The coded values for type, purchase attribute and classification are turned
                    // into labels through their ProjectSetOfValues categories.
                    engineeringProjectStyle.setText(ProjectSetOfValues.getValue("projectType", data.projectType));
                    goodsNature.setText(ProjectSetOfValues.getValue("purchaseAttribute", data.purchaseAttribute));
                    engiProjectFullName.setText(data.projectEngineeringFullName);
                    engiProjectAbb.setText(data.projectAbbreviation);
                    projectDepartFullName.setText(data.projectFullname);
                    // Uses the timeStampToDate overload without a pattern argument, unlike the
                    // "yyyy-MM-dd HH:mm" calls used for the process record.
                    planStartTime.setText(DateUtils.timeStampToDate(data.planStartDate));
                    planEndTime.setText(DateUtils.timeStampToDate(data.planEndDate));
                    meberCompany.setText(data.memberEnterprise);
                    managerMechanism.setText(data.administrationDepart);
                    // The budget string is shown exactly as received, with no unit conversion.
                    projectMoney.setText(data.projectBudget);
                    projectAddress.setText(data.projectAreaName);
                    projectIntroduction.setText(data.projectIntroduction);
                    projectStyle.setText(ProjectSetOfValues.getValue("projectClassification", data.projectClassification));
                    projectId = data.id;
                }

                List<String> agreeKey = new ArrayList<>();
                // Returning here still leaves the project views filled above, but every workflow
                // field below keeps its previous value.
                if (null==processkeyEntity)return;
                // All keys are copied so that the first one the key set yields can be chosen;
                // which key comes first depends on the map's iteration order.
                for(String key : processkeyEntity.agreeNodesMap.keySet()){
                    agreeKey.add(key);
                }
                // With an empty map, auditNodekey keeps its previous value, which is null on the
                // first load.
                if (agreeKey.size()>0) {
                    auditNodekey = agreeKey.get(0);
                }
                isSelectUsers = processkeyEntity.isSelectUsers;
                // Overwrites the inherited task id with the one from the server, so any later use
                // of mTaskId sees the new value.
                mTaskId = processkeyEntity.taskId;
                oldsubmitUrl = processkeyEntity.oldsubmitUrl;
                bizId = processkeyEntity.bizId;
                userskey = processkeyEntity.userskey;
                processkey = processkeyEntity.processkey;
            }
        }
    }

}
