/*
 * Abstract review screen that adds pass and reject actions for the item in mId. allow and upload
 * both run allowAndUpload: when mPickStatus is "00", getUser_2 first fetches the candidate next
 * handlers, then either passes straight to a single one through review or opens
 * PurchaseReviewDialog when there are several; any other status passes with no user. cancel
 * rejects, but only after a non-empty suggestion has been typed into mMessage. Each successful
 * action shows a dialog whose confirm button posts UpdateNumEvent and Updatafrag and then
 * finishes; failures only show a toast with the message. Subclasses set the three fields before
 * the user acts.
 */
package com.galbeno.tenderee_zdj.ui;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.engine.http.RxHelper;
import com.galbeno.tenderee_zdj.engine.http.RxSubscriber;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.ToExamineEntity;
import com.galbeno.tenderee_zdj.entity.WinningBidderDetailEntity;
import com.galbeno.tenderee_zdj.event.Updatafrag;
import com.galbeno.tenderee_zdj.event.UpdateNumEvent;
import com.galbeno.tenderee_zdj.ui.dialog.PurchaseReviewDialog;
import com.galbeno.tenderee_zdj.utils.DialogHelper;
import com.galbeno.tenderee_zdj.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscription;

/**
 * Shared pass and reject flow for purchase review screens. mPickStatus and mAlreadyStatus steer
 * the pass path. mProgramAndSecond goes with every pass and reject request and starts as null.
 */
public abstract class BasePurchaseActionActivity extends BaseReviewActionActivity {
    /**
     * Empty by default, which sends allowAndUpload down the direct pass path.
     */
    protected String mPickStatus = "";
    /**
     * Read only on the "00" path, where it is the last argument of getPick.
     */
    protected String mAlreadyStatus = "";

    protected String mProgramAndSecond = null;

    @Override
    public void allow(View view) {
        allowAndUpload();
    }

