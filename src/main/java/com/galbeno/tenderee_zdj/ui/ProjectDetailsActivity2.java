/*
 * Shows a tender project's details screen: initData reads the project code, status and deadlines
 * from the launching Intent, fills the day and hour countdown boxes, hides action views by status
 * and fetches the details to learn the project id. That id, held in mProjectId, is shared by the
 * record requests, the files screen and the notice screen, so those calls carry null until the
 * details request succeeds. lookSignup and lookBidRecord switch mRecordType and the list adapter,
 * and package radio buttons then route clicks through loadRecordData to the matching request. The
 * wait-signup, Q&A and wait-pay handlers close the screen and post a Project2SubEvent with the
 * project code.
 */
package com.galbeno.tenderee_zdj.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.BaseActivity;
import com.galbeno.tenderee_zdj.engine.adapter.ProjectBidRecordAdapter;
import com.galbeno.tenderee_zdj.engine.adapter.ProjectSignupRecordAdapter;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.engine.http.RxHelper;
import com.galbeno.tenderee_zdj.engine.http.RxSubscriber;
import com.galbeno.tenderee_zdj.entity.BidRecordEntity;
import com.galbeno.tenderee_zdj.entity.ProjectDetailsEntity;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.SignupRecordEntity;
import com.galbeno.tenderee_zdj.event.Project2SubEvent;
import com.galbeno.tenderee_zdj.utils.ProjectDetailsDialog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:项目详情
 */
public class ProjectDetailsActivity2 extends BaseActivity {
    /**
     * The two values mRecordType can take; loadRecordData switches on them to pick the bid or
     * signup request.
     */
    private static final int RECORDTYPE_BID = 1001; //投标记录
    private static final int RECORDTYPE_SIGNUP = 1002; //报名记录
    private ImageView mNotice;
    private ImageView mFiles;
    private TextView mProjectName;
    private TextView mLookDetails;
    private TextView mDay1;
    private TextView mDay2;
    private TextView mDay3;
    private TextView mHour1;
    private TextView mHour2;
    private ImageButton mSignupAction;
    private ImageButton mPayAction;
    private TextView mLookSignUpRecord;
    private TextView mLookBIdRecord;
    private TextView mProjectCode;
    private RadioGroup mPkgRadioGroup;
    protected LRecyclerView mRecyclerView;
    protected ProjectBidRecordAdapter mBidListAdapter;
    protected ProjectSignupRecordAdapter mSignupListAdapter;
    protected LRecyclerViewAdapter mRecyclerViewAdapter;
    private LinearLayout mWaitSignLayout;
    private LinearLayout mWaitPayLayout;
    private LinearLayout mQaLayout;
    private LinearLayout mProjectCodeLayout;
    private LinearLayout mSubActionLayout;
    private TextView labelSginup;

    /**
     * Starts on bid records to match the bid adapter installed in initView; only lookSignup and
     * lookBidRecord change it.
     */
    private int mRecordType = RECORDTYPE_BID;
    /**
     * Set only when the details response succeeds, so it is null until then.
     */
    private String mProjectId;
    private ProjectDetailsEntity.TenderProject tenderProject;

    public List<ProjectDetailsEntity.PakList> pakList;
    public List<ProjectDetailsEntity.TBTenderprojectMoneySourceList> tBTenderprojectMoneySourceList;
    public List<ProjectDetailsEntity.CgUploadVoList> cgUploadVoList;
    private String mPprojectOpenBidEndTime;
    private String mPprojectSignUpEndTime;
    private String mPprojectStatus;
    private String mProjectCodeStr;
    /**
     * Package id requested when lookSignup or lookBidRecord switch the shown list.
     */
    private String mFirstPackid;
    private ProjectDetailsDialog projectDetailsDialog;

