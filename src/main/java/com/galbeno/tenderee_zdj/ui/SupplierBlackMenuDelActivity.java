/*
 * Shows one supplier blacklist removal for review. It uses the same two-way fetch as the addition
 * screen: a "havedone" type calls getBlacklistDetailsc with the task context, and any other type
 * calls getBlacklistDetails by mId. Both routes pass the result to setViewData. setViewData fills
 * the inherited review header and two views of its own, the supplier name and the cancel remarks.
 * findViews must bind those two views before any response arrives.
 */
package com.galbeno.tenderee_zdj.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.engine.http.RxHelper;
import com.galbeno.tenderee_zdj.engine.http.RxSubscriber;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.TBSignupBlackNameEntity;
import com.galbeno.tenderee_zdj.utils.DateUtils;

import java.io.Serializable;

//供应商黑名单-- 解除
public class SupplierBlackMenuDelActivity extends BaseReviewActionActivity {
    /**
     * Set only from the nested blacklist record; cancelDescription shows cancelRemarks.
     */
    private TextView supplierName, cancelDescription;


    @Override
    protected void findViews() {
        supplierName = findViewById(R.id.supplierName);
        cancelDescription = findViewById(R.id.cancelDescription);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        // Role and depart ids are passed in a different order in the two calls; keep each call
        // matched to its own endpoint. Errors from either call leave the screen untouched.
        if (type != null && type.equals("havedone")) {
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
     * Does nothing unless isSuccess is true. actionControl runs only when data is non-null, and a
     * null data returns before the handler row or flow tracing listener is set.
     */
    private void setViewData(Response<TBSignupBlackNameEntity> response) {
        if (response.isSuccess()) {
            if (response.data != null) {
                actionControl(response.data.showStatus, response.data.reason);
            }
            if (response.data == null) {
                return;
            }
            // Only the first process entry is shown: assignee, endTime as yyyy-MM-dd HH:mm, reason
            // and nodeName. The text turns green for 通过 and red for 退回, and keeps its current
            // colour otherwise.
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
            // The listener reads the list at click time and passes it as the "process" extra. This
            // only works if the runtime list is Serializable.
            flowTracing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SupplierBlackMenuDelActivity.this, ProcessReasonListActivity.class);
                    intent.putExtra("process", (Serializable) response.data.processReasonList);
                    startActivity(intent);
                }
            });
            TBSignupBlackNameEntity.TBSignupBlackName tBSignupBlackName = response.data.tBSignupBlackName;
            // Without the nested record, the supplier name and cancel description keep their
            // previous text.
            if (tBSignupBlackName != null) {
                supplierName.setText(tBSignupBlackName.vendorsInstitutionsName);
                cancelDescription.setText(tBSignupBlackName.cancelRemarks);
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_supplier_blackmenu_del;
    }


}
