/*
 * Shows one clarification request under review: the creating department, package number, question
 * text, attachments and the latest handler's decision. initData makes a single request keyed by
 * mId, with no havedone branch. It fills the views only when the response succeeded and carries
 * data. flowTracing is wired to open the full process list for that same response.
 */
package com.galbeno.tenderee_zdj.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.engine.FilesGenerate;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.engine.http.RxSubscriber;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.TBClarificationDetailEntity;
import com.galbeno.tenderee_zdj.utils.DateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

public class ReviewAnswerProcessActivity extends BaseReviewActionActivity {
    private TextView mTitle;
    private TextView mPkgNo;
    private TextView mProblem;
    private LinearLayout mFiles;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_review_answer2;
    }

    @Override
    protected void findViews() {
        mTitle = (TextView) findViewById(R.id.mTitle);
        mPkgNo = (TextView) findViewById(R.id.mPkgNo);
        mProblem = (TextView) findViewById(R.id.mProblem);
        mFiles = (LinearLayout) findViewById(R.id.mFiles);
    }

    @Override
    public void initData() {
        // Arguments run userName, password, departId, roleId, then mId. Unlike the reply screen,
        // this request keys on mId rather than mBizId.
        APIWrapper.getAPIService()
                .getTBClarificationDetail(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod(), AppApplication.getInstance().getDepartId(), AppApplication.getInstance().getRoleId(), mId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<TBClarificationDetailEntity>>(this) {
                    @Override
                    public void _onNext(Response<TBClarificationDetailEntity> response) {
                        if (response.isSuccess()) {
                            if (response.data != null) {

                                // Only the first process entry is shown. An empty or null list
                                // skips the handler fields while the rest still fills in.
                                if(response.data.processReasonList!=null && response.data.processReasonList.size()>0){
                                    handler.setText(response.data.processReasonList.get(0).assignee);
                                    handlerDate.setText(DateUtils.timeStampToDate(response.data.processReasonList.get(0).endTime,"yyyy-MM-dd HH:mm"));
                                    // Exact node name picks the color: "通过" gives green, "退回"
                                    // gives red, and anything else keeps the current color. The
                                    // color is set before the text.
                                    if(response.data.processReasonList.get(0).nodeName.equals("通过")){
                                        handlerOpinion.setTextColor(getResources().getColor(R.color.green_text_02));
                                    }else if(response.data.processReasonList.get(0).nodeName.equals("退回")){
                                        handlerOpinion.setTextColor(getResources().getColor(R.color.red_text_5f));
                                    }
                                    handlerExpain.setText(response.data.processReasonList.get(0).reason);
                                    handlerOpinion.setText(response.data.processReasonList.get(0).nodeName);
                                }
                                // The listener captures this response. A null list is sent as a
                                // null extra, and a non-null list must be Serializable for the
                                // cast to succeed.
                                flowTracing.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(ReviewAnswerProcessActivity.this,ProcessReasonListActivity.class);
                                        intent.putExtra("process",(Serializable) response.data.processReasonList);
                                        startActivity(intent);
                                    }
                                });
                                // mTitle shows the creating department's name, not a title field.
                                // Both views stay as laid out when tbClrification is null.
                                if (response.data.tbClrification != null) {
                                    mTitle.setText(response.data.tbClrification.createDepartName);
                                    mPkgNo.setText(response.data.tbClrification.packNo);
                                }

                                // The question text appears only when the question entity is
                                // present; otherwise mProblem keeps its layout value.
                                if (response.data.tBClarificationQuestion != null) {
                                    mProblem.setText(response.data.tBClarificationQuestion.questionDescribe);
                                }
                            }
                            if (response.data != null) {
                                // Attachments are generated whenever data exists, even if
                                // tbClrification or the question entity is missing.
                                FilesGenerate.generate(ReviewAnswerProcessActivity.this, mFiles, response.data.attachment, null);
                            }
                        }
                    }

                    @Override
                    public void _onError(String message) {

                    }
                });
    }
}
