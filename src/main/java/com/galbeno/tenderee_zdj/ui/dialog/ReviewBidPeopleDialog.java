/*
 * Shows candidate users as radio buttons and, once one is picked and confirmed, sends an approval
 * request for the current task that names that user. onCreate sizes and centres the window, then
 * calls initView. initView builds one radio button per entry of lists and stores each user's id
 * and userName as view tags. The confirm area runs yes, which reads the tags of the checked button
 * and passes them to review. review sends the request on an io thread behind a progress dialog; on
 * success it asks for acknowledgement, then posts refresh events and closes this dialog and the
 * host activity.
 */
package com.galbeno.tenderee_zdj.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.engine.http.RxSubscriber;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.ToExamineEntity;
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

/**
 * 审核评标人弹窗(审核通过)
 */
public class ReviewBidPeopleDialog extends AlertDialog implements View.OnClickListener {

    /**
     * Confirm and cancel areas from dialog_review; clicks on both go to onClick.
     */
    private View mAllowLayout;
    private View mCancelLayout;

    protected Context mContext;
    /**
     * Candidate users shown as radio buttons. initView reads this list, so it must be non-null
     * before the dialog is shown, and only the Activity constructor sets it.
     */
    protected List<ToExamineEntity.TSUser> lists;
    /**
     * Host screen used for toasts, the progress dialog and the success alert, and finished after a
     * successful submit; only the Activity constructor sets it.
     */
    protected Activity activity;
    protected RadioGroup mRadioGroup;
    /**
     * taskId, reson and ruTaskId are not read here; review forwards them unchanged as request
     * parameters.
     */
    protected String taskId;
    protected String reson;
    protected String ruTaskId;

    public ReviewBidPeopleDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    /**
     * Main constructor: applies AdDialogStyle through the themed constructor, then keeps the
     * caller as both mContext and activity.
     */
    public ReviewBidPeopleDialog(Activity context, List<ToExamineEntity.TSUser> lists, String taskId, String ruTaskId, String reson) {
        this(context, R.style.AdDialogStyle);
        this.mContext = context;
        this.activity = context;
        this.lists = lists;
        this.taskId = taskId;
        this.reson = reson;
        this.ruTaskId = ruTaskId;

    }


    public ReviewBidPeopleDialog(Context context) {
        this(context, R.style.AdDialogStyle);
        this.mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_review);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        localLayoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(localLayoutParams);

        // The division runs before the multiplication, so a 1080 px wide screen gives 1080 / 3 * 2
        // = 720 px, and 1081 px also gives 720.
        int width = mContext.getResources().getDisplayMetrics().widthPixels / 3 * 2;
        // Half the screen height minus a fixed 200 px, e.g. 1920 / 2 - 200 = 760 px.
        int height = mContext.getResources().getDisplayMetrics().heightPixels / 2 - 200;
        getWindow().setLayout(width, height);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Must run after setContentView, because initView looks up views inside dialog_review.
        initView();

    }

    public void initView() {
        mRadioGroup = (RadioGroup) findViewById(R.id.mRadioGroup);

        mAllowLayout = findViewById(R.id.mAllowLayout);
        mAllowLayout.setOnClickListener(this);

        mCancelLayout = findViewById(R.id.mCancelLayout);
        mCancelLayout.setOnClickListener(this);

        // Adds one button per list entry, in list order. An empty list leaves the group empty, and
        // confirming then only shows the prompt.
        for (int i = 0; i < lists.size(); i++) {

            RadioButton rb = (RadioButton) this
                    .getLayoutInflater()
                    .inflate(R.layout.item_dialog_review, null);
            // The list index becomes the view id, so ids run from 0 to size - 1 within the group.
            rb.setId(i);
            rb.setText(lists.get(i).realName);
            // The label shows realName, but the tags carry id and userName, and yes reads these
            // back on confirm.
            rb.setTag(R.id.tag_id, lists.get(i).id);
            rb.setTag(R.id.tag_name, lists.get(i).userName);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mRadioGroup.addView(rb, params);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the confirm and cancel ids are handled; any other click does nothing.
        switch (v.getId()) {
            case R.id.mAllowLayout:
                yes();
                break;
            case R.id.mCancelLayout:
                no();
                break;
        }
    }

    public void yes() {
        RadioButton rbtn;
        String id = "";
        String name = "";
        int count = mRadioGroup.getChildCount();

        // Scans every child. The RadioGroup keeps at most one button checked, so at most one match
        // sets id and name; the instanceof check skips any child that is not a RadioButton.
        for (int i = 0; i < count; i++) {
            View radioButton = mRadioGroup.getChildAt(i);
            if (radioButton instanceof RadioButton) {
                rbtn = (RadioButton) radioButton;
                if (rbtn.isChecked()) {
                    id = (String) rbtn.getTag(R.id.tag_id);
                    name = (String) rbtn.getTag(R.id.tag_name);
                }
            }
        }
        // If no button is checked, both values stay empty, so the user is asked to pick a reviewer
        // first and no request is sent.
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(name)) {
            ToastUtil.show(activity, "先选择审核人员");
            return;
        }

        review(name, id);

    }

    /**
     * Parameter order: user name, password, department id and role id from AppApplication, then
     * ruTaskId, taskId, reson and the chosen user name. The call runs on an io thread, and
     * observeOn delivers the results on the main thread so they can touch the UI.
     */
    protected void review(String name, String id) {
        APIWrapper.getAPIService()
                .getEvalutionMethodAuditdPass(AppApplication.getInstance().getUserName(),
                        AppApplication.getInstance().getPasswrod(),
                        AppApplication.getInstance().getDepartId(),
                        AppApplication.getInstance().getRoleId(), ruTaskId, taskId, reson, name)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        // Shows the progress dialog when the subscription starts; both result
                        // callbacks close it.
                        DialogHelper.getInstance().showDialog(activity, "操作中...");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<ToExamineEntity>>(activity) {
                    @Override
                    public void _onNext(Response<ToExamineEntity> response) {
                        DialogHelper.getInstance().dismissDialog();
                        // A response that is not successful counts as a server rejection and shows
                        // only its message as a toast; the dialog stays open so the user can try
                        // again.
                        if (response.isSuccess()) {
                            new AlertDialog.Builder(activity)
                                    .setTitle("提示")
                                    .setMessage(response.getMsg())
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Posted to the default bus only after the user
                                            // presses the alert's button, just before this dialog
                                            // is dismissed and the activity is finished.
                                            EventBus.getDefault().post(new UpdateNumEvent());
                                            EventBus.getDefault().post(new Updatafrag());
                                            ReviewBidPeopleDialog.this.dismiss();
                                            activity.finish();
                                        }
                                    }).show();
                        } else {
                            ToastUtil.show(activity, response.getMsg());
                        }

                    }

                    @Override
                    public void _onError(String msg) {
                        // Error path: closes the progress dialog, then shows the message that
                        // RxSubscriber supplies.
                        DialogHelper.getInstance().dismissDialog();
                        ToastUtil.show(activity, msg);
                    }
                });
    }

    /**
     * Cancel closes the dialog without sending any request.
     */
    public void no() {
        dismiss();
    }

}
