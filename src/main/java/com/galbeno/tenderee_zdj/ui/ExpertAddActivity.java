/*
 * Expert review screen for three check types: qualification review,
 * invitation/recommendation/rehire, and exit/retirement. initData fetches the detail under a
 * loading dialog. detail chooses the endpoint from check_type and type, and setViewData fills the
 * latest process step, the application section and the expert section. Only responses with code
 * "0" and data are shown; on failure the screen keeps its layout defaults.
 */
package com.galbeno.tenderee_zdj.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.ProjectSetOfValues;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.engine.http.APIService;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.engine.http.RxHelper;
import com.galbeno.tenderee_zdj.engine.http.RxSubscriber;
import com.galbeno.tenderee_zdj.entity.ExpertStorageEntity;
import com.galbeno.tenderee_zdj.entity.TBProcessReasonVo;
import com.galbeno.tenderee_zdj.utils.DateUtils;

import io.reactivex.Flowable;

import java.io.Serializable;
import java.util.List;

/**
 * 专家审核: check_type 为 资格审查 / 邀请/推荐/返聘说明 / 退出/退休说明
 */
public class ExpertAddActivity extends BaseReviewActionActivity {

    private View mExpertLayout, mApplyLayout;
    private TextView mApplyTitle, applyType, applyExpertName, applyCompany, applySpecialty, applyDepart, applyReason;
    private TextView expertName, expertSex, expertIdcardType, expertIdcardNo, expertTel,
            expertCompany, expertTitle, expertProfession, expertType, expertRegion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expert_add;
    }

    @Override
    protected void findViews() {
        mExpertLayout = findViewById(R.id.mExpertLayout);
        mApplyLayout = findViewById(R.id.mApplyLayout);
        mApplyTitle = findViewById(R.id.mApplyTitle);
        applyType = findViewById(R.id.applyType);
        applyExpertName = findViewById(R.id.applyExpertName);
        applyCompany = findViewById(R.id.applyCompany);
        applySpecialty = findViewById(R.id.applySpecialty);
        applyDepart = findViewById(R.id.applyDepart);
        applyReason = findViewById(R.id.applyReason);
        expertName = findViewById(R.id.expertName);
        expertSex = findViewById(R.id.expertSex);
        expertIdcardType = findViewById(R.id.expertIdcardType);
        expertIdcardNo = findViewById(R.id.expertIdcardNo);
        expertTel = findViewById(R.id.expertTel);
        expertCompany = findViewById(R.id.expertCompany);
        expertTitle = findViewById(R.id.expertTitle);
        expertProfession = findViewById(R.id.expertProfession);
        expertType = findViewById(R.id.expertType);
        expertRegion = findViewById(R.id.expertRegion);
    }

    @Override
    public void initData() {
        // RxHelper closes the loading dialog when the request ends and cancels the request when
        // the activity is destroyed.
        detail().compose(new RxHelper<ExpertStorageEntity>(getString(R.string.loading)).io_main(this))
                .subscribe(new RxSubscriber<ExpertStorageEntity>(this) {
                    @Override
                    public void _onNext(ExpertStorageEntity entity) {
                        setViewData(entity);
                    }

                    @Override
                    public void _onError(String s) {
                    }
                });
    }

    /**
     * 已办("havedone")走 c 接口(roleId 在 departId 前),待办按 id 查询
     */
    private Flowable<ExpertStorageEntity> detail() {
        APIService api = APIWrapper.getAPIService();
        AppApplication app = AppApplication.getInstance();
        // A null type counts as pending.
        boolean done = type != null && type.equals("havedone");
        if ("邀请/推荐/返聘说明".equals(check_type)) {
            // The done endpoints take roleId before departId, plus task, business, type and
            // keyword fields with null and zeros at the end. The pending endpoints take departId
            // first and then only the id, so the argument order must match each API method.
            return done ? api.getReInRehireExpertDetailc(app.getUserName(), app.getPasswrod(), app.getRoleId(), app.getDepartId(),
                    mTaskId, mBizId, maintype, keyWord, mId, null, 0, 0)
                    : api.getReInRehireExpertDetail(app.getUserName(), app.getPasswrod(), app.getDepartId(), app.getRoleId(), mId);
        }
        // Exit/retirement uses its own pair of endpoints; any other check_type, null included,
        // falls through to the qualification-review pair below.
        if ("退出/退休说明".equals(check_type)) {
            return done ? api.getQuitExpertDetailc(app.getUserName(), app.getPasswrod(), app.getRoleId(), app.getDepartId(),
                    mTaskId, mBizId, maintype, keyWord, mId, null, 0, 0)
                    : api.getQuitExpertDetail(app.getUserName(), app.getPasswrod(), app.getDepartId(), app.getRoleId(), mId);
        }
        //资格审查
        return done ? api.getExpertStorageDetailcc(app.getUserName(), app.getPasswrod(), app.getRoleId(), app.getDepartId(),
                mTaskId, mBizId, maintype, keyWord, mId, null, 0, 0)
                : api.getExpertStorageDetailc(app.getUserName(), app.getPasswrod(), app.getDepartId(), app.getRoleId(), mId);
    }

    private void setViewData(ExpertStorageEntity entity) {
        // Both a "0" code and non-null data are required; otherwise nothing is filled and
        // actionControl is not called.
        if (!"0".equals(entity.code) || entity.data == null) {
            return;
        }
        final ExpertStorageEntity.DataBean data = entity.data;
        actionControl(data.showStatus, data.reason);
        //公共流程跟踪用
        final List<TBProcessReasonVo> process = data.processReasonList;
        if (process != null && process.size() > 0) {
            // Only the first entry of the list fills the handler row; the full list goes to the
            // trace screen.
            TBProcessReasonVo last = process.get(0);
            handler.setText(last.assignee);
            // endTime is formatted down to the minute, as yyyy-MM-dd HH:mm.
            handlerDate.setText(DateUtils.timeStampToDate(last.endTime, "yyyy-MM-dd HH:mm"));
            // Passed steps turn green, returned ones red, and any other node name keeps the
            // current color.
            if ("通过".equals(last.nodeName)) {
                handlerOpinion.setTextColor(getResources().getColor(R.color.green_text_02));
            } else if ("退回".equals(last.nodeName)) {
                handlerOpinion.setTextColor(getResources().getColor(R.color.red_text_5f));
            }
            handlerExpain.setText(last.reason);
            handlerOpinion.setText(last.nodeName);
        }
        // The listener is set even when the list is null or empty, and the trace screen then
        // receives that value.
        flowTracing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ExpertAddActivity.this, ProcessReasonListActivity.class);
                // The cast needs the runtime list to be serializable, which holds for ArrayList.
                intent.putExtra("process", (Serializable) process);
                startActivity(intent);
            }
        });

        //资格审查只看专家信息,其余两种还有申请说明
        ExpertStorageEntity.DataBean.ApplyBean apply = data.apply;
        // The application section is shown only when apply is present and check_type is not
        // qualification review; otherwise it keeps the layout's visibility.
        if (apply != null && !"资格审查".equals(check_type)) {
            mApplyLayout.setVisibility(View.VISIBLE);
            mApplyTitle.setText(check_type);
            // Coded fields such as apply type, sex, ID type and expert type go through
            // ProjectSetOfValues.getValue with a category key; the other fields are shown as
            // received.
            applyType.setText(ProjectSetOfValues.getValue("experttype", apply.type));
            applyExpertName.setText(apply.expertName);
            applyCompany.setText(apply.company);
            applySpecialty.setText(apply.specialtyName);
            applyDepart.setText(apply.departName);
            applyReason.setText(apply.reason);
        }
        ExpertStorageEntity.DataBean.TBExpertPageBean page = data.tBExpertPage;
        // Without tBExpertPage the expert section keeps the layout's visibility.
        if (page != null) {
            mExpertLayout.setVisibility(View.VISIBLE);
            expertName.setText(page.name);
            expertSex.setText(ProjectSetOfValues.getValue("sex", page.sex));
            expertIdcardType.setText(ProjectSetOfValues.getValue("idcardType", page.idcardType));
            expertIdcardNo.setText(page.idcardNo);
            expertTel.setText(page.telephone);
            expertCompany.setText(page.company);
            expertTitle.setText(page.title);
            expertProfession.setText(page.profession);
            expertType.setText(ProjectSetOfValues.getValue("type", page.type));
            expertRegion.setText(page.whereRegion);
        }
    }
}
