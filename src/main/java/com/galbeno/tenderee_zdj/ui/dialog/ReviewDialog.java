/*
 * Shows a list of users as radio buttons and sends a getDetermine request for the current task
 * with the chosen user's userName, id and the reason. onCreate centres and sizes the window, then
 * initView builds the buttons and tags each one with the user's id and userName. The confirm area
 * calls yes, which collects the checked button's tags and hands them, together with the stored
 * reason, to review. review runs the request on an io thread behind a progress dialog. On success
 * it waits for acknowledgement, then posts refresh events, dismisses this dialog and finishes the
 * host activity. Cancel only dismisses.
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

/***
 *  审核人员弹出框
 */

public class ReviewDialog extends AlertDialog implements View.OnClickListener {

    /**
     * Confirm and cancel areas inside dialog_review, both routed to onClick.
     */
    private View mAllowLayout;
    private View mCancelLayout;

    protected Context mContext;
    /**
     * Users to show. initView iterates this list, so it must be set before the dialog is shown;
     * only the Activity constructor sets it.
     */
    protected List<ToExamineEntity.TSUser> lists;
    /**
     * Host activity for toasts, the progress dialog and the success alert, and finished after a
     * successful submit.
     */
    protected Activity activity;
    protected RadioGroup mRadioGroup;
    /**
     * taskId and reason are sent in the request and not otherwise read.
     */
    protected String taskId;
    protected String reason;

    public ReviewDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    /**
     * Main constructor: applies AdDialogStyle through the themed constructor, then stores the
     * caller as both mContext and activity.
     */
    public ReviewDialog(Activity context, List<ToExamineEntity.TSUser> lists, String taskId, String reason) {
        this(context, R.style.AdDialogStyle);
        this.mContext = context;
        this.activity = context;
        this.lists = lists;
        this.taskId = taskId;
        this.reason = reason;
    }

    public ReviewDialog(Context context) {
        this(context, R.style.AdDialogStyle);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_review); //加载审核人员列表

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        //设置弹窗位置
        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        localLayoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(localLayoutParams);

        //计算弹窗大小
        int width = mContext.getResources().getDisplayMetrics().widthPixels / 3 * 2;
        // The width division runs before the multiplication, so 1080 px gives 720 px. The height
        // is half the screen height minus 200 px, so 1920 px gives 760 px.
        int height = mContext.getResources().getDisplayMetrics().heightPixels / 2 - 200;
        getWindow().setLayout(width, height);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Must follow setContentView, since the views it looks up live in dialog_review.
        initView();

    }

    /****
     *   创建单选按钮
     */

    public void initView() {
        mRadioGroup = (RadioGroup) findViewById(R.id.mRadioGroup);

        mAllowLayout = findViewById(R.id.mAllowLayout);
        mAllowLayout.setOnClickListener(this);

        mCancelLayout = findViewById(R.id.mCancelLayout);
        mCancelLayout.setOnClickListener(this);

        // Builds one button per entry, in list order. An empty list leaves the group empty, so
        // confirming only shows the prompt.
        for (int i = 0; i < lists.size(); i++) {

            RadioButton rb = (RadioButton) this
                    .getLayoutInflater()  //根据传过来的人员组建单选列表
                    .inflate(R.layout.item_dialog_review, null);
            // The list index becomes the view id, giving ids 0 to size - 1 within the group.
            rb.setId(i);
            rb.setText(lists.get(i).realName);
            rb.setTag(R.id.tag_id, lists.get(i).id);
            // The label shows realName, while tag_name holds userName; the server receives
            // userName, not the displayed name.
            rb.setTag(R.id.tag_name, lists.get(i).userName);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mRadioGroup.addView(rb, params);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two known ids are handled; other clicks do nothing.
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

        // The group keeps at most one button checked, so at most one iteration fills id and name;
        // any child that is not a RadioButton is skipped.
        for (int i = 0; i < count; i++) {
            View radioButton = mRadioGroup.getChildAt(i);
            if (radioButton instanceof RadioButton) {
                rbtn = (RadioButton) radioButton;
                if (rbtn.isChecked()) {
                    id = (String) rbtn.getTag(R.id.tag_id);  //记录选中的id
                    name = (String) rbtn.getTag(R.id.tag_name); //记录选中的用户
                }
            }
        }
        // If nothing is checked, both strings stay empty, so the user is prompted to choose first
        // and no request is made.
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(name)) {
            ToastUtil.show(activity, "先选择审核人员");
            return;
        }
        // Passes the stored reason explicitly; review uses its parameter, not the field.
        review(name, id, reason);
    }

    /**
     * Parameter order: user name, password, department id and role id from AppApplication, then
     * taskId, the chosen userName, id and reason. Callbacks run on the main thread after
     * observeOn.
     */
    protected void review(String name, String id, String reason) {
        APIWrapper.getAPIService()
                .getDetermine(AppApplication.getInstance().getUserName(),
                        AppApplication.getInstance().getPasswrod(),
                        AppApplication.getInstance().getDepartId(),
                        AppApplication.getInstance().getRoleId(), taskId, name, id, reason)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        // Shows the progress dialog as the subscription starts; both result
                        // callbacks close it.
                        DialogHelper.getInstance().showDialog(activity, "操作中...");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<ToExamineEntity>>(activity) {
                    @Override
                    public void _onNext(Response<ToExamineEntity> response) {
                        DialogHelper.getInstance().dismissDialog();
                        // If the response is not successful, only its message is shown as a toast,
                        // and the dialog stays open for another attempt.
                        if (response.isSuccess()) {
                            new AlertDialog.Builder(activity)
                                    .setTitle("提示")
                                    .setMessage(response.getMsg())
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Posted only after the user presses the alert's
                                            // button, immediately before this dialog is dismissed
                                            // and the host activity is finished.
                                            EventBus.getDefault().post(new UpdateNumEvent());
                                            EventBus.getDefault().post(new Updatafrag());
                                            ReviewDialog.this.dismiss();
                                            activity.finish();
                                        }
                                    }).show();
                        } else {
                            ToastUtil.show(activity, response.getMsg());
                        }

                    }

                    @Override
                    public void _onError(String msg) {
                        // Error path: closes the progress dialog and shows the message supplied by
                        // RxSubscriber.
                        DialogHelper.getInstance().dismissDialog();
                        ToastUtil.show(activity, msg);
                    }
                });
    }

    /**
     * Cancel sends nothing and only closes the dialog.
     */
    public void no() {
        dismiss();
    }

}
