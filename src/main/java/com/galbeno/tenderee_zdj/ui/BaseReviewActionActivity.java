/*
 * Base screen for approving or rejecting one review task. initView registers for EventBus events,
 * binds the shared review widgets, hides the info, upload and review sections, and reads the task
 * identifiers from the launching intent before calling the subclass's findViews. Subclasses then
 * call actionControl or actionBidBookControl with a status code to reveal the allowed controls. A
 * non-null type extra, or a received HavedoneEvent, forces a read-only layout instead. cancel
 * sends a rejection, allow sends an approval, and review sends the chosen next reviewer when the
 * server asks for one; each success posts UpdateNumEvent and Updatafrag and then closes the
 * screen.
 */
package com.galbeno.tenderee_zdj.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.BaseActivity;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.engine.http.RxHelper;
import com.galbeno.tenderee_zdj.engine.http.RxSubscriber;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.ToExamineEntity;
import com.galbeno.tenderee_zdj.event.HavedoneEvent;
import com.galbeno.tenderee_zdj.event.Updatafrag;
import com.galbeno.tenderee_zdj.event.UpdateNumEvent;
import com.galbeno.tenderee_zdj.ui.dialog.ReviewDialog;
import com.galbeno.tenderee_zdj.utils.DialogHelper;
import com.galbeno.tenderee_zdj.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.reactivestreams.Subscription;

/**
 * Subclasses must supply a layout that contains every id looked up in initView, and must implement
 * findViews. initView is final, so this binding order cannot be replaced.
 */
public abstract class BaseReviewActionActivity extends BaseActivity {

    protected View mReviewLayout;

    protected Button mUpload;

    protected TextView mAllowBtn;

    protected View mCancelLayout;

    protected TextView mReviewInfo;

    protected View mReviewInfoLayout;

    protected View mUploadLayout;

    protected String mId;

    /**
     * mBizId and mTaskId identify the item on the server. cancel and allow both send them, and
     * mTaskId is also passed to review and ReviewDialog.
     */
    protected String mBizId;

    protected String mTaskId;

    protected String ruTaskId;

    protected EditText mMessage;


    /**
     * type comes from the intent. When it is non-null, both action-control methods take their
     * read-only branch, the same as when list is set.
     */
    protected String type;
    protected String maintype;
    protected String keyWord;
    protected String check_type;
    protected TextView flowTracing;
    protected TextView handler;
    protected TextView handlerDate;
    protected TextView handlerExpain;
    protected TextView handlerOpinion;


    /**
     * Set only by procurement when the reason is "01". allow then fills an empty reply with the
     * procurement text.
     */
    private String specialReason;            //特殊情况(采购处理等等)
    /**
     * Becomes "havedone" when the sticky HavedoneEvent arrives. Any non-null value means the item
     * is being viewed from a done list.
     */
    private String list;                    //列表状态


    @Override
    public final void initView() {
        // The guard stops a second registration, which EventBus rejects with an exception.
        // Registering also delivers any sticky HavedoneEvent at once, so list is set before the
        // subclass calls the action-control methods.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // These four views are the private fields declared lower down. Only this class's
        // action-control methods use them.
        mReviewbtn = findViewById(R.id.mReviewbtn);
        mReviewto = findViewById(R.id.mReviewto);
        mMessage = (EditText) findViewById(R.id.auditReply);
        mReviewInfo = (TextView) findViewById(R.id.mReviewInfo);
        mAllowLayout = findView(R.id.mAllowLayout);

        mReviewInfoLayout = findViewById(R.id.mReviewInfoLayout);
        mUploadLayout = findViewById(R.id.mUploadLayout);
        mReviewLayout = findViewById(R.id.mReviewLayout);
        mCancelLayout = findViewById(R.id.mCancelLayout);
        mUpload = (Button) findViewById(R.id.mUpload);

        mAllowBtn = (TextView) findViewById(R.id.mAllowBtn);

        flowTracing = (TextView) findViewById(R.id.flowTracing);
        flowView = findViewById(R.id.flowView);
        handler = (TextView) findViewById(R.id.handler);
        handlerDate = (TextView) findViewById(R.id.handlerDate);
        handlerExpain = (TextView) findViewById(R.id.handlerExplain);
        handlerOpinion = (TextView) findViewById(R.id.handlerOpinion);
        // All three sections start hidden. An action-control call must then reveal what the status
        // allows, or the screen shows no actions.
        mReviewInfoLayout.setVisibility(View.GONE);
        mUploadLayout.setVisibility(View.GONE);
        mReviewLayout.setVisibility(View.GONE);


        // A missing extra leaves its field null. A null type counts as the in-progress case in the
        // action-control methods.
        Intent intent = getIntent();

        mId = intent.getStringExtra("extra2_details_id");
        mBizId = intent.getStringExtra("extra2_details_bizid");
        mTaskId = intent.getStringExtra("extra2_details_taskid");
        ruTaskId = intent.getStringExtra("extra2_details_rutaskid");
        check_type = intent.getStringExtra("extra2_details_check_type");
        String title = intent.getStringExtra("extra2_details_title");
        type = getIntent().getStringExtra("extra2_details_type");
        maintype = getIntent().getStringExtra("extra2_details_maintype");
        keyWord = getIntent().getStringExtra("extra2_details_keyword");

        mTitleBar.setTitle(title);

        // findViews runs last, so subclass code can rely on every shared view and intent value
        // already being set.
        findViews();
    }


