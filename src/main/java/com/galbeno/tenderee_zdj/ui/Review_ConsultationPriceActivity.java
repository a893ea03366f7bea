/*
 * Loads the expert-extraction detail for one review task and draws it on screen. initData chooses
 * one of two API calls, and every success callback hands the response to setViewdata. setViewdata
 * passes showStatus and reason to the inherited actionControl and fills the latest handler record.
 * It then wires the flow-tracing button to open the full record list, appends the project number
 * and name, and builds one table row per expert. RxHelper shows the loading text and runs the call
 * from io to main via io_main, and RxSubscriber delivers _onNext or _onError.
 */
package com.galbeno.tenderee_zdj.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.engine.http.RxHelper;
import com.galbeno.tenderee_zdj.engine.http.RxSubscriber;
import com.galbeno.tenderee_zdj.entity.ExpertForRecommendDetailEntity;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.utils.DateUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 项目评审--询价抽取专家
 */
public class Review_ConsultationPriceActivity extends BaseReviewActionActivity {

    /**
     * Both labels are filled with append, so the project values follow any text the layout already
     * gives them.
     */
    private TextView projectNum, projectName;
    /**
     * Container that gets one inflated row per expert, added in list order.
     */
    private LinearLayout mTableLayout;
    private View viewId;

    /**
     * Binds only this screen's own views; handler, handlerDate, handlerOpinion, handlerExpain and
     * flowTracing used in setViewdata are inherited fields.
     */
    @Override
    protected void findViews() {
        projectNum = (TextView) findViewById(R.id.projectNum);
        projectName = (TextView) findViewById(R.id.projectName);
        mTableLayout = (LinearLayout) findViewById(R.id.mTableLayout);
        viewId = findViewById(R.id.viewId);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_review_consultation_price;
    }

    @Override
    public void initData() {
        // The null check comes first so equals is never called on null. Only the exact value
        // "havedone" uses the completed-task endpoint, while any other value and null both make
        // the same getExpertForRecommendDetail call.
        if (type != null) {
            if (type.equals("havedone")) {
                // This endpoint takes role id before depart id, the reverse of the other call,
                // plus task, business, maintype and keyword arguments, with null and two zeros at
                // the end.
                APIWrapper.getAPIService().getExpertForRecommendDetailc(
                        AppApplication.getInstance().getUserName(),
                        AppApplication.getInstance().getPasswrod(),
                        AppApplication.getInstance().getRoleId(),
                        AppApplication.getInstance().getDepartId(),
                        mTaskId, mBizId, maintype, keyWord, mId, null, 0, 0
                ).compose(new RxHelper<Response<ExpertForRecommendDetailEntity>>(getString(R.string.loading))
                        .io_main(this)).subscribe(new RxSubscriber<Response<ExpertForRecommendDetailEntity>>(this) {
                    @Override
                    public void _onNext(Response<ExpertForRecommendDetailEntity> response) {
                        setViewdata(response);
                    }

                    @Override
                    public void _onError(String msg) {
                    }
                });
            } else{
                // Same request as the null-type branch below, keyed by mId and ruTaskId, with
                // depart id before role id.
                APIWrapper.getAPIService().getExpertForRecommendDetail(
                        AppApplication.getInstance().getUserName(),
                        AppApplication.getInstance().getPasswrod(),
                        AppApplication.getInstance().getDepartId(),
                        AppApplication.getInstance().getRoleId(),
                        mId, ruTaskId
                ).compose(new RxHelper<Response<ExpertForRecommendDetailEntity>>(getString(R.string.loading))
                        .io_main(this)).subscribe(new RxSubscriber<Response<ExpertForRecommendDetailEntity>>(this) {
                    @Override
                    public void _onNext(Response<ExpertForRecommendDetailEntity> response) {
                        setViewdata(response);
                    }

                    @Override
                    public void _onError(String msg) {
                    }
                });
            }
        } else{
            APIWrapper.getAPIService().getExpertForRecommendDetail(
                    AppApplication.getInstance().getUserName(),
                    AppApplication.getInstance().getPasswrod(),
                    AppApplication.getInstance().getDepartId(),
                    AppApplication.getInstance().getRoleId(),
                    mId, ruTaskId
            ).compose(new RxHelper<Response<ExpertForRecommendDetailEntity>>(getString(R.string.loading))
                    .io_main(this)).subscribe(new RxSubscriber<Response<ExpertForRecommendDetailEntity>>(this) {
                @Override
                public void _onNext(Response<ExpertForRecommendDetailEntity> response) {
                    setViewdata(response);
                }

                @Override
                public void _onError(String msg) {
                }
            });
        }
    }

