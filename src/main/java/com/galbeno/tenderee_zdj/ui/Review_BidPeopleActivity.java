/*
 * Reviews an expert-selection record and lets the reviewer approve or reject it. initData loads
 * the detail through one of two queries and hands it to setViewdata. setViewdata fills the
 * project, approval type and expert list, and stores mShowStatus, mInformation and
 * evaluationFactorsUrl, which allow and bidevaluationrules read later. allow picks between a
 * two-step pass, which may first pick the next assignee, and the direct pass in allow2. cancel
 * always needs a remark. On success, each path's dialog posts UpdateNumEvent and Updatafrag and
 * finishes the screen.
 */
package com.galbeno.tenderee_zdj.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.ProjectSetOfValues;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.engine.http.RxHelper;
import com.galbeno.tenderee_zdj.engine.http.RxSubscriber;
import com.galbeno.tenderee_zdj.entity.EvalutionMethodDetailEntity;
import com.galbeno.tenderee_zdj.entity.ExamineTenderDocumentsDetailEntity;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.ToExamineEntity;
import com.galbeno.tenderee_zdj.event.Updatafrag;
import com.galbeno.tenderee_zdj.event.UpdateNumEvent;
import com.galbeno.tenderee_zdj.ui.dialog.ReviewBidPeopleDialog;
import com.galbeno.tenderee_zdj.utils.DateUtils;
import com.galbeno.tenderee_zdj.utils.ToastUtil;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Review_BidPeopleActivity extends BaseReviewActionActivity {
    private TextView projectNum; //项目编号
    private TextView projectName;//项目名称
    private LinearLayout itemExpert;//专家名单
    private TextView mTotalStr;//总抽取专家人数
    private View viewId;//是否显示专家名单
    private TextView mReviewType;//审批方式
    /**
     * Set from the response in setViewdata each time a detail load succeeds with data.
     */
    private List<EvalutionMethodDetailEntity.TBTenderProjectSubjectMatterEntity> SubjectMatterList;//标的物列表
    /**
     * Set in setViewdata. When it equals "03", allow refuses to proceed without a remark.
     */
    private String mShowStatus;
    /**
     * Set in setViewdata. A value of "00" sends allow through getDatagridPass; any other value,
     * including null before the detail loads, goes to allow2.
     */
    private String mInformation;
    /**
     * Null or empty makes bidevaluationrules show a toast instead of opening the PDF viewer.
     */
    private String evaluationFactorsUrl;//评标办法文件

    @Override
    protected int getLayoutId() {
        return R.layout.activity_review_bid_people;
    }

    @Override
    protected void findViews() {
        projectNum = findViewById(R.id.projectNum);
        projectName = findViewById(R.id.projectName);
        itemExpert = findViewById(R.id.itemExpert);
        mTotalStr = findViewById(R.id.mTotalStr);
        viewId = findViewById(R.id.viewId);
        mReviewType = findViewById(R.id.mReviewType);
    }

    @Override
    public void initData() {
        // Only type "havedone" uses the longer query with task, biz and keyword parameters. Every
        // other type, including null, uses the short query with fixed arguments 1 and 15. Both
        // paths go through setViewdata and show a request error as a toast.
        if (type != null && type.equals("havedone")) {
            APIWrapper.getAPIService().getEvalutionMethodDetailc(
                    AppApplication.getInstance().getUserName()
                    , AppApplication.getInstance().getPasswrod()
                    , AppApplication.getInstance().getRoleId()
                    , AppApplication.getInstance().getDepartId()
                    , mTaskId
                    , mBizId
                    , ruTaskId
                    , maintype
                    , keyWord
                    , mId
                    , null
                    , 0
                    , 0
            ).compose(new RxHelper<Response<EvalutionMethodDetailEntity>>(getString(R.string.loading)).io_main(this)).subscribe(new RxSubscriber<Response<EvalutionMethodDetailEntity>>(this) {
                @Override
                public void _onNext(Response<EvalutionMethodDetailEntity> response) {
                    setViewdata(response);
                }

                @Override
                public void _onError(String msg) {
                    ToastUtil.show(getApplicationContext(), msg);
                }
            });

        } else {
            APIWrapper.getAPIService().getEvalutionMethodDetail(
                    AppApplication.getInstance().getUserName()
                    , AppApplication.getInstance().getPasswrod()
                    , AppApplication.getInstance().getDepartId()
                    , AppApplication.getInstance().getRoleId()
                    , mId
                    , ruTaskId
                    , 1
                    , 15
            ).compose(new RxHelper<Response<EvalutionMethodDetailEntity>>(getString(R.string.loading)).io_main(this)).subscribe(new RxSubscriber<Response<EvalutionMethodDetailEntity>>(this) {
                @Override
                public void _onNext(Response<EvalutionMethodDetailEntity> response) {
                    setViewdata(response);
                }

                @Override
                public void _onError(String msg) {
                    ToastUtil.show(getApplicationContext(), msg);
                }
            });

        }

    }

    /**
     * Only mId is passed, under "extra2_details_id", so the target screen loads the subject matter
     * itself.
     */
    public void lookSubjectMatter(View view) {
        Intent intent = new Intent(this, SubjectMatterActivity.class);
        intent.putExtra("extra2_details_id", mId);
        startActivity(intent);
    }

    /**
     * The file name is built from mId, so an mId of 42 gives "评标办法_42".
     */
    public void bidevaluationrules(View view) {
        if (evaluationFactorsUrl != null && evaluationFactorsUrl.length() > 0) {
            Intent intent = new Intent(this, PDFActivity.class);
            intent.putExtra("extra2_pdf_url", evaluationFactorsUrl);
            intent.putExtra("extra2_pdf__file_name", "评标办法_" + mId);
            startActivity(intent);
        } else {
            ToastUtil.show(this, "暂无评标方法");
        }


    }

    /**
     * The remark is required here only when mShowStatus is "03"; otherwise an empty remark is sent
     * as is. Both checks read fields that setViewdata fills, so before the detail loads, the
     * remark check is skipped and allow2 is used.
     */
    @Override
    public void allow(View view) {
        String remarks = "" + mMessage.getText();
        if (!TextUtils.isEmpty(mShowStatus) && mShowStatus.equals("03") && TextUtils.isEmpty(remarks)) {
            Toast.makeText(this, "请填写审核建议", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!TextUtils.isEmpty(mInformation) && mInformation.equals("00")) {
            APIWrapper.getAPIService().getDatagridPass(
                    AppApplication.getInstance().getUserName()
                    , AppApplication.getInstance().getPasswrod()
                    , AppApplication.getInstance().getDepartId()
                    , AppApplication.getInstance().getRoleId()
                    , mTaskId
                    , mBizId
                    , remarks
            ).compose(new RxHelper<Response<ToExamineEntity>>(getString(R.string.loading)).io_main(this)).subscribe(new RxSubscriber<Response<ToExamineEntity>>(this) {
                @Override
                public void _onNext(Response<ToExamineEntity> response) {
                    if (response.isSuccess()) {
                        // A success without data returns without any message or dialog.
                        if (response.data == null) {
                            return;
                        }
                        // A result type of "00" means a next assignee must be chosen. With exactly
                        // one user, review is called at once with that user's name and id. Any
                        // other size, including an empty list, opens ReviewBidPeopleDialog with
                        // the whole list, both task ids and the remark.
                        if (response.data.type != null && response.data.type.equals("00")) {
                            List<ToExamineEntity.TSUser> user = response.data.processuser;
                            if (user.size() == 1) {
                                review(user.get(0).userName, user.get(0).id, remarks, mTaskId);
                            } else {
                                new ReviewBidPeopleDialog(activity, user, mTaskId, ruTaskId, remarks).show();
                            }
                        } else {
                            // If the result's information is "00", only a toast asks the user to
                            // act on the platform and the screen stays open; otherwise the result
                            // message goes into the closing dialog.
                            if (!TextUtils.isEmpty(response.data.information) && response.data.information.equals("00")) {
                                ToastUtil.show(Review_BidPeopleActivity.this, "请到平台进行操作!");
                            } else {

                                new AlertDialog.Builder(Review_BidPeopleActivity.this)
                                        .setTitle("提示")
                                        .setMessage(response.getMsg())
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                EventBus.getDefault().post(new UpdateNumEvent());
                                                EventBus.getDefault().post(new Updatafrag());
                                                finish();
                                            }
                                        })
                                        .show();
                            }
                        }

                    } else {
                        // An unsuccessful response only shows the server message, so the reviewer
                        // can retry.
                        ToastUtil.show(getApplicationContext(), response.getMsg());
                    }
                }

                @Override
                public void _onError(String msg) {
                    ToastUtil.show(getApplicationContext(), msg);
                }
            });

        } else {
            allow2(remarks);
        }

    }


    /**
     * The direct pass sends ruTaskId before mTaskId, then the remark and a null last argument.
     * allow calls it whenever mInformation is not "00".
     */
    public void allow2(String remarks) {
        APIWrapper.getAPIService().getEvalutionMethodAuditdPass(
                AppApplication.getInstance().getUserName()
                , AppApplication.getInstance().getPasswrod()
                , AppApplication.getInstance().getDepartId()
                , AppApplication.getInstance().getRoleId()
                , ruTaskId
                , mTaskId
                , remarks
                , null
        ).compose(new RxHelper<Response<ToExamineEntity>>(getString(R.string.loading)).io_main(this)).subscribe(new RxSubscriber<Response<ToExamineEntity>>(this) {
            @Override
            public void _onNext(Response<ToExamineEntity> response) {
                if (response.isSuccess()) {
                    // As in the other flow, information "00" only shows a toast and leaves the
                    // screen open. A success without data shows the result message.
                    if (response.data != null && !TextUtils.isEmpty(response.data.information) && response.data.information.equals("00")) {
                        ToastUtil.show(Review_BidPeopleActivity.this, "请到平台进行操作!");
                    } else {
                        new AlertDialog.Builder(Review_BidPeopleActivity.this)
                                .setTitle("提示")
                                .setMessage(response.getMsg())
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        EventBus.getDefault().post(new UpdateNumEvent());
                                        EventBus.getDefault().post(new Updatafrag());
                                        finish();
                                    }
                                })
                                .show();
                    }

                } else {
                    ToastUtil.show(getApplicationContext(), response.getMsg());
                }
            }

            @Override
            public void _onError(String msg) {
                ToastUtil.show(getApplicationContext(), msg);
            }
        });
    }

    /**
     * Unlike allow, a rejection always requires a remark, whatever mShowStatus holds.
     */
    @Override
    public void cancel(View view) {
        String remarks = "" + mMessage.getText();
        if (TextUtils.isEmpty(remarks)) {
            Toast.makeText(this, "请填写审核建议", Toast.LENGTH_SHORT).show();
            return;
        }

        // The rejection sends ruTaskId, mTaskId and the remark, without mId.
        APIWrapper.getAPIService().getEvalutionMethodAuditdNotPass(
                AppApplication.getInstance().getUserName()
                , AppApplication.getInstance().getPasswrod()
                , AppApplication.getInstance().getDepartId()
                , AppApplication.getInstance().getRoleId()
                , ruTaskId
                , mTaskId
                , remarks
        ).compose(new RxHelper<Response<ExamineTenderDocumentsDetailEntity>>(getString(R.string.loading)).io_main(this)).subscribe(new RxSubscriber<Response<ExamineTenderDocumentsDetailEntity>>(this) {
            @Override
            public void _onNext(Response<ExamineTenderDocumentsDetailEntity> response) {
                if (response.isSuccess()) {

                    // The same confirm sequence as the pass flows: post both refresh events, then
                    // finish.
                    new AlertDialog.Builder(Review_BidPeopleActivity.this)
                            .setTitle("提示")
                            .setMessage(response.getMsg())
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    EventBus.getDefault().post(new UpdateNumEvent());
                                    EventBus.getDefault().post(new Updatafrag());
                                    finish();
                                }
                            })
                            .show();
                } else {
                    ToastUtil.show(getApplicationContext(), response.getMsg());
                }
            }

            @Override
            public void _onError(String msg) {
                ToastUtil.show(getApplicationContext(), msg);
            }
        });

    }


    /**
     * Stores the three fields before anything else, so later taps on allow and bidevaluationrules
     * see this response's values. actionControl gets the status and reason, and
     * actionBidBookControl gets the information value.
     */
    private void setViewdata(Response<EvalutionMethodDetailEntity> response) {
        if (response.isSuccess()) {
            if (response.data != null) {
                mShowStatus = response.data.showStatus;
                mInformation = response.data.information;
                evaluationFactorsUrl = response.data.evaluationFactorsUrl;
                actionControl(response.data.showStatus, response.data.reason);
                actionBidBookControl(mInformation);
            }

            // Returning here on null data protects every later read of response.data; an
            // unsuccessful response also skips the rest, because the whole body is inside the
            // success check.
            if (response.data == null) {
                return;
            }

            // As in the payment screen, only the first process entry fills the handler views, and
            // the opinion colour changes only for "通过" or "退回".
            if (response.data.processReasonList != null && response.data.processReasonList.size() > 0) {
                handler.setText(response.data.processReasonList.get(0).assignee);
                handlerDate.setText(DateUtils.timeStampToDate(response.data.processReasonList.get(0).endTime, "yyyy-MM-dd HH:mm"));
                if (response.data.processReasonList.get(0).nodeName.equals("通过")) {
                    handlerOpinion.setTextColor(getResources().getColor(R.color.green_text_02));
                } else if (response.data.processReasonList.get(0).nodeName.equals("退回")) {
                    handlerOpinion.setTextColor(getResources().getColor(R.color.red_text_5f));
                }
                handlerExpain.setText(response.data.processReasonList.get(0).reason);
                handlerOpinion.setText(response.data.processReasonList.get(0).nodeName);
            }
            // The listener is registered even when processReasonList is null or empty, and it
            // forwards that list unchanged.
            flowTracing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Review_BidPeopleActivity.this, ProcessReasonListActivity.class);
                    intent.putExtra("process", (Serializable) response.data.processReasonList);
                    startActivity(intent);
                }
            });


            EvalutionMethodDetailEntity.TBTenderProjectEntity projectEntity = response.data.projectEntity;
            List<EvalutionMethodDetailEntity.TenderExpertVo> tenderExpertVolist = response.data.tenderExpertVolist;
            SubjectMatterList = response.data.SubjectMatterList;
            if (projectEntity != null) {

                // append adds after whatever text the view already holds instead of replacing it.
                projectNum.append(projectEntity.tenderno);
                projectName.append(projectEntity.tendername);
            }
            if (response.data.proDrawOff != null && !TextUtils.isEmpty(response.data.proDrawOff.signType)) {
                // A signType of "00" shows offline approval, and any other non-empty value shows
                // online approval. A missing proDrawOff or an empty signType keeps the layout
                // text.
                mReviewType.setText(response.data.proDrawOff.signType.equals("00") ? "线下审批" : "线上审批");
            }

            //评标专家
            if (tenderExpertVolist != null) {
                // One row is inflated per expert, in list order, and added to itemExpert after any
                // views already in it. A null list adds nothing.
                for (int i = 0; i < tenderExpertVolist.size(); i++) {
                    LinearLayout bidExpert = (LinearLayout) getLayoutInflater().inflate(R.layout.item_bid_people, null);
                    TextView name = bidExpert.findViewById(R.id.name);
                    TextView company = bidExpert.findViewById(R.id.company);
                    TextView titles = bidExpert.findViewById(R.id.titles);
                    TextView detail = bidExpert.findViewById(R.id.detail);
                    name.setText(tenderExpertVolist.get(i).expertName);
                    company.setText(tenderExpertVolist.get(i).departName);
                    titles.setText(tenderExpertVolist.get(i).titles);
                    // The expert's content code is shown through ProjectSetOfValues under the
                    // "content" key, not as the raw value.
                    detail.setText(ProjectSetOfValues.getValues("content", tenderExpertVolist.get(i).content));
                    itemExpert.addView(bidExpert);

                }
            }

        }

    }


}
