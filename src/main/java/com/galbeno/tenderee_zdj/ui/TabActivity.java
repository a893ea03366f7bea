/*
 * Hosts four fragments in a ViewPager linked to a bottom tab bar, plus a search bar and an
 * app-update flow, with search input and visibility passed around over EventBus. initView
 * registers for EventBus and asks for storage permission. It then builds the tabs and pager and
 * selects the tab named by the "index" extra; onDestroy unregisters. Each onResume clears the
 * badge counters and, unless the permission dialog is showing, runs checkVersion, whose AppUtils
 * callbacks either ask for storage permission, start the download or open the unknown-sources
 * settings screen. onActivityResult opens the stored APK path when that screen returns OK, and
 * Back must be pressed twice within two seconds to leave.
 */
package com.galbeno.tenderee_zdj.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.BaseWithoutTitleBarActivity;
import com.galbeno.tenderee_zdj.engine.adapter.MyViewPagerAdapter;
import com.galbeno.tenderee_zdj.engine.components.JpushReceiver;
import com.galbeno.tenderee_zdj.event.AuditingEvent;
import com.galbeno.tenderee_zdj.event.Project2SubEvent;
import com.galbeno.tenderee_zdj.event.SearchContentEvent;
import com.galbeno.tenderee_zdj.event.SearchLayoutEvent;
import com.galbeno.tenderee_zdj.ui.fragment.HaveDoneFragment;
import com.galbeno.tenderee_zdj.ui.fragment.MessageFragment;
import com.galbeno.tenderee_zdj.ui.fragment.UserFragment;
import com.galbeno.tenderee_zdj.ui.fragment.WaitFragment;
import com.galbeno.tenderee_zdj.utils.AppShortCutUtil;
import com.galbeno.tenderee_zdj.utils.AppUtils;
import com.galbeno.tenderee_zdj.utils.CommonDialog;
import com.galbeno.tenderee_zdj.utils.Logger;
import com.galbeno.tenderee_zdj.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 底部Tab和ViewPager联动效果
 */
public class TabActivity extends BaseWithoutTitleBarActivity implements OnTabItemSelectedListener,TextView.OnEditorActionListener {

    /**
     * Request code for the startup storage request; onRequestPermissionsResult only branches on
     * PERMISSION_REQUEST_CODE_DOWNLOAD, so the answer to this one is only logged.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Request code for the storage request made during an update; its result resumes the download
     * with mDownloadPath.
     */
    private static final int PERMISSION_REQUEST_CODE_DOWNLOAD = 2;
    /**
     * Request code for opening this app's system details page from the permission dialog;
     * onActivityResult does not branch on it.
     */
    private static final int REQUEST_PERMISSION_SETTING = 102;
    private NavigationController mNavigationController;

    /**
     * Order must match the tab items built in initView, since tab i shows page i of this list.
     */
    private List<Fragment> mFragments;
    private EditText mEtSearch; // 搜索输入框
    private TextView mTvSearch; // 搜索按钮
    private View mMainSearchLayout;//搜索整个布局
    private MyViewPagerAdapter mAdapter;
    /**
     * Permission dialog, kept so onResume can skip the version check while it is on screen.
     */
    private CommonDialog mDialog;

