package com.galbeno.tenderee_zdj.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.AppTestBase;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.engine.adapter.HaveDoneAdapter;
import com.galbeno.tenderee_zdj.engine.adapter.WaitAdapter;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.entity.HaveDoneListEntity;
import com.galbeno.tenderee_zdj.entity.WaitListEntity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Review screens opened from the server's 待办/已办 rows through the app's own list adapters and routing. */
abstract class TaskListBase extends AppTestBase {
    private Activity host;

    @Before
    public void logIn() {
        EventBus.getDefault().removeAllStickyEvents();
        loggedIn();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Shows the category's 待办 (or 已办) list as the tabs do, taps the row of item id and starts the screen it routes to. */
    protected Activity open(boolean done, String category, String id) {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        List<String> ids = new ArrayList<>();
        if (done) {
            HaveDoneAdapter adapter = new HaveDoneAdapter(host);
            adapter.setType(category);
            adapter.setDataList(doneList(category));
            adapter.getDataList().forEach(e -> ids.add(e.id));
            list.setAdapter(adapter);
        } else {
            WaitAdapter adapter = new WaitAdapter(host);
            adapter.setType(category);
            adapter.setDataList(todoList(category));
            adapter.getDataList().forEach(e -> ids.add(e.id));
            list.setAdapter(adapter);
        }
        int row = ids.indexOf(id);
        assertTrue(id + " not listed", row >= 0);
        host.setContentView(list);
        list.scrollToPosition(row);
        settle();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return follow(host);
    }

    /** Types the opinion and taps the shown button (R.id.mAllowLayout 通过 or R.id.mCancelLayout 退回). */
    protected static void press(Activity screen, String opinion, int button) {
        ((EditText) screen.findViewById(R.id.auditReply)).setText(opinion);
        View b = screen.findViewById(button);
        assertTrue(b.isShown());
        b.performClick();
        settle();
    }

    /** Presses the button with the opinion and confirms the result dialog. */
    protected static void act(Activity screen, String opinion, int button) {
        press(screen, opinion, button);
        confirm();
    }

    /** Ticks the named entries in the reviewer or department dialog now showing and confirms. */
    protected static void pick(String... names) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        for (String n : names) tap(d.getWindow().getDecorView(), n);
        tap(d.getWindow().getDecorView(), "确定");
    }

    /** The values the request sent in these fields, joined by spaces. */
    protected static String fields(Map<String, String> p, String... names) {
        StringBuilder sb = new StringBuilder();
        for (String n : names) sb.append(sb.length() > 0 ? " " : "").append(p.get(n));
        return sb.toString();
    }

    /** The "method" of every request the server got since the given count of requests. */
    protected static String methodsSince(int from) {
        StringBuilder sb = new StringBuilder();
        server.requests().subList(from, server.requests().size()).forEach(p -> sb.append(p.get("method")).append(' '));
        return sb.toString();
    }

    /** What the approval history (the shown 查看审批记录) of the screen shows. */
    protected static String history(Activity screen) {
        tap(screen.getWindow().getDecorView(), "查看审批记录");
        return texts(follow(screen));
    }

    /** Taps 确定 on the result dialog. */
    protected static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("no result dialog", dialog != null && dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** The screen closed, and the server lists the item under 已办 and no longer under 待办. */
    protected static void assertMoved(Activity screen, String category, String id) {
        assertTrue(screen.isFinishing());
        assertFalse(ids(false, category).contains(id));
        assertTrue(ids(true, category).contains(id));
    }

    private static List<String> ids(boolean done, String category) {
        List<String> ids = new ArrayList<>();
        if (done) {
            doneList(category).forEach(e -> ids.add(e.id));
        } else {
            todoList(category).forEach(e -> ids.add(e.id));
        }
        return ids;
    }

    private static List<WaitListEntity.WaitSubEntity> todoList(String category) {
        AppApplication a = AppApplication.getInstance();
        return APIWrapper.getAPIService().projectList(a.getUserName(), a.getPasswrod(), a.getDepartId(), a.getRoleId(), category, 1, 15)
                .blockingFirst().data.projectList;
    }

    private static List<HaveDoneListEntity.HaveDoneEntity> doneList(String category) {
        AppApplication a = AppApplication.getInstance();
        return APIWrapper.getAPIService().projectAlreadyList(a.getUserName(), a.getPasswrod(), a.getDepartId(), a.getRoleId(), category, 1, 15)
                .blockingFirst().data.projectList;
    }
}