    /**
     * Renders one response and does nothing when isSuccess is false.
     */
    private void setViewdata(final Response<ExpertForRecommendDetailEntity> response) {
        if (response.isSuccess()) {
            // actionControl is called only when data exists, and null data then ends rendering, so
            // the handler block, click listener and table are all left as they were.
            if (response.data!=null){
                actionControl(response.data.showStatus, response.data.reason);
            }
            if (response.data==null){
                return;
            }
            // Only the first entry of processReasonList feeds the handler summary, with endTime
            // formatted as date plus hours and minutes; a null or empty list skips this block.
            if ((response.data.processReasonList != null) && (response.data.processReasonList.size() > 0)) {
                handler.setText(response.data.processReasonList.get(0).assignee);
                handlerDate.setText(DateUtils.timeStampToDate(response.data.processReasonList.get(0).endTime,"yyyy-MM-dd HH:mm"));
                // The opinion colour changes only for the two node names tested here, green for
                // the first and red for the second; any other name keeps the current colour, yet
                // its text is still shown.
                if (response.data.processReasonList.get(0).nodeName.equals("通过")){
                    handlerOpinion.setTextColor(getResources().getColor(R.color.green_text_02));
                }else if (response.data.processReasonList.get(0).nodeName.equals("退回")){
                    handlerOpinion.setTextColor(getResources().getColor(R.color.red_text_5f));
                }
                handlerExpain.setText(response.data.processReasonList.get(0).reason);
                handlerOpinion.setText(response.data.processReasonList.get(0).nodeName);
            }
            // The listener captures the whole response and reads processReasonList at click time,
            // casting it to Serializable for the "process" extra.
            flowTracing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Review_ConsultationPriceActivity.this, ProcessReasonListActivity.class);
                    intent.putExtra("process", (Serializable) response.data.processReasonList);
                    startActivity(intent);
                }
            });
            final ExpertForRecommendDetailEntity.TBTenderProjectEntity projectEntity = response.data.projectEntity;
            final List<ExpertForRecommendDetailEntity.TenderExpertVo> tenderExpertVolist = response.data.tenderExpertVolist;
            // A null projectEntity skips both labels, but the expert table is still built.
            if (projectEntity != null) {
                projectNum.append(projectEntity.tenderno);
                projectName.append(projectEntity.tendername);
            }
            if (tenderExpertVolist != null) {
                // Row numbers start at 1, so the third expert (i = 2) shows "3".
                for (int i = 0; i < tenderExpertVolist.size(); i++) {
                    // With no parent given, the inflated root's XML layout parameters are not
                    // applied, and addView gives the row the container's defaults.
                    LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_table_consultation_price, null);
                    TextView NO, name, company, position;
                    NO = (TextView) linearLayout.findViewById(R.id.NO);
                    name = (TextView) linearLayout.findViewById(R.id.name);
                    company = (TextView) linearLayout.findViewById(R.id.company);
                    position = (TextView) linearLayout.findViewById(R.id.position);
                    NO.setText((i + 1) + "");
                    name.setText(tenderExpertVolist.get(i).expertName);
                    company.setText(tenderExpertVolist.get(i).departName);
                    position.setText(tenderExpertVolist.get(i).titles);
                    mTableLayout.addView(linearLayout);
                }
            }
        }
    }
}
