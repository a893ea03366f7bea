/*
 * Dialog that lists users as radio buttons and, on confirm, sends the one chosen user's id to the
 * winning-result audit request along with the caller's task, business and record ids, type and
 * reason. The Activity constructor stores those values. onCreate sizes the window and calls
 * initView to build one radio button per user. The confirm layout runs yes, which reads and checks
 * the choice, and review then sends the request. A "200" result shows a message whose OK button
 * posts two EventBus events and closes both this dialog and the host activity.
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

public class ReviewSureBidUserDialog extends android.app.AlertDialog implements View.OnClickListener {

    protected Context mContext;
    protected RadioGroup mRadioGroup;

    private View mAllowLayout;
    private View mCancelLayout;
    protected String mBizId;
    protected String mID;
    /**
     * Users to show; initView iterates it, and only the Activity constructor assigns it, so the
     * other two constructors leave it null.
     */
    protected List<WinningResultAuditEntity.MobileUserInfo> lists;
    /**
     * Host activity that shows toasts and the progress dialog and is finished after a successful
     * audit.
     */
    protected Activity activity;
    protected String type;
    protected String taskId;
    protected String reson;

    /**
     * Base constructor applying the theme; the other constructors pass R.style.AdDialogStyle here.
     */
    public ReviewSureBidUserDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * type precedes taskId here, the same argument order as ReviewSureBidDepartDialog; review
     * reorders them for the request.
     */
    public ReviewSureBidUserDialog(Activity context,  List<WinningResultAuditEntity.MobileUserInfo> lists,
                                   String type,String taskId,String mBizId,String mID,String reson) {
        this(context, R.style.AdDialogStyle);
        mContext = context;
        this.activity = context;
        this.lists = lists;
        this.taskId = taskId;
        this.reson = reson;
        this.mBizId = mBizId;
        this.mID = mID;
        this.type = type;

    }
    public ReviewSureBidUserDialog(Context context) {
        this(context, R.style.AdDialogStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_review);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);

        // The divide happens before the multiply, so a 720-pixel-wide screen gives 720 / 3 * 2 =
        // 480; a 1280-pixel-tall screen gives 1280 / 2 - 200 = 440 pixels of height.
        int width = mContext.getResources().getDisplayMetrics().widthPixels / 3 * 2;
        int height = mContext.getResources().getDisplayMetrics().heightPixels / 2 - 200;
        getWindow().setLayout(width, height);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Has to follow setContentView, since it finds views in that layout.
        initView();
    }

    public void initView() {
        mRadioGroup = (RadioGroup) findViewById(R.id.mRadioGroup);
        mAllowLayout = findViewById(R.id.mAllowLayout);
        mCancelLayout = findViewById(R.id.mCancelLayout);

        mAllowLayout.setOnClickListener(this);
        mCancelLayout.setOnClickListener(this);

        // Each radio button's view id is its list index, and its tags hold the user id and real
        // name that yes reads back.
        for (int i = 0; i < lists.size(); i++) {
            RadioButton radioButton = (RadioButton) getLayoutInflater().inflate(R.layout.item_dialog_review, null);
            radioButton.setId(i);
            radioButton.setText(lists.get(i).realName);
            radioButton.setTag(R.id.tag_id, lists.get(i).id);
            radioButton.setTag(R.id.tag_name, lists.get(i).realName);
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Because the children are RadioButtons, the RadioGroup unchecks the previous button
            // when another is picked, so at most one is checked.
            mRadioGroup.addView(radioButton, lp);
        }

    }

    public void yes() {

        int childCount = mRadioGroup.getChildCount();
        String id = "";
        String name = "";

        // Every child is visited; with one checked button id and name take its tags, and with none
        // checked both stay empty.
        for (int i = 0; i < childCount; i++) {

            View childView = mRadioGroup.getChildAt(i);
            if (childView instanceof RadioButton) {
                RadioButton radioButton = (RadioButton) childView;
                if (radioButton.isChecked()) {
                    id = (String) radioButton.getTag(R.id.tag_id);
                    name = (String) radioButton.getTag(R.id.tag_name);
                }
            }

        }

        // An empty id or name means no choice was made, so a toast asks for one and no request
        // goes out.
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(name)) {
            ToastUtil.show(activity, "先选择审核人员");
            return;
        }
        review(id);
    }

    /**
     *
     * @param usreId 审核人员id
     */
    protected void review(String usreId) {
        // Same request as the department dialog, but the user id goes in the second-to-last slot
        // and the department-id slot is an empty string.
        APIWrapper.getAPIService()
                .winningResultAudit(AppApplication.getInstance().getUserName(),
                        AppApplication.getInstance().getPasswrod(),
                        AppApplication.getInstance().getDepartId(),
                        AppApplication.getInstance().getRoleId(),
                        taskId,mBizId,mID,type,reson,usreId,"")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        DialogHelper.getInstance().showDialog(activity, "操作中...");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<WinningResultAuditEntity>>(activity) {
                    @Override
                    public void _onNext(Response<WinningResultAuditEntity> data) {
                        DialogHelper.getInstance().dismissDialog();
                        // A successful response is switched on codeType: "200" shows a
                        // confirmation, other codes toast businessMsg; an unsuccessful response
                        // toasts getMsg.
                        if (data.isSuccess()) {
                            String resultCode = data.data.codeType;
                            switch (resultCode){
                                case "200":
                                    new AlertDialog.Builder(activity)
                                            .setTitle("提示")
                                            .setMessage(data.getMsg())
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // The events are posted before dismissing this
                                                    // dialog and finishing the activity, so subscribers
                                                    // are told of the audit before the screen closes.
                                                    EventBus.getDefault().post(new UpdateNumEvent());
                                                    EventBus.getDefault().post(new Updatafrag());
                                                    ReviewSureBidUserDialog.this.dismiss();
                                                    activity.finish();
                                                }
                                            }).show();
                                    break;
                                default:
                                    ToastUtil.show(mContext, data.data.businessMsg);
                                    break;

                            }
                        } else {
                            ToastUtil.show(activity, data.getMsg());
                        }

                    }

                    @Override
                    public void _onError(String message) {
                        DialogHelper.getInstance().dismissDialog();
                        ToastUtil.show(activity, message);
                    }
                });
    }

    public void no() {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mAllowLayout:
                yes();
                break;
            case R.id.mCancelLayout:
                no();
                break;
        }
    }
}
