/*
 * Exercises the 待办 tab: the strip's category counts, page-by-page loading of the handle list,
 * keeping the chosen category when a push reloads the tab, counts carrying a category the strip
 * lacks, row clicks routed by category and keyWord, a failed pull to refresh, and rebinding a row.
 * row builds a minimal task item, and click binds that item into a fresh WaitAdapter for one
 * category, clicks it and returns the intent started, or null.
 */
package com.galbeno.tenderee_zdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galbeno.tenderee_zdj.engine.adapter.WaitAdapter;
import com.galbeno.tenderee_zdj.entity.WaitListEntity;
import com.galbeno.tenderee_zdj.event.UpdateNumEvent;
import com.galbeno.tenderee_zdj.ui.ExpertAddActivity;
import com.galbeno.tenderee_zdj.ui.ReviewPlanActivity;
import com.galbeno.tenderee_zdj.ui.SignupListActivity;
import com.galbeno.tenderee_zdj.ui.TabActivity;
import com.galbeno.tenderee_zdj.ui.fragment.WaitFragment;
import com.galbeno.tenderee_zdj.ui.fragment.Waitbasefragment;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import io.reactivex.plugins.RxJavaPlugins;

/** Job 9: the 待办 tab, its categories, pages and the screens its rows open. */
public class WaitTabTest extends TabTestBase {

