/*
 * Loads the details of a personnel change from the server and renders them into a review screen
 * whose shared views and actions come from the base review activity. initData picks one of two
 * service calls by the value of type, and both hand their result to setViewData. setViewData fills
 * the handler fields from the first process reason, delegates to actionControl, wires the flow
 * tracing button, and appends one table row per entry of two lists. It relies on findViews having
 * already assigned both table containers.
 */
package com.galbeno.tenderee_zdj.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.engine.http.RxSubscriber;
import com.galbeno.tenderee_zdj.entity.ChangePeopleEntity;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.utils.DateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;

public class ReviewChangeBidPeopleActivity extends BaseReviewActionActivity {

    /**
     * Receives one inflated row per TenderExpertVo; rows are only ever appended, never cleared.
     */
    private LinearLayout mTableLayoutBid;//评标
    /**
     * Receives one inflated row per TBExpertInviteEntity, appended the same way.
     */
    private LinearLayout mTableLayoutWork;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_review_change_bidjudge;
    }

    @Override
    protected void findViews() {
        mTableLayoutBid = findViewById(R.id.mTableLayoutBid);
        mTableLayoutWork = findViewById(R.id.mTableLayoutWork);
    }

    @Override
    public void initData() {
        // The null check comes first so a missing type falls through to the else branch instead of
        // throwing. Only the exact string "havedone" selects the longer query, which also sends
        // the business id, main type, keyword and fixed null, 0, 0 arguments.
        if (type != null && type.equals("havedone")){
            // Work runs on an IO thread and results are observed on the Android main thread, so
            // setViewData can touch views directly.
            APIWrapper.getAPIService()
                    .goDetailExpertChangec(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod(),
                            AppApplication.getInstance().getRoleId(), AppApplication.getInstance().getDepartId(), mTaskId, mBizId, maintype, keyWord, mId, null, 0, 0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscriber<Response<ChangePeopleEntity>>(this) {
                        @Override
                        public void _onNext(Response<ChangePeopleEntity> response) {
                            setViewData(response);
                        }

                        @Override
                        public void _onError(String message) {

                        }
                    });
        }else {
            // Takes only the task id and mId. Unlike the call above, it passes the depart id
            // before the role id.
            APIWrapper.getAPIService()
                    .goDetailExpertChange(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod(),
                            AppApplication.getInstance().getDepartId(), AppApplication.getInstance().getRoleId(),mTaskId, mId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscriber<Response<ChangePeopleEntity>>(this) {
                        @Override
                        public void _onNext(Response<ChangePeopleEntity> response) {
                            setViewData(response);
                        }

                        @Override
                        public void _onError(String message) {

                        }
                    });
        }
    }

    /**
     * Does nothing unless the response reports success and carries data. Each list is checked for
     * null and emptiness separately, so either table can stay empty while the other fills.
     */
    private void setViewData(Response<ChangePeopleEntity> response){
        if (response.isSuccess() && response.data != null){
            if (response.data.processReasonList != null && response.data.processReasonList.size() > 0){
                // Only the first process reason entry feeds the handler, date, explanation and
                // opinion views.
                handler.setText(response.data.processReasonList.get(0).assignee);
                // Formats the end time timestamp with the minute-precision pattern given here.
                handlerDate.setText(DateUtils.timeStampToDate(response.data.processReasonList.get(0).endTime,"yyyy-MM-dd HH:mm"));

                // Only the two listed node names change the opinion color. Any other value keeps
                // the color from the layout.
                if (response.data.processReasonList.get(0).nodeName.equals("通过"))
                    handlerOpinion.setTextColor(getResources().getColor(R.color.green_text_02));
                else if (response.data.processReasonList.get(0).nodeName.equals("退回"))
                    handlerOpinion.setTextColor(getResources().getColor(R.color.red_text_5f));

                handlerExpain.setText(response.data.processReasonList.get(0).reason);
                handlerOpinion.setText(response.data.processReasonList.get(0).nodeName);
            }

            // Runs whenever data is present, even when the process reason list is empty.
            actionControl(response.data.showStatus,response.data.reason);
            flowTracing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ReviewChangeBidPeopleActivity.this,ProcessReasonListActivity.class);
                    // The cast succeeds only if the runtime list implements Serializable. A null
                    // list passes through as a null extra.
                    intent.putExtra("process", (Serializable) response.data.processReasonList);
                    startActivity(intent);
                }
            });

            if (response.data.tenderExpertVolist != null && response.data.tenderExpertVolist.size() > 0){
                List<ChangePeopleEntity.TenderExpertVo> list = response.data.tenderExpertVolist;

                for (int i = 0;i < list.size(); i++){
                    // Inflating with a null parent means layout_ attributes on the item's root
                    // view are not applied by this call.
                    LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_table_change_people_bid,null);

                    TextView mName = layout.findViewById(R.id.mName);
                    TextView mDepartment = layout.findViewById(R.id.mDepartment);
                    TextView mTitle = layout.findViewById(R.id.mTitle);
                    TextView mContent = layout.findViewById(R.id.mContent);
                    TextView mOld = layout.findViewById(R.id.mOld);

                    mName.setText(list.get(i).expertName);
                    mDepartment.setText(list.get(i).departName);
                    mTitle.setText(list.get(i).titles);

                    // Stays empty for unmatched codes, so the cell is blank. For example "01"
                    // gives the first label and "01,02" gives both joined. "02,01" matches no case
                    // and leaves the cell blank.
                    String sb = "";
                    if (!TextUtils.isEmpty(list.get(i).content)){
                        switch (list.get(i).content){
                            case "01":
                                sb = "商务";
                                break;
                            case "02":
                                sb = "技术";
                                break;
                            case "01,02":
                                sb = "商务、技术";
                                break;
                        }
                    }
                    mContent.setText(sb);
                    mOld.setText(list.get(i).primitivePersonnelName);

                    mTableLayoutBid.addView(layout);
                }
            }

            if (response.data.TBExpertInviteList != null && response.data.TBExpertInviteList.size() > 0){
                List<ChangePeopleEntity.TBExpertInviteEntity> list = response.data.TBExpertInviteList;

                for (int i = 0; i < list.size(); i++){
                    // Uses a three-column row layout, unlike the five-column expert row above.
                    LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_table_change_people_work,null);

                    TextView mName = layout.findViewById(R.id.mName);
                    TextView mDepartment = layout.findViewById(R.id.mDepartment);
                    TextView mOld = layout.findViewById(R.id.mOld);

                    // Fills the name, short department name and original person for each invite
                    // entry.
                    mName.setText(list.get(i).realName);
                    mDepartment.setText(list.get(i).shortName);
                    mOld.setText(list.get(i).primitivePersonnelName);

                    mTableLayoutWork.addView(layout);
                }
            }
        }
    }
}
