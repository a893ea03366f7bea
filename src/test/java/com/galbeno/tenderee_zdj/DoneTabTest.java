/*
 * Checks the 已办 tab of TabActivity: its category strip, the rows loaded for one category, and how
 * a tapped done row either opens a detail screen marked havedone or is refused. The first test
 * passes a task through the server API before the tabs load, so the done list has that item. It
 * then follows the started intent into the real screen and checks the request that screen sent.
 * The other two tests drive HaveDoneAdapter directly through TabTestBase's bind, with no list
 * around it.
 */
package com.galbeno.tenderee_zdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galbeno.tenderee_zdj.engine.adapter.HaveDoneAdapter;
import com.galbeno.tenderee_zdj.entity.HaveDoneListEntity;
import com.galbeno.tenderee_zdj.ui.ExpertAddActivity;
import com.galbeno.tenderee_zdj.ui.ReviewEndBulletinActivity;
import com.galbeno.tenderee_zdj.ui.TabActivity;
import com.galbeno.tenderee_zdj.ui.fragment.HaveDoneFragment;
import com.galbeno.tenderee_zdj.ui.fragment.HaveDonebaseFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Jobs 47 and 48: the 已办 tab and a done item opened read-only. */
public class DoneTabTest extends TabTestBase {

    @Test
    public void browseDoneItemsAndOpenOneReadOnly() {
        // approved earlier, on another device
        assertTrue(passElsewhere("H07-task", "H07-biz", "同意中止"));
        // tabs() logs the user in and builds TabActivity after the pass above, so the first load
        // of 已办 can already include the passed task.
        TabActivity tab = tabs();
        tap(tab.getWindow().getDecorView(), "已办");
        // A null category is used because the tab holds one HaveDoneFragment; its pages are told
        // apart by their tag argument below.
        HaveDoneFragment done = fragment(tab.getSupportFragmentManager(), HaveDoneFragment.class, null);
        TabLayout strip = done.getView().findViewById(R.id.mTablayout);
        assertEquals("项目管理|计划管理|专家管理|供应商管理|专项任务|", texts(strip));

        // Looks up, among the done fragment's child fragments, the page whose tag argument is
        // handle.
        RecyclerView list = fragment(done.getChildFragmentManager(), HaveDonebaseFragment.class, "handle")
                .getView().findViewById(R.id.recycler_view);
        // rows() subtracts the refresh header and load-more footer from the adapter count, so 2
        // means two done items.
        assertEquals(2, rows(list));
        assertTrue(texts(list).startsWith("中止公告审批|已处理|ZB-2024-002|示例线路材料采购|"));
        tap(list, "查看详情");
        // peek leaves the intent queued, so follow() can still take and start it afterwards.
        Intent open = shadowOf(tab).peekNextStartedActivity();
        assertEquals(ReviewEndBulletinActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("havedone", open.getStringExtra("extra2_details_type"));
        assertEquals("handle", open.getStringExtra("extra2_details_maintype"));
        assertEquals("07", open.getStringExtra("extra2_details_keyword"));

        // follow starts the screen with this same intent, so the extras checked above decide what
        // it fetches.
        String seen = texts(follow(tab));
        // The detail request carries the row's keyword 07 and the mainId H07 and taskId H07-task
        // of the task passed at the start.
        assertTrue(asked("getAllHiTaskDetailByType", "mainType", "handle", "keyword", "07", "mainId", "H07", "taskId", "H07-task"));
        assertTrue(seen, seen.contains("示例项目中止公告") && seen.contains("查看审批记录"));
        // Neither 通过 nor 退回 may appear, since a done item is opened for viewing only.
        assertFalse(seen, seen.contains("通过") || seen.contains("退回"));
    }

    @Test
    public void rowsRouteByCategoryAndKeyWord() {
        TabActivity tab = tabs();
        // Keyword 02 on the expert page opens ExpertAddActivity with a check-type label instead of
        // a review screen.
        Intent open = click(tab, "expert", row("02", null));
        assertEquals(ExpertAddActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("邀请/推荐/返聘说明", open.getStringExtra("extra2_details_check_type"));
        assertEquals("expert", open.getStringExtra("extra2_details_maintype"));
        assertEquals("havedone", open.getStringExtra("extra2_details_type"));

        // Supplier keyword 10 starts nothing and only shows a toast.
        assertNull(click(tab, "supplier", row("10", null)));
        assertEquals("请到平台进行操作", toast());
        // A row without a keyword on the plan page starts nothing either; no toast is checked for
        // this case.
        assertNull(click(tab, "plan", row(null, null)));
    }

    @Test
    public void recycledRowShowsTheNumberAgain() {
        // Built on the application context because no screen is started in this test.
        HaveDoneAdapter adapter = new HaveDoneAdapter(RuntimeEnvironment.getApplication());
        // Row 0 has no number and row 1 has one, so rebinding one holder from row 0 to row 1 must
        // show the number again.
        adapter.setDataList(Arrays.asList(row("00", null), row("00", "ZB-2024-001")));
        assertNumberShownWhenRebound(adapter);
    }

    /**
     * id is built from the keyword, so a null keyword gives the id Dnull.
     */
    private static HaveDoneListEntity.HaveDoneEntity row(String keyWord, String no) {
        // HaveDoneEntity is an inner class, so it needs an enclosing HaveDoneListEntity instance.
        HaveDoneListEntity.HaveDoneEntity item = new HaveDoneListEntity().new HaveDoneEntity();
        item.id = "D" + keyWord;
        item.keyWord = keyWord;
        item.paramNo = no;
        item.paramName = "示例线路材料采购";
        item.title = "审批";
        return item;
    }

    /** Clicks the row as the category's page shows it; the screen it asked for, or null. */
    private static Intent click(TabActivity tab, String category, HaveDoneListEntity.HaveDoneEntity item) {
        // A fresh adapter per click, created on the tab activity, so that the screen it starts is
        // recorded on that activity.
        HaveDoneAdapter adapter = new HaveDoneAdapter(tab);
        // The category set here is what the click routing depends on, together with the row's
        // keyword.
        adapter.setType(category);
        adapter.setDataList(Arrays.asList(item));
        // bind creates and binds a holder outside any RecyclerView; clicking its item view runs
        // the row's click handling.
        bind(adapter, 0).itemView.performClick();
        // getNextStartedActivity consumes the intent, so each call sees only what this click
        // started, or null if it started nothing.
        return shadowOf(tab).getNextStartedActivity();
    }
}