    @Test
    public void browseByCategoryPageByPageAndOpenAnItem() {
        TabActivity tab = tabs();
        WaitFragment wait = fragment(tab.getSupportFragmentManager(), WaitFragment.class, null);
        TabLayout strip = wait.getView().findViewById(R.id.mTablayout);
        assertEquals("项目管理(15)|计划管理(8)|专家管理(7)|供应商管理(8)|专项任务(4)|", texts(strip));

        // 15 handle tasks fill page 1, so the end of the list asks for page 2; that one is short, so it stops
        RecyclerView handle = fragment(wait.getChildFragmentManager(), Waitbasefragment.class, "handle")
                .getView().findViewById(R.id.recycler_view);
        // The page size is 15, so a full first page makes reaching the end request page 2; the
        // count stays 15 afterwards, which marks the end of the data.
        assertEquals(15, rows(handle));
        scrollToEnd(handle);
        settle();
        assertTrue(asked("projectList", "project", "handle", "page", "2", "pageSize", "15"));
        assertEquals(15, rows(handle));
        scrollToEnd(handle);
        // A further scroll to the end shows the no-more notice instead of asking for page 3.
        assertTrue(texts(handle).contains("没有更多数据了"));
        assertFalse(asked("projectList", "project", "handle", "page", "3"));

        // the chosen category stays chosen when a push makes the tab reload
        tap(strip, "计划管理(8)");
        // A JPush notification broadcast addressed to this package, with an empty JSON extra, is
        // what makes the tab reload.
        tab.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).addCategory(tab.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{}"));
        settle();
        assertEquals(1, strip.getSelectedTabPosition());
        // Both the strip and the ViewPager must stay on index 1, the plan category.
        assertEquals(1, ((ViewPager) wait.getView().findViewById(R.id.mViewpage)).getCurrentItem());

        View plan = fragment(wait.getChildFragmentManager(), Waitbasefragment.class, "plan").getView();
        tap(plan, "查看详情");
        // peek leaves the intent queued, so follow below can still use it.
        Intent open = shadowOf(tab).peekNextStartedActivity();
        assertEquals(ReviewPlanActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("P01", open.getStringExtra("extra2_details_id"));
        assertEquals("P01-task", open.getStringExtra("extra2_details_taskid"));
        assertEquals("物资部", open.getStringExtra("extra2_details_createDepartName"));
        assertNull(open.getStringExtra("extra2_details_type"));
        Activity review = follow(tab);
        assertTrue(texts(review).startsWith("返回|项目计划审批|"));
    }

    @Test
    public void countsWithACategoryTheTabsLackKeepTheTabs() throws Exception {
        TabActivity tab = tabs();
        TabLayout strip = fragment(tab.getSupportFragmentManager(), WaitFragment.class, null).getView().findViewById(R.id.mTablayout);
        // Appends a category named 其他 to the served list, one the strip has no tab for.
        server.reload(data -> data.replace("\"paramName\": \"specialTask\"}]", "\"paramName\": \"specialTask\"}, {\"name\": \"其他\", \"paramName\": \"other\"}]"));
        List<Throwable> crashes = new ArrayList<>();
        // RxJava routes otherwise-unhandled errors to this handler, so collecting them shows
        // whether the count update threw; finally restores the default handler for later tests.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            EventBus.getDefault().post(new UpdateNumEvent());
            settle();
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        assertEquals("[]", crashes.toString());
        // The strip keeps its five tabs and their counts.
        assertEquals("项目管理(15)|计划管理(8)|专家管理(7)|供应商管理(8)|专项任务(4)|", texts(strip));
    }

    @Test
    public void rowsRouteByCategoryAndKeyWord() {
        TabActivity tab = tabs();
        // Keyword 01 in the handle category opens the signup list, with the number and name taken
        // from the item.
        Intent open = click(tab, "handle", row("01", "ZB-2024-001"));
        assertEquals(SignupListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("ZB-2024-001", open.getStringExtra("extra2_details_no"));
        assertEquals("示例变电站设备采购", open.getStringExtra("extra2_details_name"));

        // Keyword 05 in the expert category opens the expert screen with the check type 退出/退休说明.
        open = click(tab, "expert", row("05", null));
        assertEquals(ExpertAddActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("退出/退休说明", open.getStringExtra("extra2_details_check_type"));

        // 10: only the platform handles it; so does an item without a keyWord
        assertNull(click(tab, "supplier", row("10", null)));
        assertEquals("请到平台进行操作", toast());
        // A null keyword starts no screen.
        assertNull(click(tab, "handle", row(null, null)));
    }

    /** A pull to refresh that cannot reach the server leaves the rows shown, not the empty-list notice. */
    @Test
    public void aFailedPullToRefreshKeepsTheRowsShown() throws Exception {
        TabActivity tab = tabs();
        View handle = fragment(fragment(tab.getSupportFragmentManager(), WaitFragment.class, null).getChildFragmentManager(),
                Waitbasefragment.class, "handle").getView();
        RecyclerView list = handle.findViewById(R.id.recycler_view);
        // With the server unreachable, the refresh request fails.
        serverUnreachable();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // A drag from y=10 down to y=1000 at x=10, sent to the list as down, move, up, is the
            // pull gesture.
            list.onTouchEvent(MotionEvent.obtain(0, 0, action, 10, action == MotionEvent.ACTION_DOWN ? 10 : 1000, 0));
        }
        settle();
        // The error layout stays hidden and all 15 earlier rows remain.
        assertEquals(View.GONE, handle.findViewById(R.id.error_layout).getVisibility());
        assertEquals(15, rows(list));
    }

    @Test
    public void recycledRowShowsTheNumberAgain() {
        WaitAdapter adapter = new WaitAdapter(RuntimeEnvironment.getApplication());
        // Both rows use keyword 00, the first without a paramNo and the second with one, so a
        // rebound holder has to show the number again.
        adapter.setDataList(Arrays.asList(row("00", null), row("00", "ZB-2024-001")));
        assertNumberShownWhenRebound(adapter);
    }

    private static WaitListEntity.WaitSubEntity row(String keyWord, String no) {
        // WaitSubEntity is an inner class, so it needs an outer WaitListEntity instance; id
        // becomes "T" plus the keyword, for example "T01", or "Tnull" when the keyword is null.
        WaitListEntity.WaitSubEntity item = new WaitListEntity().new WaitSubEntity();
        item.id = "T" + keyWord;
        item.keyWord = keyWord;
        item.paramNo = no;
        item.paramName = "示例变电站设备采购";
        item.title = "审批";
        return item;
    }

    /** Clicks the row as the category's page shows it; the screen it asked for, or null. */
    private static Intent click(TabActivity tab, String category, WaitListEntity.WaitSubEntity item) {
        // The adapter gets the tab activity as its context, so any screen it starts is recorded
        // there; getNextStartedActivity reads and consumes it.
        WaitAdapter adapter = new WaitAdapter(tab);
        adapter.setType(category);
        adapter.setDataList(Arrays.asList(item));
        bind(adapter, 0).itemView.performClick();
        return shadowOf(tab).getNextStartedActivity();
    }
}
