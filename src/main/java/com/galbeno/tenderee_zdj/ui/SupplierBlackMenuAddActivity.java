/*
 * Shows one supplier blacklist addition for review. initData fetches the record through one of two
 * endpoints, and both routes pass the result to setViewData. setViewData fills the review header
 * from the base class and this screen's own detail views. The base activity supplies the task ids,
 * the type flag, the handler views, flowTracing and actionControl. findViews must run before any
 * response arrives, because setViewData writes straight into the views it binds.
 */
package com.galbeno.tenderee_zdj.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.ProjectSetOfValues;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.engine.FilesGenerate;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.engine.http.RxHelper;
import com.galbeno.tenderee_zdj.engine.http.RxSubscriber;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.TBSignupBlackNameEntity;
import com.galbeno.tenderee_zdj.entity.ToExamineEntity;
import com.galbeno.tenderee_zdj.utils.DateUtils;

import java.io.Serializable;
import java.util.List;

//供应商黑名单--新增
public class SupplierBlackMenuAddActivity extends BaseReviewActionActivity {

    private List<ToExamineEntity.TSUser> users;
    /**
     * Bound once in findViews and written only by setViewData; none of them is read back.
     */
    private TextView supplierName, eliminateReason, punishOpinion, punishTime, eventDescription;
    /**
     * Container passed to FilesGenerate together with the record's attachment data.
     */
    private LinearLayout file;

    @Override
    protected void findViews() {
        supplierName = findViewById(R.id.supplierName);
        eliminateReason = findViewById(R.id.eliminateReason);
        punishOpinion = findViewById(R.id.punishOpinion);
        punishTime = findViewById(R.id.punishTime);
        file = findViewById(R.id.file);
        eventDescription = findViewById(R.id.eventDescription);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        // A type of "havedone" selects getBlacklistDetailsc, which also takes the task id,
        // business id, main type, keyword, a null and two zeros. Any other type, null included,
        // uses the shorter lookup by mId. The two calls pass role id and depart id in opposite
        // order, so each must stay in step with its own endpoint's parameter list.
        if (type != null && type.equals("havedone")) {
            // The call is composed through RxHelper.io_main with the loading string. Each emission
            // goes to setViewData, and _onError leaves the screen as it was.
            APIWrapper.getAPIService().getBlacklistDetailsc(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod()
                    , AppApplication.getInstance().getRoleId(), AppApplication.getInstance().getDepartId(), mTaskId, mBizId, maintype, keyWord, mId, null, 0, 0)
                    .compose(new RxHelper<Response<TBSignupBlackNameEntity>>(getString(R.string.loading)).io_main(this))
                    .subscribe(new RxSubscriber<Response<TBSignupBlackNameEntity>>(this) {
                        @Override
                        public void _onNext(Response<TBSignupBlackNameEntity> response) {
                            setViewData(response);

                        }

                        @Override
                        public void _onError(String msg) {
                        }
                    });

        } else {
            APIWrapper.getAPIService().getBlacklistDetails(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod()
                    , AppApplication.getInstance().getDepartId(), AppApplication.getInstance().getRoleId(), mId)
                    .compose(new RxHelper<Response<TBSignupBlackNameEntity>>(getString(R.string.loading)).io_main(this))
                    .subscribe(new RxSubscriber<Response<TBSignupBlackNameEntity>>(this) {
                        @Override
                        public void _onNext(Response<TBSignupBlackNameEntity> response) {
                            setViewData(response);

                        }

                        @Override
                        public void _onError(String msg) {
                        }
                    });
        }
    }

    /**
     * Only a response whose isSuccess is true changes the screen. actionControl gets showStatus
     * and reason as soon as data exists; when data is null the method stops and nothing else is
     * filled.
     */
    private void setViewData(Response<TBSignupBlackNameEntity> response) {
        if (response.isSuccess()) {
            if (response.data != null) {
                actionControl(response.data.showStatus, response.data.reason);
            }
            if (response.data == null) {
                return;
            }
            // Only the first processReasonList entry drives the handler row: its assignee, its
            // endTime formatted as yyyy-MM-dd HH:mm, its reason and its nodeName. The opinion
            // turns green for 通过 and red for 退回; any other node name keeps the colour the view
            // already had.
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
            // The click sends the whole processReasonList as the "process" extra, so the cast
            // needs the list object to be Serializable at runtime; a null list travels as a null
            // extra. Each new response replaces the previous listener.
            flowTracing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SupplierBlackMenuAddActivity.this, ProcessReasonListActivity.class);
                    intent.putExtra("process", (Serializable) response.data.processReasonList);
                    startActivity(intent);
                }
            });
            TBSignupBlackNameEntity.TBSignupBlackName tBSignupBlackName = response.data.tBSignupBlackName;
            // When the nested record is absent, the detail views and the attachment area keep
            // whatever they showed before.
            if (tBSignupBlackName != null) {
                supplierName.setText(tBSignupBlackName.vendorsInstitutionsName);
                eliminateReason.setText(tBSignupBlackName.freezingReasons);
                punishOpinion.setText(ProjectSetOfValues.getValue("punishidea", tBSignupBlackName.punishIdea));
                // A punishTime that is null or not an integer makes parseInt throw, and the catch
                // turns it into -1, so the text below stays empty.
                int month_num;
                try {
                    month_num = Integer.parseInt(tBSignupBlackName.punishTime);
                } catch (Exception e) {
                    month_num = -1;
                }
                // up to 12 months is shown as a month count, larger values as whole years
                String punishText = "";
                // For example, "6" becomes 6个月 and "24" becomes 二年. A value above 12 that no case
                // matches, such as "18", leaves the text empty.
                if (month_num > 12) {
                    switch (tBSignupBlackName.punishTime) {
                        case "12":
                            punishText = "一年";
                            break;
                        case "24":
                            punishText = "二年";
                            break;
                        case "36":
                            punishText = "三年";
                            break;
                    }
                } else {
                    if (month_num >= 0) {
                        punishText = tBSignupBlackName.punishTime + "个月";
                    }
                }
                punishTime.setText(punishText);
                // Attachments are handed over with the file container and a null last argument,
                // once the text fields above are set.
                FilesGenerate.generate(this, file, response.data.accessory, null);
                eventDescription.setText(tBSignupBlackName.remarks);
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_supplier_blackmenu_add;
    }


}
