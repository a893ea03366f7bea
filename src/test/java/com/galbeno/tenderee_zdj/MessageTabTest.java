/*
 * Exercises the 消息 tab of TabActivity: the message list and one message opened, the edit mode that
 * selects rows and marks them read, and a row that opens its message only outside edit mode.
 * openMessages opens the tabs and switches to 消息. It keeps the tab, the fragment's view and its
 * RecyclerView in fields for the helpers. row maps a data position to its laid-out view, and
 * unread reads that row's badge.
 */
package com.galbeno.tenderee_zdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.galbeno.tenderee_zdj.ui.MessageDetailsActivity;
import com.galbeno.tenderee_zdj.ui.TabActivity;
import com.galbeno.tenderee_zdj.ui.fragment.MessageFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Jobs 49 to 51: the 消息 tab, marking messages read, one message read. */
public class MessageTabTest extends TabTestBase {

    /**
     * These fields are set by openMessages, which each test must call first.
     */
    private TabActivity tab;
    private View screen;
    private RecyclerView list;

    private void openMessages() {
        tab = tabs();
        tap(tab.getWindow().getDecorView(), "消息");
        screen = fragment(tab.getSupportFragmentManager(), MessageFragment.class, null).getView();
        list = screen.findViewById(R.id.message_recycler_view);
    }

    /** The list's row at this position (the wrapper's refresh header comes first). */
    private View row(int position) {
        // The +1 skips the refresh header; findViewByPosition gives null for a row that is not
        // laid out, so only visible rows can be read.
        return list.getLayoutManager().findViewByPosition(position + 1);
    }

    private boolean unread(int position) {
        // A visible badge means the message is unread.
        return row(position).findViewById(R.id.mBadge).getVisibility() == View.VISIBLE;
    }

    @Test
    public void browseMessagesAndReadOne() {
        openMessages();
        // Three messages are served; rows() leaves out the header and footer.
        assertEquals(3, rows(list));
        // The time is formatted from the same epoch millis with the default time zone, so the
        // expectation holds wherever the test runs.
        assertEquals("待办提醒|您有新的项目立项待审批。|" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1700100000000L)) + "|",
                texts(row(0)));
        assertTrue(unread(0) && unread(1));
        assertFalse(unread(2));

        tap(list, "审批结果");
        assertEquals("M2", shadowOf(tab).peekNextStartedActivity().getStringExtra("messageId"));
        // The detail screen shows seconds where the row showed only minutes.
        assertEquals("返回|消息详情|审批结果|" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1700050000000L))
                + "|示例变电站设备采购已通过审批。|", texts(follow(tab)));
    }

    @Test
    public void selectMessagesAndMarkThemRead() {
        openMessages();
        // Edit mode swaps 编辑 for 取消 and shows 全选 and 标为已读.
        tap(screen, "编辑");
        assertTrue(texts(screen).contains("取消|") && texts(screen).contains("全选|标为已读|"));
        row(0).findViewById(R.id.mChoiceOne).performClick();
        tap(screen, "标为已读");
        // Only the selected first row loses its badge; the second stays unread.
        assertFalse(unread(0));
        assertTrue(unread(1));

        // 全选 follows the rows: checked when every row is, unchecked as soon as one is not
        CheckBox all = screen.findViewById(R.id.mChoiceAll);
        // Clicking each of the three rows once must leave all of them checked, which holds only if
        // marking read cleared row 0's selection.
        for (int i = 0; i < 3; i++) {
            row(i).findViewById(R.id.mChoiceOne).performClick();
        }
        assertTrue(all.isChecked());
        // Unchecking a single row must uncheck 全选.
        row(1).findViewById(R.id.mChoiceOne).performClick();
        assertFalse(all.isChecked());

        tap(screen, "取消");
        assertTrue(texts(screen).contains("编辑|"));
        // Leaving edit mode hides the per-row check boxes.
        assertEquals(View.GONE, row(0).findViewById(R.id.mChoiceOne).getVisibility());
    }

    /** A short screen, so that the list scrolls and its rows are recycled, as a long list's are. */
    @Test
    @Config(qualifiers = "h300dp")
    public void aRowOpensItsMessageOnlyOutsideEditMode() {
        openMessages();
        // 1 << 20 pixels is far past the end, so the list scrolls to the bottom and back up, and
        // the row tapped below is a recycled, rebound holder.
        list.scrollBy(0, 1 << 20);
        settle();
        list.scrollBy(0, -(1 << 20));
        settle();
        tap(screen, "编辑");
        tap(list, "待办提醒");
        // In edit mode a row tap starts no screen.
        assertNull(shadowOf(tab).getNextStartedActivity());
        tap(screen, "取消");
        tap(list, "待办提醒");
        // After 取消 the same row opens MessageDetailsActivity.
        assertEquals(MessageDetailsActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
    }
}
