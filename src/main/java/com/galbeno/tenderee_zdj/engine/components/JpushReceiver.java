/*
 * Handles JPush broadcasts by comparing the intent action in onReceive. Registration,
 * custom-message, rich-push and connection-change actions are only logged. A received notification
 * raises the launcher badge count and posts a ReviewSuccessEvent on the default EventBus. An
 * opened notification parses its extra JSON and, for type "01", opens TabActivity with a details
 * screen stacked above it. showNotification builds and posts a system notification by hand,
 * printBundle turns a Bundle into text, and show posts a fixed test notification.
 */
package com.galbeno.tenderee_zdj.engine.components;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import cn.jpush.android.api.JPushInterface;

import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.entity.WaitListEntity;
import com.galbeno.tenderee_zdj.event.JpushEntity;
import com.galbeno.tenderee_zdj.event.ReviewSuccessEvent;
import com.galbeno.tenderee_zdj.ui.TabActivity;
import com.galbeno.tenderee_zdj.utils.AppShortCutUtil;
import com.galbeno.tenderee_zdj.utils.AppUtils;
import com.galbeno.tenderee_zdj.utils.GsonUtils;
import com.galbeno.tenderee_zdj.utils.Logger;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自己定义的广播接收器，处理JPush发出的广播
 */
public class JpushReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";
    /**
     * Public static counter shared by every receiver instance for the life of the process. Each
     * counted notification adds one and passes the new total to AppShortCutUtil.setCount.
     */
    public static int count = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Exceptions from any branch are caught below and printed instead of leaving onReceive.
        // This covers JSON parse errors and a null extras bundle.
        try {
            Bundle bundle = intent.getExtras();
            //JPush官方提供的标准预定义常量
            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {//接收到用户注册Id
                // Registration ids and custom messages are only logged; no other action is taken
                // on them.
                String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                Logger.gLog().e("[MyReceiver] 接收Registration Id : " +regId );

            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {//接收到用户推送的自定义消息
                String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
                Logger.gLog().e("[MyReceiver] 自定义消息: " + message);
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {//接收到推送下来的通知
                //华为、荣耀手机不设置图标角标数字
                if(Build.BRAND != null){
                    String brand = Build.BRAND.toLowerCase();
                    if(!brand.contains("huawei") && !brand.contains("honor")){
                        count++;
                        AppShortCutUtil.setCount(count, context);
                    }
                }
                Logger.gLog().e("[MyReceiver] 通知:json=" + bundle.getString(JPushInterface.EXTRA_EXTRA));
                // Posted for every received notification whatever the brand; the event carries no
                // data.
                EventBus.getDefault().post(new ReviewSuccessEvent());
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {//用户点击打开了通知
                String s = bundle.getString(JPushInterface.EXTRA_EXTRA);
                Logger.gLog().e("点击:"+s);

                // The extra must be a JSON object whose string field json holds the serialized
                // push entity. A missing field makes getString throw JSONException, which the
                // outer catch handles.
                if(TextUtils.isEmpty(s)) return;
                JSONObject object = new JSONObject(s);
                JpushEntity.JPushSubEntity jPushSubEntity = GsonUtils.fromJson(object.getString("json"), JpushEntity.JPushSubEntity.class);
                // Only type "01" does anything; any other type leaves the switch with no effect.
                switch (jPushSubEntity.type) {
                    case "01":
                        WaitListEntity.WaitSubEntity waitSubEntity = jPushSubEntity.data;
                        Intent detailsIntent =
                                AppUtils.go2WaitDetails(waitSubEntity, context, waitSubEntity.project, true);
                        Logger.gLog().e(detailsIntent);
                        //先打开主页，再打开详情页
                        Intent tabIntent = new Intent(context, TabActivity.class);
                        // NEW_TASK is needed because a receiver context is not an activity.
                        // startActivities takes it from the first intent, which forms the base of
                        // the new stack.
                        tabIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // With a details intent the stack is TabActivity then details, so Back
                        // from details lands on the main tabs; with null only TabActivity opens.
                        context.startActivities(detailsIntent == null ? new Intent[]{tabIntent} : new Intent[]{tabIntent, detailsIntent});
                        break;
                }
            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                Logger.gLog().e("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                Logger.gLog().e("[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.gLog().e("[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a notification titled msg with body message and posts it under notificationId. When
     * jData is non-empty with type "01", the details activity is built and started right away,
     * before posting, and is also used as the notification's content intent. jData is parsed
     * directly as the push entity here, with no outer json wrapper field.
     */
    public void showNotification(Context context, int notificationId, String msg,String message,String jData) throws JSONException{
        NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = null;
        if(!TextUtils.isEmpty(jData)) {
            JpushEntity.JPushSubEntity jPushSubEntity = GsonUtils.fromJson(jData, JpushEntity.JPushSubEntity.class);
            switch (jPushSubEntity.type) {
                case "01":
                    WaitListEntity.WaitSubEntity waitSubEntity = jPushSubEntity.data;
                    intent =
                            AppUtils.go2WaitDetails(waitSubEntity, context, waitSubEntity.project, true);
                    // CLEAR_TOP means that if the details activity already exists in the task, the
                    // activities above it are cleared instead of another copy being stacked.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Logger.gLog().e(intent);
                    context.startActivity(intent);
            }
        }
        Notification notification;
        // A content intent is attached only when a details intent was built. Both SDK branches
        // produce the same notification, and without an intent a tap opens nothing.
        if(intent!=null){
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                notification = new Notification.Builder(context)
                        .setContentIntent(pendingIntent)
                        .setContentTitle(msg)
                        .setAutoCancel(true)
                        .setContentText(message)
                        .setSmallIcon(R.mipmap.icon)
                        .build();
                Logger.gLog().e("high");
            } else {
                notification = new Notification.Builder(context)
                        .setContentIntent(pendingIntent)
                        .setContentTitle(msg)
                        .setAutoCancel(true)
                        .setContentText(message)
                        .setSmallIcon(R.mipmap.icon)
                        .build();
            }
        }else{
            notification = new Notification.Builder(context)
                    .setContentTitle(msg)
                    .setAutoCancel(true)
                    .setContentText(message)
                    .setSmallIcon(R.mipmap.icon)
                    .build();
        }
        // Posting under an id that is already shown replaces that notification instead of adding a
        // second one.
        manager.notify(notificationId, notification);
    }

    private void processCustomMessage(Context context, Bundle bundle) {
    }

    // 拼接所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // The notification id and the connection flag are read with typed getters for int and
            // boolean; keys other than these and the extra use the generic bundle.get.
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty extra is logged and skipped. Otherwise each top-level JSON key becomes
                // its own line, so {"a":1,"b":"x"} gives two lines, "[a - 1]" and "[b - x]". A
                // parse error is logged, and the lines built so far are kept.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    Logger.gLog().e("This message has no Extra data");
                    continue;
                }
                try {
                    Logger.gLog().e("json:" + bundle.getString(JPushInterface.EXTRA_EXTRA));
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Logger.gLog().e("Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    /**
     * Always uses id 1, so each call replaces the previous test notification; the timestamp is the
     * moment of the call.
     */
    private void show(Context context, String msg) {
        NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.icon)
                .setContentTitle("测试中…………")
                .setContentText(msg)
                .setWhen(System.currentTimeMillis()).build();
        manager.notify(1, notification);
    }

}