    /**
     * 查询哪些按钮需要显示
     *
     * @param status
     * @param mReviewInfo
     */
    protected final void actionControl(String status, String mReviewInfo) {
        /**两种情况:已办,审批记录里面还用不用的同一个类 如果是从已办跳转要屏蔽其他情况走进来的情况
         * 以及由审批记录和审批管理列表状态来判断是否需要重新审批以及完成
         */
        if (type == null && list == null) {
            // A null or empty status only reveals the review layout. For example, "00" shows the
            // upload and review sections but hides the comment box and mReviewbtn.
            if (!TextUtils.isEmpty(status)) {
                switch (status) {
                    case "00":
                        mUploadLayout.setVisibility(View.VISIBLE);
                        mReviewLayout.setVisibility(View.VISIBLE);
                        mMessage.setVisibility(View.GONE);//屏蔽评论
                        mReviewbtn.setVisibility(View.GONE);
                        break;

                    case "01":
                        mReviewLayout.setVisibility(View.VISIBLE);
                        break;

                    case "02":
                        mReviewInfoLayout.setVisibility(View.VISIBLE);
                        mReviewLayout.setVisibility(View.VISIBLE);
                        mMessage.setVisibility(View.GONE);//屏蔽评论
                        mReviewbtn.setVisibility(View.GONE);
                        mReviewto.setVisibility(View.GONE);
                        // From here on, flowTracing refers to the reject view rather than the view
                        // bound in initView.
                        flowTracing = (TextView) findViewById(R.id.reject);

                        // The parameter shadows the field, so this.mReviewInfo is the TextView.
                        // The reason is shown only when the server sent non-empty text.
                        if (!TextUtils.isEmpty(mReviewInfo)) {
                            this.mReviewInfo.setVisibility(View.VISIBLE);
                            this.mReviewInfo.setText(mReviewInfo);
                        }
                        break;

                    // "03" and "04" hide the cancel layout and relabel the allow button; they
                    // differ only in the label.
                    case "03":
                        mReviewLayout.setVisibility(View.VISIBLE);
                        mCancelLayout.setVisibility(View.GONE);
                        mAllowBtn.setText("办理完成");
                        break;

                    case "04":
                        mReviewLayout.setVisibility(View.VISIBLE);
                        mCancelLayout.setVisibility(View.GONE);
                        mAllowBtn.setText("办理");
                        break;

                    // "05" through "10" and any unlisted value only reveal the review layout, the
                    // same as "01".
                    case "05":
                        mReviewLayout.setVisibility(View.VISIBLE);
                        break;

                    case "06":
                        mReviewLayout.setVisibility(View.VISIBLE);
                        break;

                    case "07":
                        mReviewLayout.setVisibility(View.VISIBLE);
                        break;

                    case "08":
                        mReviewLayout.setVisibility(View.VISIBLE);
                        break;

                    case "09":
                        mReviewLayout.setVisibility(View.VISIBLE);
                        break;

                    case "10":
                        mReviewLayout.setVisibility(View.VISIBLE);
                        break;

                    default:
                        mReviewLayout.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                mReviewLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Read-only mode keeps the review layout but hides the comment box, the flow view and
            // mReviewbtn.
            mReviewInfoLayout.setVisibility(View.GONE);
            mUploadLayout.setVisibility(View.GONE);
            mReviewLayout.setVisibility(View.VISIBLE);
            mMessage.setVisibility(View.GONE);//屏蔽评论
            flowView.setVisibility(View.GONE);
            mReviewbtn.setVisibility(View.GONE);
        }
    }


    protected final void actionBidBookControl(String status) {
        // In in-progress mode only "02" changes anything. Any other status leaves all three
        // sections hidden, as initView set them.
        if (type == null && list == null) {
            if (!TextUtils.isEmpty(status)) {
                switch (status) {
                    case "02":
                        mReviewInfoLayout.setVisibility(View.GONE);
                        mReviewLayout.setVisibility(View.VISIBLE);
                        mMessage.setVisibility(View.GONE);//屏蔽评论
                        mReviewbtn.setVisibility(View.GONE);
                        mUploadLayout.setVisibility(View.VISIBLE);
                        // The upload button is shown but disabled, with text sending the user to
                        // the platform.
                        mUpload.setEnabled(false);
                        mUpload.setText("请去平台进行操作");
                        break;
                }
            }
        } else {
            mReviewInfoLayout.setVisibility(View.GONE);
            mUploadLayout.setVisibility(View.GONE);
            mReviewLayout.setVisibility(View.VISIBLE);
            flowView.setVisibility(View.GONE);
            mMessage.setVisibility(View.GONE);//屏蔽评论
            mReviewbtn.setVisibility(View.GONE);
        }
    }

    /**
     * 驳回
     *
     * @param view
     */
    public void cancel(View view) {
        // TextUtils.isEmpty is true only for empty text here, so a comment made only of spaces
        // still passes and is sent.
        String message = mMessage.getText().toString();
        if (TextUtils.isEmpty(message)) {

            Toast.makeText(this, "请填写审核建议！", Toast.LENGTH_SHORT).show();
            return;
        }

        // The rejection call sends task id, message, then biz id. allow sends biz id before the
        // reply, so each argument order must match its API method.
        APIWrapper.getAPIService()
                .getDatagridNotPass(AppApplication.getInstance().getUserName(),
                        AppApplication.getInstance().getPasswrod(),
                        AppApplication.getInstance().getDepartId(),
                        AppApplication.getInstance().getRoleId(),
                        mTaskId, message, mBizId)
                .compose(new RxHelper<>(getString(R.string.loading)).io_main(this))
                .subscribe(new RxSubscriber<Response<ToExamineEntity>>(this) {
                    @Override
                    public void _onNext(Response<ToExamineEntity> data) {
                        // Only the dialog's OK button posts the refresh events and closes the
                        // screen.
                        if (data.isSuccess()) {
                            new AlertDialog.Builder(BaseReviewActionActivity.this)
                                    .setTitle("提示")
                                    .setMessage(data.getMsg())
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
                            // On failure the server message is shown as a toast and the screen
                            // stays open for another try.
                            ToastUtil.show(getApplicationContext(), data.getMsg());

                        }
                    }

                    @Override
                    public void _onError(String s) {

                        ToastUtil.show(getApplicationContext(), s);

                    }
                });

    }

    /**
     * 通过
     */
    public void allow(View v) {
        //注意这里list为空和type为空都是处理中的状态,相反就是已办
        String mReply = "" + mMessage.getText().toString();
        // Example: with specialReason "01" and an empty comment box, the reply sent is "请采购处办理". A
        // typed comment is sent unchanged.
        if (specialReason != null && specialReason.equals("01") && mReply.equals(""))
            mReply += "请采购处办理";

        // A final copy is needed because the anonymous subscriber below reads the reply.
        String finalMReply = mReply;
        APIWrapper.getAPIService()
                .getDatagridPass(AppApplication.getInstance().getUserName(),
                        AppApplication.getInstance().getPasswrod(),
                        AppApplication.getInstance().getDepartId(),
                        AppApplication.getInstance().getRoleId(),
                        mTaskId, mBizId, finalMReply)
                .compose(new RxHelper<>(getString(R.string.loading)).io_main(this))
                .subscribe(new RxSubscriber<Response<ToExamineEntity>>(this) {
                    @Override
                    public void _onNext(Response<ToExamineEntity> data) {
                        if (data.isSuccess()) {
                            // A success with no data body ends here without any dialog or toast.
                            if (data.data == null) {
                                return;
                            }

                            // This local type shadows the field type and holds the server's answer
                            // type, not the intent extra.
                            String type = data.data.type;

                            // Type "00" asks for the next reviewer. With exactly one candidate,
                            // review is called with that user's userName and id. Otherwise
                            // ReviewDialog lets the user pick, given the same task id and reply.
                            if (type != null && type.equals("00")) {
                                List<ToExamineEntity.TSUser> list = data.data.processuser;
                                if (list.size() == 1) {
                                    ToExamineEntity.TSUser user = list.get(0);
                                    review(user.userName, user.id, finalMReply, mTaskId);
                                } else {
                                    ReviewDialog reviewDialog = new ReviewDialog(activity, list, mTaskId, finalMReply);
                                    reviewDialog.show();
                                }

                            } else {
                                // When information is "00", only a toast is shown and the screen
                                // stays open.
                                if (!TextUtils.isEmpty(data.data.information) && data.data.information.equals("00")) {
                                    ToastUtil.show(BaseReviewActionActivity.this, "请到平台进行操作!");
                                } else {
                                    new AlertDialog.Builder(BaseReviewActionActivity.this)
                                            .setTitle("提示")
                                            .setMessage(data.getMsg())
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
                            ToastUtil.show(getApplicationContext(), data.getMsg());
                        }
                    }

                    @Override
                    public void _onError(String s) {
                        ToastUtil.show(getApplicationContext(), s);
                    }
                });

    }

    /**
     * 继续审批
     *
     * @param reviewer
     * @param id
     * @param opinion
     * @param taskId
     */
    protected void review(String reviewer, String id, String opinion, String taskId) {


        // Unlike cancel and allow, this chain sets its own schedulers and loading dialog. The
        // request runs on the io scheduler and results return to the main thread. doOnSubscribe
        // sits after subscribeOn, so it shows the dialog on the subscribing thread.
        APIWrapper.getAPIService()
                .getDetermine(AppApplication.getInstance().getUserName(),
                        AppApplication.getInstance().getPasswrod(),
                        AppApplication.getInstance().getDepartId(),
                        AppApplication.getInstance().getRoleId(),
                        taskId, reviewer, id, opinion)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        DialogHelper.getInstance().showDialog(activity, "操作中...");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<ToExamineEntity>>(activity) {
                    @Override
                    public void _onNext(Response<ToExamineEntity> data) {
                        // The loading dialog is dismissed before the result dialog or toast
                        // appears.
                        DialogHelper.getInstance().dismissDialog();
                        // A failed response shows its message and the screen stays open.
                        if (data.isSuccess()) {
                            new AlertDialog.Builder(activity)
                                    .setTitle("提示")
                                    .setMessage(data.getMsg())
                                    .setPositiveButton("确定", (dialog, which) -> {
                                        // Closing through the activity field matches the dialog
                                        // owner built above.
                                        EventBus.getDefault().post(new UpdateNumEvent());
                                        EventBus.getDefault().post(new Updatafrag());
                                        activity.finish();
                                    })
                                    .show();
                        } else {
                            ToastUtil.show(getApplicationContext(), data.getMsg());
                        }
                    }

                    @Override
                    public void _onError(String s) {
                        // Errors must dismiss the dialog too, or "操作中..." would stay on screen.
                        DialogHelper.getInstance().dismissDialog();
                        ToastUtil.show(getApplicationContext(), s);
                    }
                });
    }

    /**
     * Empty here; an upload click does something only in a subclass that overrides this.
     */
    public void upload(View view) {
    }

    /**
     * Because the subscription is sticky, a HavedoneEvent posted before this screen opened arrives
     * during registration in initView. This class never removes the event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setlist(HavedoneEvent ed) {
        list = "havedone";
    }


    private View mReviewto;
    private View mReviewbtn;
    private View flowView;
    private View mAllowLayout;


    /**
     * 采购处理
     *
     * @param reason
     */
    protected void procurement(String reason) {

        // reason must be non-null. Any value other than "01" leaves the hint and specialReason
        // unchanged.
        if (reason.equals("01")) {
            specialReason = reason;
            mMessage.setHint("请采购处办理！");

        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy stops later events from reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    abstract protected void findViews();
}
