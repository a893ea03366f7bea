/*
 * Home screen after login: shows the user name, the department and role, a badge with the
 * pending-item count, and a calendar filled with events fetched from the server. onCreate
 * registers with EventBus and builds the upgrade helper that onResume later uses. onResume
 * refreshes the header and badge, then runs a version check. Its callbacks lead through a
 * storage-permission request and the unknown-sources settings screen before onActivityResult
 * installs the package. getData reloads the calendar and ends in a delayed month refresh, and
 * EventBus events trigger badge, calendar and month updates.
 */
package com.galbeno.tenderee_zdj.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.applikeysolutions.cosmocalendar.listeners.OnMonthChangeListener;
import com.applikeysolutions.cosmocalendar.model.Month;
import com.applikeysolutions.cosmocalendar.view.CalendarView;
import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.BaseWithoutTitleBarActivity;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.engine.http.RxSubscriber;
import com.galbeno.tenderee_zdj.entity.CalendarEntity;
import com.galbeno.tenderee_zdj.entity.LoginEntity;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.UserInfo;
import com.galbeno.tenderee_zdj.entity.WaitCountEntity;
import com.galbeno.tenderee_zdj.event.AuditingEvent;
import com.galbeno.tenderee_zdj.event.ForcedOffLineEvent;
import com.galbeno.tenderee_zdj.event.MonthChangeEvent;
import com.galbeno.tenderee_zdj.event.ReviewSuccessEvent;
import com.galbeno.tenderee_zdj.event.YearChangeEvent;
import com.galbeno.tenderee_zdj.ui.dialog.LoginSelectDialog;
import com.galbeno.tenderee_zdj.utils.AppUtils;
import com.galbeno.tenderee_zdj.utils.CommonDialog;
import com.galbeno.tenderee_zdj.utils.DialogHelper;
import com.galbeno.tenderee_zdj.utils.GsonUtils;
import com.galbeno.tenderee_zdj.utils.Logger;
import com.galbeno.tenderee_zdj.utils.PreferencesUtils;
import com.galbeno.tenderee_zdj.widget.CircleImageView;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DefaultSubscriber;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

/**
 * Also receives month-change callbacks from the calendar view through OnMonthChangeListener, whose
 * method at the end of the class has an empty body.
 */
@Deprecated
public class MainActivity extends BaseWithoutTitleBarActivity implements OnMonthChangeListener {

    private CircleImageView mHeadImg;
    private TextView mName;
    private TextView mRoleName;
    private CalendarView calendarView;
    private TextView mMessage;
    private TextView mWaitting;
    /**
     * Created lazily on the first updateWaitNum call and bound to mWaitting, so later calls reuse
     * the same badge instead of stacking new ones.
     */
    private QBadgeView mBadgeView;
    /**
     * Built in onCreate and used in onResume and in the permission callback, so it must exist
     * before any version check runs.
     */
    private AppUtils mUtils;

