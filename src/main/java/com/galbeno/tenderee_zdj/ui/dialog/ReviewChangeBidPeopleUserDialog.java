/*
 * Lets the user pick one person from a list and sends an expert-change audit request for the
 * current record that carries that person's id. onCreate sizes and centres the window, then calls
 * initView. initView adds one radio button per entry, tagged with the user's id and realName.
 * Confirming runs yes, which reads the checked button's tags and passes the id to review. review
 * sends the request on an io thread behind a progress dialog, then checks the returned codeType on
 * the main thread. A codeType of "200" leads to an acknowledgement alert that posts refresh events
 * and closes this dialog and the host activity; other values show the business message. The class
 * is marked deprecated.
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
import com.galbeno.tenderee_zdj.entity.WinningResultAuditEntity;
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
 * 变更专家确定弹窗
 */
@Deprecated
public class ReviewChangeBidPeopleUserDialog extends AlertDialog implements View.OnClickListener {

    /**
     * Confirm and cancel areas from dialog_review; onClick handles clicks on both.
     */
    private View mAllowLayout;
    private View mCancelLayout;

    protected Context mContext;
    /**
     * Users shown as radio buttons. initView reads this list, so it must be non-null before the
     * dialog is shown, and only the Activity constructor sets it.
     */
    protected List<WinningResultAuditEntity.MobileUserInfo> lists;
    /**
     * Host screen for toasts, the progress dialog and the result alert, and finished after a "200"
     * result.
     */
    protected Activity activity;
    protected RadioGroup mRadioGroup;
    /**
     * taskId and reson are not read here; review forwards them as request parameters.
     */
    protected String taskId;
    protected String reson;

    public ReviewChangeBidPeopleUserDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    /**
     * mBizId, mID and type are set only by the Activity constructor and are sent unchanged in the
     * audit request.
     */
    protected String mBizId;
    protected String mID;
    protected String type;

    /**
     * Main constructor: applies AdDialogStyle through the themed constructor, then stores the
     * caller as both mContext and activity, along with every request parameter.
     */
    public ReviewChangeBidPeopleUserDialog(Activity context, List<WinningResultAuditEntity.MobileUserInfo> lists,
                                           String type, String taskId, String mBizId, String mID,
                                           String reson) {
        this(context, R.style.AdDialogStyle);
        this.mContext = context;
        this.activity = context;
        this.lists = lists;
        this.taskId = taskId;
        this.reson = reson;
        this.mBizId = mBizId;
        this.mID = mID;
        this.type = type;
    }


    public ReviewChangeBidPeopleUserDialog(Context context) {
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

        // The division runs before the multiplication: on a 720 px wide screen, 720 / 3 * 2 = 480
        // px.
        int width = mContext.getResources().getDisplayMetrics().widthPixels / 3 * 2;
        // Half the screen height minus 200 px: on a 1280 px tall screen, 1280 / 2 - 200 = 440 px.
        int height = mContext.getResources().getDisplayMetrics().heightPixels / 2 - 200;
        getWindow().setLayout(width, height);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Must come after setContentView, because initView finds its views in dialog_review.
        initView();

    }

    public void initView() {
        mRadioGroup = (RadioGroup) findViewById(R.id.mRadioGroup);

        mAllowLayout = findViewById(R.id.mAllowLayout);
        mAllowLayout.setOnClickListener(this);

        mCancelLayout = findViewById(R.id.mCancelLayout);
        mCancelLayout.setOnClickListener(this);

        // Adds one button per entry, in list order. An empty list leaves nothing to check, so
        // confirming only shows the prompt.
        for (int i = 0; i < lists.size(); i++) {

            RadioButton rb = (RadioButton) this
                    .getLayoutInflater()
                    .inflate(R.layout.item_dialog_review, null);
            // The list index becomes the view id, so ids run from 0 to size - 1.
            rb.setId(i);
            rb.setText(lists.get(i).realName);
            rb.setTag(R.id.tag_id, lists.get(i).id);
            // tag_name holds realName, the same text as the label, whereas ReviewBidPeopleDialog
            // stores userName here.
            rb.setTag(R.id.tag_name, lists.get(i).realName);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mRadioGroup.addView(rb, params);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id are ignored.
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

        // Checks every child. The group keeps at most one button checked, so at most one match
        // sets id and name; any child that is not a RadioButton is skipped.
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
        // If nothing is checked, both values stay empty, so the user sees a prompt to choose first
        // and no request is sent.
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(name)) {
            ToastUtil.show(activity, "先选择审核人员");
            return;
        }

        // Only the id goes to the server; the name is used just to confirm that a choice was made.
        review(id);

    }

    /**
     * Parameter order: user name, password, department id and role id from AppApplication, then
     * taskId, mBizId, mID, type, reson and the chosen auditId. Results are delivered on the main
     * thread.
     */
    protected void review(String auditId) {
        APIWrapper.getAPIService()
                .expertChangeAudit(AppApplication.getInstance().getUserName(),
                        AppApplication.getInstance().getPasswrod(),
                        AppApplication.getInstance().getDepartId(),
                        AppApplication.getInstance().getRoleId(), taskId, mBizId, mID, type, reson, auditId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        // Shows the progress dialog as the subscription starts; both result paths
                        // close it.
                        DialogHelper.getInstance().showDialog(activity, "操作中...");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<WinningResultAuditEntity>>(activity) {
                    @Override
                    public void _onNext(Response<WinningResultAuditEntity> response) {
                        DialogHelper.getInstance().dismissDialog();
                        // There are two levels of outcome. isSuccess covers the response envelope,
                        // and data.codeType then decides between the business result paths.
                        if (response.isSuccess()) {
                            // The switch compares strings, so only the exact text "200" counts as
                            // completed.
                            switch (response.data.codeType) {
                                case "200":
                                    new AlertDialog.Builder(activity)
                                            .setTitle("提示")
                                            .setMessage(response.getMsg())
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Posted only after the user presses the alert's
                                                    // button, just before this dialog is dismissed and
                                                    // the host activity is finished.
                                                    EventBus.getDefault().post(new UpdateNumEvent());
                                                    EventBus.getDefault().post(new Updatafrag());
                                                    ReviewChangeBidPeopleUserDialog.this.dismiss();
                                                    activity.finish();
                                                }
                                            }).show();
                                    break;
                                default:
                                    // For any other codeType, the dialog stays open and
                                    // data.businessMsg is shown through mContext, which the
                                    // Activity constructor sets to the same activity.
                                    ToastUtil.show(ReviewChangeBidPeopleUserDialog.this.mContext, response.data.businessMsg);
                                    break;
                            }
                        } else {
                            // When the response envelope is not successful, only its message is
                            // shown, and data is never read.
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
     * Cancel closes the dialog without sending any request.
     */
    public void no() {
        dismiss();
    }

}
