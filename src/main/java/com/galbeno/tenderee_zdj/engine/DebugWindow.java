/*
 * A floating StandOut window that streams logcat output into a scrolling text view. For each
 * window, createAndAttachView inflates the layout and starts a thread that runs logcat and posts
 * every line back through sendData. onReceiveData handles request code 0 and appends the matching
 * lines to the view. The started processes are kept in a shared list so that onDestroy can kill
 * them. The remaining overrides set the window's size, behaviour flags, animations and
 * notification texts.
 */
package com.galbeno.tenderee_zdj.engine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import wei.mark.standout.StandOutWindow;
import wei.mark.standout.constants.StandOutFlags;
import wei.mark.standout.ui.Window;

public class DebugWindow extends StandOutWindow {

    // the logcat of each window, ended with the service
    private final List<Process> processes = new CopyOnWriteArrayList<>();

    @Override
    public void onDestroy() {
        // Kills each logcat process started by a reader thread, so that none keeps running after
        // the service goes away.
        for (Process process : processes) {
            process.destroy();
        }
        super.onDestroy();
    }

    @Override
    public String getAppName() {
        return "Debug-Log";
    }

    @Override
    public int getAppIcon() {
        return android.R.drawable.ic_menu_add;
    }

    @Override
    public void createAndAttachView(final int id, FrameLayout frame) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.window_debug_log, frame, true);

        // pad the log view
        TextView log = (TextView) frame.findViewById(R.id.debug_log);
        // 4dp converted to pixels for the current screen density, e.g. 8px on a screen with a
        // density of 2.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        log.setPadding(padding, padding, padding, padding);

        // read logcat
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The arguments are passed separately to exec, so no shell parsing is
                    // involved. The last one is a TAG:LEVEL filter, and onReceiveData matches on
                    // the same tag text.
                    String[] cmd = {
                            "logcat",               // 运行命令
                            "-v",                   // 系统参数　-v
                            "time",                 // 显示格式 time 在event、tag之前，以“MM－DD HH:MM:SS:MSS”的格式显示时间戳。
                            "172.16.100.5:D"              // 过滤器：TAG:LEVEL
                    };
                    Process process = Runtime.getRuntime().exec(cmd);
                    // Registered before reading starts, so onDestroy can destroy the process even
                    // while readLine is blocking.
                    processes.add(process);

                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
                            process.getInputStream()));

                    String line;
                    // Loops until the stream ends. Each line travels as a Bundle under the key
                    // changedText with request code 0, the case that onReceiveData handles,
                    // instead of touching the view from this thread.
                    while ((line = bufferedReader.readLine()) != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("changedText", line);
                        sendData(id, DebugWindow.class, 0, 0, bundle);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onReceiveData(int id, int requestCode, Bundle data,
                              Class<? extends StandOutWindow> fromCls, int fromId) {
        switch (requestCode) {
            case 0:
                Window window = getWindow(id);
                // Data may arrive for a window that no longer exists, and such lines are dropped.
                if (window == null)
                    return;
                String changedText = data.getString("changedText");
                TextView log = (TextView) window.findViewById(R.id.debug_log);
                // Once the text passes 10000 characters it is wiped before the next append, so the
                // view never grows without bound and restarts from the next line.
                if (log.getText().toString().length() > 10000) {
                    log.setText("");
                }
                ScrollView scrollView = (ScrollView) window.findViewById(R.id.scrollView01);
                // Only lines containing the same text as the logcat filter tag are shown, so other
                // output is skipped. The view still scrolls to the bottom either way.
                if (changedText.contains("172.16.100.5")) {
                    log.append(changedText + "\n");
                }
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                break;
        }
    }

    @Override
    public StandOutLayoutParams getParams(int id, Window window) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The width is the screen width minus 100px and the height is a third of the screen,
        // placed automatically with a 50x50 minimum. For example, a 1080x1920 screen gives a
        // 980x640 window.
        return new StandOutLayoutParams(id, metrics.widthPixels - 100, metrics.heightPixels / 3,
                StandOutLayoutParams.AUTO_POSITION, StandOutLayoutParams.AUTO_POSITION, 50, 50);
    }

    @Override
    public int getFlags(int id) {
        return StandOutFlags.FLAG_DECORATION_SYSTEM
                | StandOutFlags.FLAG_BODY_MOVE_ENABLE
                | StandOutFlags.FLAG_WINDOW_HIDE_ENABLE
                | StandOutFlags.FLAG_WINDOW_BRING_TO_FRONT_ON_TAP
                | StandOutFlags.FLAG_WINDOW_EDGE_LIMITS_ENABLE
                | StandOutFlags.FLAG_WINDOW_PINCH_RESIZE_ENABLE;
    }

    @Override
    public String getPersistentNotificationTitle(int id) {
        return getAppName() + " Running";
    }

    @Override
    public String getPersistentNotificationMessage(int id) {
        return "Click to Close " + getAppName();
    }

    @Override
    public Intent getPersistentNotificationIntent(int id) {
        // Tapping the running notification sends StandOut's close intent for this service.
        return StandOutWindow.getCloseIntent(this, getClass(), getUniqueId());
    }

    @Override
    public String getTitle(int id) {
        return getAppName() + " ";
    }

    @Override
    public List<DropDownListItem> getDropDownItems(int id) {
        return null;
    }

    @Override
    public Animation getShowAnimation(int id) {
        // An existing id means a hidden window is being restored, and it slides in from the left.
        // New windows use the default animation.
        if (isExistingId(id)) {
            return AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        } else {
            return super.getShowAnimation(id);
        }
    }


    @Override
    public Animation getHideAnimation(int id) {
        return AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);
    }

    @Override
    public int getHiddenIcon() {
        return android.R.drawable.ic_menu_info_details;
    }

    @Override
    public String getHiddenNotificationTitle(int id) {
        return getAppName() + " Hidden";
    }

    @Override
    public String getHiddenNotificationMessage(int id) {
        return "Click to restore #" + id;
    }

    @Override
    public Intent getHiddenNotificationIntent(int id) {
        return StandOutWindow.getShowIntent(this, this.getClass(), id);
    }
}