    /**
     * Click handler for the user header; opens the user profile screen.
     */
    public void setClick(View view) {
        gotoActivity(UserMaterialActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册事件总线消息订阅
        EventBus.getDefault().register(this);
        // 升级工具类
        mUtils = new AppUtils();
        // 没有存储权限时申请
        if (!checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // The result of this request arrives with PERMISSION_REQUEST_CODE, which
            // onRequestPermissionsResult does not act on; only the download request code leads to
            // further work.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.
                    WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void initView() {
        // mWaitting must be found here before updateWaitNum binds the badge to it in onResume.
        mMessage = (TextView) findViewById(R.id.mMessage);
        mWaitting = (TextView) findViewById(R.id.mWaitting);

        mName = (TextView) findViewById(R.id.mName);
        mRoleName = (TextView) findViewById(R.id.mRoleName);
        mHeadImg = (CircleImageView) findViewById(R.id.mHeadImg);
        // Tapping the role line lets the user switch department or role: the saved org and role
        // lists are read back from preferences as JSON and passed, with the current department
        // short name, to LoginSelectDialog.
        mRoleName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginEntity.OrgEntity org = AppApplication.getInstance().getDepart();
                String strOrgs = PreferencesUtils.getString(MainActivity.this, "preferences_org_list");
                String strRoles = PreferencesUtils.getString(MainActivity.this, "preferences_rule_list");
                // The anonymous TypeToken subclass captures the generic list type, so the JSON
                // array is read as a list of OrgEntity rather than an untyped list.
                List<LoginEntity.OrgEntity> orgs = (List<LoginEntity.OrgEntity>) GsonUtils.deserialiFromJson(strOrgs,
                        new TypeToken<List<LoginEntity.OrgEntity>>() {
                        }.getType());
                List<LoginEntity.RoleEntity> roles = (List<LoginEntity.RoleEntity>) GsonUtils.deserialiFromJson(strRoles,
                        new TypeToken<List<LoginEntity.RoleEntity>>() {
                        }.getType());
                new LoginSelectDialog(MainActivity.this, org.shortName, roles, orgs).show();
            }
        });
        // 日历
        calendarView = (CalendarView) findViewById(R.id.calendar_view);
        // Weeks start on Sunday, and this activity registers itself as the calendar's month-change
        // listener.
        calendarView.setFirstDayOfWeek(Calendar.SUNDAY);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setCalendarOrientation(0);
        // Called only after calendarView is assigned, because the fetch callbacks write events
        // into it and refresh its month.
        getData();
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the header text and pending count are re-read
        // from the application state each time.
        UserInfo userInfo = AppApplication.getInstance().getLoginUserInfo();
        mName.setText(userInfo.username);

        LoginEntity.RoleEntity role = AppApplication.getInstance().getRole();
        String shortName = AppApplication.getInstance().getDepart().shortName;
        // The header shows the department short name and the role name separated by two spaces.
        String roleName = shortName + "  " + role.roleName;
        mRoleName.setText(roleName);
        updateWaitNum();
        // While the storage-permission dialog from onRequestPermissionsResult is visible, the
        // version check is skipped, so no second prompt is layered over it.
        if (mDialog != null && mDialog.dialogIsShowing()) {
            return;
        }
        // 检测是否需要升级
        mUtils.checkVersion(MainActivity.this, true, new AppUtils.Install4ApiO() {
            @Override
            public void onApiO(String path) {
                // The path is kept in a field because the install happens later, in
                // onActivityResult, after the user returns from the settings screen with request
                // code 10086.
                mInstallPath = path;
                Uri packageURI = Uri.parse("package:" + getPackageName());
                Intent intentSet = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                startActivityForResult(intentSet, 10086);
            }
        }, new AppUtils.CheckPermission() {
            @Override
            public void onCheckListener(String path, AppUtils.Install4ApiO sion) {
                // 判断存储卡权限
                mDownloadPath = path;
                if (checkPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    mUtils.startUpload(MainActivity.this, path, new AppUtils.Install4ApiO() {
                        @Override
                        public void onApiO(String path) {
                            mInstallPath = path;
                            Uri packageURI = Uri.parse("package:" + getPackageName());
                            Intent intentSet = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                            startActivityForResult(intentSet, 10086);
                        }
                    });
                } else {
                    // Uses the download request code, so the result handler knows to resume the
                    // download rather than ignore the result.
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.
                            WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE_DOWNLOAD);
                }
            }
        });
    }

    /**
     * Refreshes the pending count on the main thread whenever a ReviewSuccessEvent is posted on
     * the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviewSuccess(ReviewSuccessEvent ev) {
        updateWaitNum();
    }

    /**
     * 更新待办件数
     */
    private void updateWaitNum() {
        if (mBadgeView == null) {
            mBadgeView = new QBadgeView(this);
            mBadgeView.bindTarget(mWaitting);
            mBadgeView.setGravityOffset(0, 0, true);
            mBadgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
        }
        // Requests the pending count with the stored credentials, department id and role id on an
        // IO thread. The reply is handled on the main thread, where the badge may be changed.
        APIWrapper.getAPIService().getWaitCount(
                AppApplication.getInstance().getUserName(),
                AppApplication.getInstance().getPasswrod(),
                AppApplication.getInstance().getDepartId(),
                AppApplication.getInstance().getRoleId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<WaitCountEntity>>(this) {
                    @Override
                    public void _onNext(Response<WaitCountEntity> response) {
                        if (response.isSuccess()) {
                            // Counts from 1 to 99 show the number. Higher counts are capped, so
                            // 150 shows 99+. Exactly 0 clears and hides the badge. A negative
                            // count matches no branch and leaves the badge as it was, as does a
                            // failed response.
                            if (response.data.totalCount > 0 && response.data.totalCount <= 99) {
                                mBadgeView.setVisibility(View.VISIBLE);
                                mBadgeView.setBadgeNumber(response.data.totalCount);
                            } else if (response.data.totalCount > 99) {
                                mBadgeView.setVisibility(View.VISIBLE);
                                mBadgeView.setBadgeText("99+");
                            } else if (response.data.totalCount == 0) {
                                mBadgeView.setBadgeNumber(0);
                                mBadgeView.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        // On a request error only the shared loading dialog is dismissed; the
                        // badge keeps its previous state.
                        DialogHelper.getInstance().dismissDialog();
                    }
                });
    }

    /**
     * 判断存储权限
     */
    private boolean checkPermission(MainActivity activity, String permission) {
        // True only when the permission is currently granted; checked both at startup and before
        // starting a download.
        return (ContextCompat.checkSelfPermission(activity, permission)
                == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Request codes that separate the startup storage request from the one made before a download;
     * only the second is handled in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    private static final int PERMISSION_REQUEST_CODE_DOWNLOAD = 2;

    /**
     * Explanation dialog shown when storage access for a download is refused; onResume checks it
     * so a version check does not start while it is showing.
     */
    private CommonDialog mDialog;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger.gLog().e(requestCode);
        // Only the download request is handled. On grant, the download restarts with
        // mDownloadPath; otherwise a dialog offers to open the app's settings page.
        if (requestCode == PERMISSION_REQUEST_CODE_DOWNLOAD) {
            // An empty grantResults array, which Android returns when the request is interrupted,
            // is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mUtils.startUpload(this, mDownloadPath, new AppUtils.Install4ApiO() {
                    @Override
                    public void onApiO(String path) {
                        mInstallPath = path;
                        Uri packageURI = Uri.parse("package:" + getPackageName());
                        Intent intentSet = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                        startActivityForResult(intentSet, 10086);
                    }
                });
            } else {
                // 权限申请提醒
                mDialog = new CommonDialog(this, "权限申请",
                        "请在设置-应用-集采平台(采)-权限-权限管理中开启存储权限，以正常使用更新,附件浏览等功能",
                        "去设置");
                mDialog.setConfirmListener(new CommonDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        // Opens this app's details page in system settings; the result comes back
                        // with REQUEST_PERMISSION_SETTING, which onActivityResult does not act on.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
                    }
                });
                mDialog.show();
            }
        }
    }

    /**
     * mInstallPath is set by the install callbacks and read in onActivityResult. mDownloadPath is
     * set before a permission request and read when its result arrives.
     */
    private static final int REQUEST_PERMISSION_SETTING = 102;
    private String mInstallPath = null;
    private String mDownloadPath = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Installs only when the settings screen returns RESULT_OK for request code 10086; any
        // other result code or request code is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10086) {
                mUtils.openAPK(this, mInstallPath);
            }
        }
    }

    @Override
    public void onDestroy() {
        // This pairs with the register call in onCreate; without it the bus would keep a reference
        // to the destroyed activity and keep delivering events to it.
        super.onDestroy();
        // 解除订阅
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMonthChanged(MonthChangeEvent event) {
        // Moves the calendar to the month carried by the event.
        calendarView.updateMonth(event.mMonth);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYearChanged(YearChangeEvent event) {
        // A year change also goes through updateMonth, using the year value carried by the event.
        calendarView.updateMonth(event.mYear);
    }

    /**
     * 退出登录
     *
     * @param view
     */
    public void logout(View view) {
        loginOut();
    }

    /**
     * 注销
     */
    public void loginOut() {
        // Asks for confirmation first. On confirm, the login state is cleared, the login screen is
        // opened, and this activity is finished so Back does not return here. Cancel just closes
        // the dialog.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您确定要退出登录吗")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 清除该用户的登录状态
                        AppApplication.getInstance().cleanLoginInfo();
                        gotoActivity(LoginActivity.class);
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Loads calendar events with the stored credentials. A successful reply with a non-null
        // queryBidding list sets the events and then refreshes. A successful reply with a null
        // list leaves the calendar untouched. A failed reply or an error refreshes without new
        // events.
        APIWrapper.getAPIService().getCalendarEvents(
                AppApplication.getInstance().getUserName(),
                AppApplication.getInstance().getPasswrod(),
                AppApplication.getInstance().getDepartId(),
                AppApplication.getInstance().getRoleId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<CalendarEntity>>(this) {
                    @Override
                    public void _onNext(Response<CalendarEntity> t) {
                        if (t.isSuccess()) {
                            if (t.data.queryBidding != null) {
                                calendarView.setEvents(t.data.queryBidding);
                                updateCalendar();
                            }
                        } else {
                            updateCalendar();
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        updateCalendar();
                    }
                });
    }

    /**
     * 延时刷新日历
     */
    private void updateCalendar() {
        // Waits 300 ms on the Timer's background thread, then hands off to the main thread,
        // because the calendar view may only be touched there.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // one run only: cancelling lets the timer's thread end
                timer.cancel();
                // Flowable.just emits a single item, and observeOn moves its handling to the main
                // thread, so onNext runs once there.
                Flowable.just(new String("t"))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DefaultSubscriber<String>() {
                            @Override
                            public void onNext(String s) {
                                // Formats the current date as yyyy-MM-dd and passes it to
                                // updateMonth, so the calendar shows the month containing today.
                                String DATE_FORMAT = "yyyy-MM-dd";
                                SimpleDateFormat mDateFormat =
                                        new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
                                String date = mDateFormat.format(Calendar.getInstance().getTime());
                                calendarView.updateMonth(date);
                            }

                            @Override
                            public void onError(Throwable t) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        }, 300);
    }

    /**
     * 审核成功 刷新日历
     *
     * @param ev
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuditingSuccess(AuditingEvent ev) {
        // After an audit succeeds, the events are fetched again, which ends in a fresh month
        // refresh.
        getData();
    }

    /**
     * 跳转到项目
     */
    public void projectClick(View view) {
        // TabActivity receives the tab position in the index extra: 3 here, 0 from waitClick, 1
        // from haveDoneClick and 2 from messageClick.
        Bundle bundle = new Bundle();
        bundle.putInt("index", 3);
        gotoActivity(TabActivity.class, bundle);
    }

    /**
     * 跳转到待办
     */
    public void waitClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", 0);
        gotoActivity(TabActivity.class, bundle);
    }

    /**
     * 跳转到已办
     */
    public void haveDoneClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", 1);
        gotoActivity(TabActivity.class, bundle);
    }

    /**
     * 跳转到消息
     */
    public void messageClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", 2);
        gotoActivity(TabActivity.class, bundle);
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation; on confirm, in-memory session data is cleared before the
        // default back behaviour closes the activity. MainActivity.super is needed because a plain
        // super inside the anonymous listener would refer to the listener's own parent class.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("你确定要退出吗")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppApplication.getInstance().clearMemoryInfo();
                        MainActivity.super.onBackPressed();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    /**
     * 强制下线
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(ForcedOffLineEvent event) {

    }

    @Override
    public void onMonthChanged(Month month) {
    }
}