    /**
     * APK path handed to onApiO, held across the settings round trip so onActivityResult can open
     * it.
     */
    private String mInstallPath = null;
    /**
     * Download path from onCheckListener, held until the asynchronous permission result arrives.
     */
    private String mDownloadPath = null;
    private AppUtils mUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab;
    }

    @Override
    public void initView() {
        //注册EventBus
        EventBus.getDefault().register(this);
        mUtils = new AppUtils();

        // Asked at startup; the update flow asks again with its own request code if it is still
        // not granted.
        if (!checkPermission(TabActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(TabActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        }
        mMainSearchLayout = findViewById(R.id.mMainSearchLayout);
        mEtSearch = (EditText) findViewById(R.id.mEtSearch);
        mTvSearch = (TextView) findViewById(R.id.mTvSearch);

        PageNavigationView tab = (PageNavigationView) findViewById(R.id.tab);//底部菜单

        // Items are added in the same order as mFragments below: 待办, 已办, 消息, 个人中心 map to indexes 0
        // to 3.
        mNavigationController = tab.custom()
                .addItem(newItem(R.mipmap.tab_wait_unselect, R.mipmap.tab_wait_select, "待办"))
                .addItem(newItem(R.mipmap.tab_qa_unselect, R.mipmap.tab_qa_select, "已办"))
                .addItem(newItem(R.mipmap.tab_message_unselect, R.mipmap.tab_message_select, "消息"))
                .addItem(newItem(R.mipmap.tab_user_unselect, R.mipmap.tab_user_select, "个人中心"))
                .build();

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        mFragments = new ArrayList<>();
        mFragments.add(WaitFragment.getInstance());//待办
        mFragments.add(HaveDoneFragment.getInstance());//已办
        mFragments.add(MessageFragment.getInstance());//消息
        mFragments.add(UserFragment.getInstance());//个人中心
        mAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), mFragments);
        // A limit equal to the page count (4) keeps every fragment loaded when switching tabs
        // instead of recreating distant ones.
        viewPager.setOffscreenPageLimit(mFragments.size());
        Intent intent = getIntent();
        // Starting tab, defaulting to 0 (待办) when the intent carries no "index" extra.
        int index = intent.getIntExtra("index",0);
        viewPager.setAdapter(mAdapter);
        mNavigationController.addTabItemSelectedListener(this);
        mNavigationController.setupWithViewPager(viewPager);
        //选中第index个item
        mNavigationController.setSelect(index);

        mEtSearch.setOnEditorActionListener(this);
        // On gaining focus the hint is hidden and the icon swapped; losing focus does not restore
        // them.
        mEtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    mTvSearch.setVisibility(View.GONE);
                    mEtSearch.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_search_black,0,0,0);
                }
            }
        });

        // Tapping the hint text gives the same result as focusing the field directly.
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取焦点
                mEtSearch.requestFocus();
                // 更改EditText左边的图片
                mEtSearch.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_search_black, 0, 0, 0);
                //隐藏提示文字
                mTvSearch.setVisibility(View.GONE);
            }
        });
        /**
         * 点击整个搜索布局时发送SearchLayoutEvent
         */
        mMainSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity is itself subscribed to SearchLayoutEvent, so the post ends up
                // toggling the bar in searchLayout as well as reaching any other subscriber.
                EventBus.getDefault().post(new SearchLayoutEvent());
            }
        });
    }

    @Override
    public void initData() {

    }


    /**
     * 底部按钮
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text){
        // Shows drawable when unchecked and checkedDrawable when selected, with a grey label that
        // turns blue_text_e4 when checked.
        NormalItemView normalItemView = new NormalItemView(this);
        normalItemView.initialize(drawable, checkedDrawable, text);
        normalItemView.setTextDefaultColor(Color.GRAY);
        normalItemView.setTextCheckedColor(getResources().getColor(R.color.blue_text_e4));
        return normalItemView;
    }

    /**
     * No action on selection; page switching comes from setupWithViewPager.
     */
    @Override
    public void onSelected(int index, int old) {
    }

    @Override
    public void onRepeat(int index) {
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchLayout(SearchLayoutEvent event){
        // Hiding the bar also clears the typed text, so a reopened bar starts empty; showing it
        // leaves the text alone.
        if(mMainSearchLayout.getVisibility() == View.VISIBLE){
            mMainSearchLayout.setVisibility(View.GONE);
            mEtSearch.setText("");
        } else {
            mMainSearchLayout.setVisibility(View.VISIBLE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProject2Sub(Project2SubEvent event) {
        // Both waiting-sign and waiting-pay jump to tab 2 (消息), waiting-QA to tab 3 (个人中心); any
        // other type leaves the tab unchanged.
        switch (event.mType){
            case Project2SubEvent.EVENT_PROJECT2_WATI_SIGN:
                mNavigationController.setSelect(2);
                break;
            case Project2SubEvent.EVENT_PROJECT2_WATI_PAY:
                mNavigationController.setSelect(2);
                break;
            case Project2SubEvent.EVENT_PROJECT2_WATI_QA:
                mNavigationController.setSelect(3);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuditingSuccess(AuditingEvent event) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is consumed; any other action returns false so the default
        // editor handling still runs.
        boolean isSuccess = false;
        switch (actionId){
            case EditorInfo.IME_ACTION_SEARCH:
                String content = v.getText().toString();
                // Sends the text as typed, which may be empty; subscribers decide what an empty
                // search means.
                EventBus.getDefault().post(new SearchContentEvent(content));
                isSuccess = true;
                break;
        }
        return isSuccess;
    }

    /**
     * Time in ms of the last Back press that showed the exit toast; 0 means none yet.
     */
    private long exittime = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // All three badge counters (push count, launcher shortcut, JPush badge) are reset each
        // time the activity comes to the front.
        JpushReceiver.count = 0;
        AppShortCutUtil.setCount(0,this);
        JPushInterface.setBadgeNumber(this, 0);
        // Skips the check while the permission dialog is showing, so a second update prompt does
        // not stack on top of it.
        if (mDialog != null &&mDialog.dialogIsShowing()) {
            // Dialog 显示中
            return;
        } else {
            // Runs on every resume, including the return from the settings screens opened below.
            checkVersion(true);
        }
    }

    /**
     * 检查更新; isAutoNotify false also tells the user when there is nothing new (个人中心)
     */
    public void checkVersion(boolean isAutoNotify) {
        // Install4ApiO fires when a downloaded APK needs the unknown-sources permission;
        // CheckPermission fires before a download so storage access can be confirmed first.
        mUtils.checkVersion(TabActivity.this, isAutoNotify, new AppUtils.Install4ApiO() {
            @Override
            public void onApiO(String path) {
                mInstallPath = path;
                // The package URI opens the unknown-sources screen for this app only; code 10086
                // is matched in onActivityResult.
                Uri packageUri = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                startActivityForResult(intent, 10086);
            }
        }, new AppUtils.CheckPermission() {
            @Override
            public void onCheckListener(String downloadPath, AppUtils.Install4ApiO install4ApiO) {
                mDownloadPath = downloadPath;
                // Without storage access the download waits; onRequestPermissionsResult restarts
                // it with the saved mDownloadPath.
                if (!checkPermission(TabActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(TabActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE_DOWNLOAD);
                } else {
                    mUtils.startUpload(TabActivity.this,downloadPath, new AppUtils.Install4ApiO() {
                        @Override
                        public void onApiO(String path) {
                            mInstallPath = path;
                            Uri packageUri = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                            startActivityForResult(intent, 10086);
                        }
                    });

                }
            }
        });
    }

    private boolean checkPermission(TabActivity context, String permission) {
        // True only when the permission is currently granted.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger.gLog().e(requestCode);
        if (requestCode == PERMISSION_REQUEST_CODE_DOWNLOAD) {
            // An empty grantResults, as when the request is interrupted, falls to the denial
            // branch.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mUtils.startUpload(TabActivity.this,mDownloadPath, new AppUtils.Install4ApiO() {
                    @Override
                    public void onApiO(String path) {
                        mInstallPath = path;
                        Uri packageUri = Uri.parse("package:" + getPackageName());
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                        startActivityForResult(intent, 10086);
                    }
                });
            } else {
                // A denial shows a dialog leading to this app's system details page; keeping it in
                // mDialog lets onResume hold off the version check while it is visible.
                mDialog = new CommonDialog(TabActivity.this, "权限申请", "请在设置-应用-集采平台(采)-权限-权限管理中开启存储权限，以正常使用更新,附件浏览等功能", "去设置");
                mDialog.setConfirmListener(new CommonDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
                    }
                });
                mDialog.show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the unknown-sources screen opens the stored APK; any other
        // result leaves the update unfinished until the next check.
        if (resultCode == RESULT_OK && requestCode == 10086) {
            mUtils.openAPK(TabActivity.this,mInstallPath);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus does not keep delivering to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // First press: exittime is 0, so the gap is huge and only the toast shows. Presses at 0 ms
        // and 1500 ms exit; at 0 ms and 2500 ms the second press just shows the toast again and
        // restarts the window.
        if (System.currentTimeMillis() - exittime < 2000) {
            super.onBackPressed();
        } else {
            ToastUtil.show(this, "再按一次退出程序");
            exittime = System.currentTimeMillis();
        }
    }
}
