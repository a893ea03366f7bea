/*
 * Sends JPush broadcast intents to the application and checks how the app reacts. A received push
 * makes the tabs reload their to-do counts, and the app broadcasts a badge count. An opened push
 * starts the item's screen above TabActivity; for an item the app does not handle, it shows a
 * toast and starts only the tabs. push builds and broadcasts the intent, then settles; item builds
 * the extras string in the nested form the app reads.
 */
package com.galbeno.tenderee_zdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galbeno.tenderee_zdj.ui.ReviewEndBulletinActivity;
import com.galbeno.tenderee_zdj.ui.TabActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** Jobs 6 and 7: a push refreshes the to-do counts; a tapped one opens its item over the tabs. */
public class PushTest extends TabTestBase {

    private static void push(String action, String extra) {
        Intent i = new Intent(action).addCategory("com.galbeno.tenderee_zdj");
        if (extra != null) {
            i.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        }
        // Sent through the application, then settled so the receiver's work reaches the screen
        // before the test reads it.
        AppApplication.getInstance().sendBroadcast(i);
        settle();
    }

    /** The notification extras JPush hands over for a to-do item (api.md section 6). */
    private static String item(String id, String category, String keyWord, String title) {
        // Each derived id adds a suffix to the given id, so H07 gives taskId H07-task and bizId
        // H07-biz, the ids the done and push tests pass.
        String data = "{\"id\":\"" + id + "\",\"taskId\":\"" + id + "-task\",\"ruTaskId\":\"" + id + "-rutask\",\"bizId\":\""
                + id + "-biz\",\"keyWord\":\"" + keyWord + "\",\"title\":\"" + title + "\",\"project\":\"" + category + "\"}";
        // The message object is embedded as an escaped string inside json, so it is parsed twice;
        // type is 01 for every item built here.
        return "{\"json\":\"" + ("{\"type\":\"01\",\"data\":" + data + "}").replace("\"", "\\\"") + "\"}";
    }

    @Test
    public void receivedPushRefreshesTheToDoCounts() {
        TabActivity tabs = tabs();
        String before = texts(tabs);
        // The +5 skips the five characters of 项目管理( to reach the first digit of the count.
        int at = before.indexOf("项目管理(") + 5;
        // The count runs up to the next ')', so 项目管理(3) would give 3.
        int count = Integer.parseInt(before.substring(at, before.indexOf(')', at)));
        // Passing a task on the server lowers its to-do count by one; the screen shows that only
        // after the push makes it reload.
        assertTrue(passElsewhere("H07-task", "H07-biz", ""));

        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, item("H09", "handle", "09", "澄清答复审批"));
        // The reload runs on IO threads, so the test polls until the lowered count shows.
        waitUntil(() -> texts(tabs).contains("项目管理(" + (count - 1) + ")"));
        List<Intent> sent = shadowOf(AppApplication.getInstance()).getBroadcastIntents();
        // The newest broadcast the app sent carries badge_count 1; 0 here would mean the extra was
        // missing.
        assertEquals(1, sent.get(sent.size() - 1).getIntExtra("badge_count", 0));
    }

    @Test
    public void tappedPushOpensTheItemOverTheTabs() {
        // Only the session is stored and no tabs are running, so the opened push must start them.
        loggedIn();
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, item("H07", "handle", "07", "中止公告审批"));
        ShadowApplication app = shadowOf(AppApplication.getInstance());
        Intent top = app.getNextStartedActivity(); // the most recent first
        assertEquals(ReviewEndBulletinActivity.class.getName(), top.getComponent().getClassName());
        // The tabs were started just before the item screen, so they lie beneath it.
        assertEquals(TabActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // Starts the review screen from the pushed intent to check that it loads the item.
        Activity review = start(ReviewEndBulletinActivity.class, top);
        String shown = texts(review);
        assertTrue(shown, shown.contains("中止公告审批") && shown.contains("示例项目中止公告"));

        // For this supplier item the app shows a toast and starts only the tabs.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, item("U10", "supplier", "10", "供应商注销审核"));
        assertEquals("该待办项目需登录平台端操作", toast());
        assertEquals(TabActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // No further screen was started.
        assertNull(app.getNextStartedActivity());
    }
}
