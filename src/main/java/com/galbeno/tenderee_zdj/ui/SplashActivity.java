/*
 * Launch screen. initView starts JPush, and initData schedules a one-shot timer task. The task
 * picks the next screen from two stored flags and the login state. onDestroy cancels the timer.
 */
package com.galbeno.tenderee_zdj.ui;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.BaseWithoutTitleBarActivity;
import com.galbeno.tenderee_zdj.utils.PreferencesUtils;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseWithoutTitleBarActivity {
    private Context    context;
    private Timer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        //启动jpush消息推送
        JPushInterface.init(getApplicationContext());
    }

    @Override
    public void initData() {
        // Kept in a field so the timer task can read preferences through it.
        context = this;
        //使用定时器实现闪屏后跳转页
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {

                // Both flags default to false, so the very first launch always takes the else
                // branch.
                boolean isCheced = PreferencesUtils.getBoolean(context, "preferences_pwd_checked_reLogin", false);
                boolean first_install = PreferencesUtils.getBoolean(context, "preferences_first_install", false);
                // Only when both flags are true is the session checked, opening TabActivity when
                // logged in and LoginActivity otherwise.
                if (isCheced && first_install) {
                    if (AppApplication.getInstance().isLogin()) {
                        gotoActivity(TabActivity.class, true);

                    } else {
                        gotoActivity(LoginActivity.class, true);
                    }
                }else {
                    // The flag is set here, so later launches depend only on the re-login flag.
                    // For example, re-login false with first_install true still lands here and
                    // goes to login.
                    PreferencesUtils.putBoolean(context, "preferences_first_install", true);
                    gotoActivity(LoginActivity.class, true);
                }
            }
        };
        // The task runs on the Timer's own thread after a 1500 ms delay, unless the screen is
        // gone by then: onDestroy cancels the timer, which also ends its thread.
        timer.schedule(task,1500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }
}