    @Override
    public void cancel(View view) {
        String message = mMessage.getText().toString();
        // A blank suggestion stops the reject here with a toast and no request.
        if (TextUtils.isEmpty(message)) {
            Toast.makeText(this, "请填写审核建议！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Arguments go user name, password, depart id, role id, item id, suggestion, then
        // mProgramAndSecond.
        APIWrapper.getAPIService().getPlanDetailNotPass(AppApplication.getInstance().getUserName(),
                AppApplication.getInstance().getPasswrod(),
                AppApplication.getInstance().getDepartId(),
                AppApplication.getInstance().getRoleId(),
                mId,
                message,
                mProgramAndSecond)
                .compose(new RxHelper<Response<WinningBidderDetailEntity>>(getString(R.string.loading)).io_main(this))
                .subscribe(new RxSubscriber<Response<WinningBidderDetailEntity>>(this) {
                    @Override
                    public void _onNext(Response<WinningBidderDetailEntity> response) {
                        if (response.isSuccess()) {
                            new AlertDialog.Builder(BasePurchaseActionActivity.this)
                                    .setTitle("提示")
                                    .setMessage(response.getMsg())
                                    .setPositiveButton("确定", (dialog, which) -> {
                                        EventBus.getDefault().post(new UpdateNumEvent());
                                        EventBus.getDefault().post(new Updatafrag());
                                        finish();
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

    @Override
    public void upload(View view) {
        allowAndUpload();
    }

    private void allowAndUpload() {
        // isEmpty also guards against null. For example, "00" goes to getUser_2, while "" or "01"
        // passes at once.
        if (!TextUtils.isEmpty(mPickStatus) && mPickStatus.equals("00")) {
            getUser_2();
        } else {
            // Passes with a null next-user argument, since no handler is chosen on this path.
            APIWrapper.getAPIService().getPlanDetailPass(
                    AppApplication.getInstance().getUserName(),
                    AppApplication.getInstance().getPasswrod(),
                    AppApplication.getInstance().getDepartId(),
                    AppApplication.getInstance().getRoleId(),
                    mId,
                    null,
                    mProgramAndSecond)
                    .compose(new RxHelper<Response<WinningBidderDetailEntity>>(getString(R.string.loading)).io_main(this))
                    .subscribe(new RxSubscriber<Response<WinningBidderDetailEntity>>(this) {
                        @Override
                        public void _onNext(Response<WinningBidderDetailEntity> response) {
                            if (response.isSuccess()) {
                                // An information value of "00" only shows a toast: no events are
                                // posted and the screen stays open.
                                if (!TextUtils.isEmpty(response.data.information) && response.data.information.equals("00")) {
                                    ToastUtil.show(BasePurchaseActionActivity.this, "请到平台进行操作!");
                                } else {
                                    new AlertDialog.Builder(BasePurchaseActionActivity.this)
                                            .setTitle("提示")
                                            .setMessage(response.getMsg())
                                            .setPositiveButton("确定", (dialog, which) -> {
                                                EventBus.getDefault().post(new UpdateNumEvent());
                                                EventBus.getDefault().post(new Updatafrag());
                                                finish();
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
    }

    private void getUser_2() {
        APIWrapper.getAPIService().getPick(AppApplication.getInstance().getUserName(),
                AppApplication.getInstance().getPasswrod(),
                AppApplication.getInstance().getDepartId(),
                AppApplication.getInstance().getRoleId(),
                mId,
                mAlreadyStatus)
                .compose(new RxHelper<Response<ToExamineEntity>>(getString(R.string.loading)).io_main(this))
                .subscribe(new RxSubscriber<Response<ToExamineEntity>>(this) {
                    @Override
                    public void _onNext(Response<ToExamineEntity> response) {
                        if (response.isSuccess()) {
                            // With no candidate users the method returns silently, so nothing is
                            // shown and no pass is sent.
                            if (response.data.processuser == null || response.data.processuser.size() == 0) {
                                return;
                            }
                            // With exactly one candidate the pass goes to that user at once,
                            // without asking.
                            if (response.data.processuser.size() == 1) {
                                ToExamineEntity.TSUser tsUser = response.data.processuser.get(0);
                                review(tsUser.userName, mId, mProgramAndSecond);
                            } else {
                                // With several candidates the dialog takes the list, the item id
                                // and mProgramAndSecond, so the choice is made there.
                                new PurchaseReviewDialog(activity, response.data.processuser, mId, mProgramAndSecond).show();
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
     * The mProgramAndSecond parameter shadows the field; the only caller shown passes the field
     * itself. Unlike the other requests, it sets its own schedulers and uses DialogHelper for
     * progress instead of RxHelper.
     */
    private void review(String userName, String id, String mProgramAndSecond) {
        APIWrapper.getAPIService().getPlanDetailPass(
                AppApplication.getInstance().getUserName(),
                AppApplication.getInstance().getPasswrod(),
                AppApplication.getInstance().getDepartId(),
                AppApplication.getInstance().getRoleId(),
                id,
                userName,
                mProgramAndSecond)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        // Shows the progress dialog when the request is subscribed; both callbacks
                        // below dismiss it.
                        DialogHelper.getInstance().showDialog(activity, "操作中...");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<WinningBidderDetailEntity>>(activity) {
                    @Override
                    public void _onNext(Response<WinningBidderDetailEntity> response) {
                        // Dismissing first on success and on error keeps the progress dialog from
                        // staying up whatever the outcome.
                        DialogHelper.getInstance().dismissDialog();
                        if (response.isSuccess()) {
                            new AlertDialog.Builder(BasePurchaseActionActivity.this)
                                    .setTitle("提示")
                                    .setMessage(response.getMsg())
                                    .setPositiveButton("确定", (dialog, which) -> {
                                        EventBus.getDefault().post(new UpdateNumEvent());
                                        EventBus.getDefault().post(new Updatafrag());
                                        finish();
                                    })
                                    .show();
                        } else {
                            ToastUtil.show(BasePurchaseActionActivity.this, response.getMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        DialogHelper.getInstance().dismissDialog();
                        ToastUtil.show(BasePurchaseActionActivity.this, msg);
                    }
                });
    }
}