    /*加载initView*/
    @Override
    public void initView() {
        mProjectCode = (TextView) findViewById(R.id.mProjectCode);
        mPkgRadioGroup = (RadioGroup) findViewById(R.id.mPkgRadioGroup);

        mNotice = (ImageView) findViewById(R.id.mNotice);
        mFiles = (ImageView) findViewById(R.id.mFiles);

        mProjectName = (TextView) findViewById(R.id.mProjectName);
        mLookDetails = (TextView) findViewById(R.id.mLookDetails);
        mDay1 = (TextView) findViewById(R.id.mDay1);
        mDay2 = (TextView) findViewById(R.id.mDay2);
        mDay3 = (TextView) findViewById(R.id.mDay3);
        mHour1 = (TextView) findViewById(R.id.mHour1);
        mHour2 = (TextView) findViewById(R.id.mHour2);
        mSignupAction = (ImageButton) findViewById(R.id.mSignupAction);
        mPayAction = (ImageButton) findViewById(R.id.mPayAction);
        labelSginup = (TextView) findViewById(R.id.labelSginup);
        mLookSignUpRecord = (TextView) findViewById(R.id.mLookSignUpRecord);
        mLookBIdRecord = (TextView) findViewById(R.id.mLookBIdRecord);
        mWaitSignLayout = (LinearLayout) findViewById(R.id.mWaitSignLayout);
        mWaitPayLayout = (LinearLayout) findViewById(R.id.mWaitPayLayout);
        mQaLayout = (LinearLayout) findViewById(R.id.mQaLayout);
        mProjectCodeLayout = (LinearLayout) findViewById(R.id.mProjectCodeLayout);
        mSubActionLayout = (LinearLayout) findViewById(R.id.mSubActionLayout);
        mRecyclerView = (LRecyclerView) findViewById(R.id.recycler_view);
        // Both adapters are created once and kept for the screen's life; switching record types
        // only replaces the wrapper around them.
        mSignupListAdapter = new ProjectSignupRecordAdapter(this);
        mBidListAdapter = new ProjectBidRecordAdapter(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        // With pull-to-refresh off, the list reloads only through the record switches and package
        // clicks.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // LRecyclerView takes its adapter wrapped in an LRecyclerViewAdapter. lookSignup and
        // lookBidRecord replace this wrapper when they switch between the two adapters.
        mRecyclerViewAdapter = new LRecyclerViewAdapter(mBidListAdapter);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
    }

    /*加载数据*/
    @Override
    public void initData() {
        Intent mIntent = getIntent();
        mProjectCodeStr = mIntent.getStringExtra("extra2_project_details_code"); //项目编码
        mPprojectStatus = mIntent.getStringExtra("extra2_project_details_status");//项目状态
        mPprojectSignUpEndTime = mIntent.getStringExtra("extra2_project_details_signupendtime");//报名截止时间
        mPprojectOpenBidEndTime = mIntent.getStringExtra("extra2_project_details_openbidendtime");//开标截止时间
        long mCurrenTimeMillis = System.currentTimeMillis();
        // Only the date is parsed: DateFormat.parse ignores any trailing time text, so the
        // deadline counts from midnight of that day in the device's time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long mOpenBidEndTimeMillis = 0;
        // If parsing fails the deadline stays 0, the difference below goes negative, and the
        // countdown shows all zeros.
        try { mOpenBidEndTimeMillis = sdf.parse(mPprojectOpenBidEndTime).getTime();
        } catch (ParseException e) { e.printStackTrace();}
        // A date already passed counts as no time left, so no box shows a minus sign.
        long mSubMills = Math.max(0, mOpenBidEndTimeMillis - mCurrenTimeMillis);
        // Whole days come from the millisecond gap, and mMinute holds the whole hours left in the
        // last partial day, 0 to 23. Example: 190,800,000 ms left gives mDay 2, remainder
        // 18,000,000 ms, mMinute 5, so the boxes read 0 0 2 and 0 5.
        int mDay = (int) (mSubMills / (86400 * 1000));  //天
        int mHour = (int) (mSubMills % (86400 * 1000));
        int mMinute = (mHour / (60 * 60 * 1000));
        String mHourStr = mMinute + "";
        String mDayStr = mDay + "";
        // Digits fill the three day boxes right-aligned with leading zeros; 1000 days or more fall
        // to default and show 000.
        switch (mDayStr.length()) {
            case 0:
                mDay1.setText("0");
                mDay2.setText("0");
                mDay3.setText("0");
                break;
            case 1:
                mDay1.setText("0");
                mDay2.setText("0");
                mDay3.setText(mDayStr);
                break;
            case 2:
                mDay1.setText("0");
                mDay2.setText(mDayStr.substring(0, 1));
                mDay3.setText(mDayStr.substring(1, 2));
                break;
            case 3:
                mDay1.setText(mDayStr.substring(0, 1));
                mDay2.setText(mDayStr.substring(1, 2));
                mDay3.setText(mDayStr.substring(2, 3));
                break;
            default:
                mDay1.setText("0");
                mDay2.setText("0");
                mDay3.setText("0");
        }
        // Hours are at most 23, so the string has one or two digits; a single digit gets a leading
        // zero.
        switch (mHourStr.length()) {
            case 0:
                mHour1.setText("0");
                mHour2.setText("0");
                break;
            case 1:
                mHour1.setText("0");
                mHour2.setText(mHourStr);
                break;
            case 2:
                mHour1.setText(mHourStr.substring(0, 1));
                mHour2.setText(mHourStr.substring(1, 2));
                break;
            default:
                mHour1.setText("0");
                mHour2.setText("0");
        }
        // Status 02 hides the whole sub-action row; status 01 hides the bid record button and
        // restyles the signup record button. Any other code changes neither.
        if (mPprojectStatus.equals("02")) {
            mSubActionLayout.setVisibility(View.GONE);
        }
        if (mPprojectStatus.equals("01")) {
            mLookBIdRecord.setVisibility(View.GONE);
            mLookSignUpRecord.setBackgroundResource(R.drawable.shape_round_origin_bg);
        }
        // The details result is used only to set mProjectId; an error is dropped, which leaves
        // mProjectId null.
        APIWrapper.getAPIService()
                .getProjectDetails(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod(), mProjectCodeStr, mPprojectStatus)
                .compose(new RxHelper<Response<ProjectDetailsEntity>>(getString(R.string.loading))
                        .io_main(ProjectDetailsActivity2.this))
                .subscribe(new RxSubscriber<Response<ProjectDetailsEntity>>(ProjectDetailsActivity2.this) {
                    @Override
                    public void _onNext(Response<ProjectDetailsEntity> response) {
                        if (response.isSuccess()) {
                            mProjectId = response.data.tenderProject.id;
                        }
                    }

                    @Override
                    public void _onError(String message) {
                    }
                });
    }

    /**
     * Rebuilds the package buttons from list; a null or empty list leaves the existing buttons
     * untouched. Each button's id is its index and its tag holds the package id that
     * loadRecordData reads, and the first button starts checked.
     */
    private void createRadioButton(List<ProjectDetailsEntity.PakList> list) {//包件
        if (list != null && list.size() > 0) {
            mPkgRadioGroup.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                ProjectDetailsEntity.PakList p = list.get(i);
                RadioButton rb = (RadioButton) getLayoutInflater().inflate(R.layout.view_item_radio_button, null);
                rb.setText(p.packNo);
                rb.setTag(p.id);
                rb.setId(i);
                if (i == 0) {
                    rb.setChecked(true);
                }
                rb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadRecordData(v);
                    }
                });
                mPkgRadioGroup.addView(rb);
            }
        }
    }

    /**
     * The tag must be a String package id, as createRadioButton sets it; which request runs
     * follows the list type currently shown.
     */
    private void loadRecordData(View v) {
        String mPackedId = (String) v.getTag();//包件ID
        switch (mRecordType) {
            case RECORDTYPE_BID:
                getBidList(mPackedId);
                break;
            case RECORDTYPE_SIGNUP:
                getSignupList(mPackedId);
                break;

        }
    }

    /**
     * finish() only schedules the close, so the event carrying the project code is still posted
     * afterwards for a subscriber to handle.
     */
    public void gotWaitSignup(View view) {//待报名
        finish();
        Project2SubEvent event = new Project2SubEvent(Project2SubEvent.EVENT_PROJECT2_WATI_SIGN, mProjectCodeStr);
        EventBus.getDefault().post(event);
    }

    /**
     * Same close-then-post steps, with the Q&A event type.
     */
    public void go2Qa(View view) {
        finish();
        Project2SubEvent event = new Project2SubEvent(Project2SubEvent.EVENT_PROJECT2_WATI_QA, mProjectCodeStr);
        EventBus.getDefault().post(event);
    }

    /**
     * Same close-then-post steps, with the wait-pay event type.
     */
    public void go2WaitPay(View view) {
        finish();
        Project2SubEvent event = new Project2SubEvent(Project2SubEvent.EVENT_PROJECT2_WATI_PAY, mProjectCodeStr);
        EventBus.getDefault().post(event);

    }

    /**
     * Switches to signup records. A new wrapper around the signup adapter replaces the current
     * one, and both adapters are emptied and notified. The first package button is checked again,
     * and the list reloads for mFirstPackid.
     */
    public void lookSignup(View v) {//点击报名记录
        mRecordType = RECORDTYPE_SIGNUP;  //1002
        mProjectCodeLayout.setVisibility(View.VISIBLE);
        labelSginup.setText("\u62a5\u540d\u8bb0\u5f55");
        resetRadioButton();
        labelAnimator();
        mRecyclerViewAdapter = new LRecyclerViewAdapter(mSignupListAdapter);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        mSignupListAdapter.clear();
        mBidListAdapter.clear();
        mSignupListAdapter.notifyDataSetChanged();
        mBidListAdapter.notifyDataSetChanged();
        getSignupList(mFirstPackid);//第一个包件ID
    }

    /**
     * Requests one package's signup records for mProjectId with the stored credentials; the
     * response's success flag is read and any error is dropped.
     */
    private void getSignupList(String mPackedId) {//////////////////////////////报名
        APIWrapper.getAPIService()
                .getSignUpList(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod(), mProjectId, "1", mPackedId)
                .compose(new RxHelper<Response<SignupRecordEntity>>(getString(R.string.loading))
                        .io_main(ProjectDetailsActivity2.this))
                .subscribe(new RxSubscriber<Response<SignupRecordEntity>>(ProjectDetailsActivity2.this) {
                    @Override
                    public void _onNext(Response<SignupRecordEntity> response) {
                        response.isSuccess();
                    }

                    @Override
                    public void _onError(String message) {
                    }
                });
    }


    /**
     * Switches back to bid records: a new wrapper around the bid adapter replaces the current one.
     * Both adapters are cleared and the list reloads for the first package.
     */
    public void lookBidRecord(View v) { //点击投标记录
        mRecordType = RECORDTYPE_BID;//投标记录
        mProjectCodeLayout.setVisibility(View.VISIBLE);
        // The label text changes before labelAnimator runs, so the pulse plays on the new title.
        labelSginup.setText("\u6295\u6807\u8bb0\u5f55");
        labelAnimator();
        resetRadioButton();
        mRecyclerViewAdapter = new LRecyclerViewAdapter(mBidListAdapter);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        mSignupListAdapter.clear();
        mBidListAdapter.clear();
        mSignupListAdapter.notifyDataSetChanged();
        mBidListAdapter.notifyDataSetChanged();
        getBidList(mFirstPackid);//第一个包件ID

    }

    /**
     * Requests one package's bid records for mProjectId with the stored credentials; the
     * response's success flag is read and any error is dropped.
     */
    private void getBidList(String mPackedId) {////////////////////////////////////////////////////投标
        APIWrapper.getAPIService()
                .getBidList(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod(), mProjectId, "1", mPackedId)
                .compose(new RxHelper<Response<BidRecordEntity>>(getString(R.string.loading))
                        .io_main(ProjectDetailsActivity2.this))
                .subscribe(new RxSubscriber<Response<BidRecordEntity>>(ProjectDetailsActivity2.this) {
                    @Override
                    public void _onNext(Response<BidRecordEntity> response) {
                        response.isSuccess();
                    }

                    @Override
                    public void _onError(String message) {
                    }
                });
    }

    /**
     * Checks the first package button so the selection matches the first-package reload;
     * setChecked does not fire the button's click listener, so no second request goes out. It does
     * nothing when there are no children or the first child is not a RadioButton.
     */
    private void resetRadioButton() {
        int mChildCount = mPkgRadioGroup.getChildCount();
        if (mChildCount > 0) {
            View v = mPkgRadioGroup.getChildAt(0);
            if (v instanceof RadioButton) {
                ((RadioButton) v).setChecked(true);
            }
        }
    }

    /**
     * Pulses the label: it slides 50 px right and grows to 1.5 times its size, then returns. All
     * three animations run together over 2000 ms.
     */
    private void labelAnimator() {
        ObjectAnimator mTranslationX = ObjectAnimator.ofFloat(labelSginup, "translationX", 0f, 50f, 0f);
        ObjectAnimator mScaleX = ObjectAnimator.ofFloat(labelSginup, "scaleX", 1f, 1.5f, 1f);
        ObjectAnimator mScaleY = ObjectAnimator.ofFloat(labelSginup, "scaleY", 1f, 1.5f, 1f);
        AnimatorSet mAnimatorSet = new AnimatorSet();
        mAnimatorSet.play(mTranslationX).with(mScaleX).with(mScaleY);
        mAnimatorSet.setDuration(2000);
        mAnimatorSet.start();
    }

    public void itemFileDownload(View v) {
    }

    /**
     * Passes mProjectId under the key extra2_project_files through BaseActivity's gotoActivity;
     * the value is null if the details have not loaded yet.
     */
    public void gotoFiles(View v) {///////////////////////////////////////////////////////////查看相关文件
        Bundle mBundle = new Bundle();
        mBundle.putString("extra2_project_files", mProjectId);
        gotoActivity(FilesActivity.class, mBundle);
    }
    /**
     * The extra key mProjectId matches the key ProjectNoticeActivity reads in initView.
     */
    public void gotoProject(View v) {//////////////////////////////////////////////////////////////项目公告
        Intent numberIntent=new Intent(this,ProjectNoticeActivity.class);
        numberIntent.putExtra("mProjectId", mProjectId);
        startActivity(numberIntent);

    }


    /**
     * A new dialog is built on each tap from the current tenderProject and the money-source and
     * upload lists.
     */
    public void lookDetails(View view) {
        projectDetailsDialog = new ProjectDetailsDialog(ProjectDetailsActivity2.this, R.style.project_details_dialog, tenderProject,tBTenderprojectMoneySourceList,cgUploadVoList);
        projectDetailsDialog.show();
    }

    /**
     * Layout resource for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_details2;
    }


}
