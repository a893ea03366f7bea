/*
 * Sends a purchase-plan review result for one task to the server, using credentials, department
 * and role taken from AppApplication. The request runs on an io thread, and a progress dialog is
 * shown while it is pending. Results come back on the main thread, and the progress dialog is
 * dismissed on both success and error. On success a message dialog appears; confirming it posts
 * two refresh events and finishes the host activity.
 */
package com.galbeno.tenderee_zdj.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.engine.http.RxSubscriber;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.ToExamineEntity;
import com.galbeno.tenderee_zdj.entity.WinningBidderDetailEntity;
import com.galbeno.tenderee_zdj.event.Updatafrag;
import com.galbeno.tenderee_zdj.event.UpdateNumEvent;
import com.galbeno.tenderee_zdj.utils.DialogHelper;
import com.galbeno.tenderee_zdj.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscription;

public class PurchaseReviewDialog extends ReviewDialog implements View.OnClickListener {
    /**
     * Extra value passed unchanged as the last argument of the pass request.
     */
    private String programAndSecond;

    public PurchaseReviewDialog(Activity activityContext, List<ToExamineEntity.TSUser> nextUsers, String taskId,String programAndSecond) {
        // Passes an empty string for the base class's fourth argument; this class only keeps
        // programAndSecond.
        super(activityContext, nextUsers, taskId, "");
        this.programAndSecond=programAndSecond;
    }

    @Override
    protected void review(String remark, String operation, String flag) {
        APIWrapper.getAPIService()
                .getPlanDetailPass(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod(), AppApplication.getInstance().getDepartId(),
                        AppApplication.getInstance().getRoleId(), taskId, remark,programAndSecond)
                .subscribeOn(Schedulers.io()) // 在io线程进行网络请求
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        DialogHelper.getInstance().showDialog(PurchaseReviewDialog.this.activity, "操作中...");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()) // 在主线程中执行
                .subscribe(new RxSubscriber<Response<WinningBidderDetailEntity>>(activity) {
                    @Override
                    public void _onNext(Response<WinningBidderDetailEntity> response) {
                        // Dismissed before the result is shown, so it never sits on top of the
                        // message dialog or the toast.
                        DialogHelper.getInstance().dismissDialog();
                        if (response.isSuccess()) {
                            // The server's message is shown even on success. The events and the
                            // activity finish wait until the user confirms.
                            new AlertDialog.Builder(PurchaseReviewDialog.this.activity)
                                    .setTitle("提示")
                                    .setMessage(response.getMsg())
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Both events are posted before finish, so other
                                            // screens refresh their counts and lists while this
                                            // activity closes.
                                            EventBus.getDefault().post(new UpdateNumEvent());
                                            EventBus.getDefault().post(new Updatafrag());
                                            PurchaseReviewDialog.this.activity.finish();
                                        }
                                    })
                                    .show();
                        } else {
                            // On a failed result, the activity stays open and only the server
                            // message is shown.
                            ToastUtil.show(PurchaseReviewDialog.this.mContext, response.getMsg());
                        }
                    }

                    @Override
                    public void _onError(String error) {
                        DialogHelper.getInstance().dismissDialog();
                        // The error text from RxSubscriber is shown as given, after the progress
                        // dialog is dismissed.
                        ToastUtil.show(PurchaseReviewDialog.this.mContext, error);
                    }
                });
    }

}
