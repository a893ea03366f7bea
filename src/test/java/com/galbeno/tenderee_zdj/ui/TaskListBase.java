package com.galbeno.tenderee_zdj.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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

import java.util.ArrayList;
import java.util.List;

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

    /** Types the opinion, taps the button (R.id.mAllowLayout 通过 or R.id.mCancelLayout 退回) and confirms the result dialog. */
    protected static void act(Activity screen, String opinion, int button) {
        ((EditText) screen.findViewById(R.id.auditReply)).setText(opinion);
        screen.findViewById(button).performClick();
        settle();
        confirm();
    }

    /** What the approval history (查看审批记录) of the screen shows. */
    protected static String history(Activity screen) {
        screen.findViewById(R.id.flowTracing).performClick();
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
