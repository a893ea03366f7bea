package com.galbeno.tenderee_zdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.base.SuperViewHolder;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.entity.LoginEntity;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.ui.TabActivity;
import com.galbeno.tenderee_zdj.utils.Base64Utils;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

/** TabActivity's four tabs for the logged-in user, and what the tests read of them. */
abstract class TabTestBase extends AppTestBase {

    static ActivityController<TabActivity> shown;

    static TabActivity tabs() {
        loggedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shown = Robolectric.buildActivity(TabActivity.class, new Intent()).setup();
        settle();
        return shown.get();
    }

    /** Closes the tabs, so that their pages stop listening for the next tests' events. */
    @After
    public void closeTabs() {
        if (shown != null) {
            shown.pause().stop().destroy();
            shown = null;
        }
    }

    /** The newest fragment of this class in the manager (for a page of a tab: the one of this category). */
    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> cls, String category) {
        T found = null;
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f) && (category == null || category.equals(f.getArguments().getString("tag")))) {
                found = cls.cast(f);
            }
        }
        assertNotNull("no " + cls.getSimpleName() + " " + category, found);
        return found;
    }

    /** The first view of this class below root. */
    static <T extends View> T find(View root, Class<T> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Rows of the list, without its refresh header and load-more footer. */
    static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount() - 2;
    }

    /** A holder of the adapter's row at this position, made and bound as the list does it. */
    static SuperViewHolder bind(ListBaseAdapter<?> adapter, int position) {
        SuperViewHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /** Row 0 without a number, then row 1 bound to the same holder: its number shows. */
    static void assertNumberShownWhenRebound(ListBaseAdapter<?> adapter) {
        SuperViewHolder holder = bind(adapter, 0);
        TextView number = holder.itemView.findViewById(R.id.mId);
        assertEquals(View.GONE, number.getVisibility());
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, number.getVisibility());
        assertEquals("ZB-2024-001", number.getText().toString());
    }

    /** A fling to the end of the list, where it asks for more; the answer is not let in yet. */
    static void scrollToEnd(RecyclerView list) {
        list.scrollBy(0, -1);
        list.scrollBy(0, 1 << 20);
    }

    /** Whether the app sent this call with these fields (name, value, ...) since the test began. */
    static boolean asked(String method, String... fields) {
        for (Map<String, String> p : sent(method)) {
            boolean all = true;
            for (int i = 0; i < fields.length; i += 2) {
                all &= fields[i + 1].equals(p.get(fields[i]));
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    /** Passes the task on the server as the user would from another device. */
    static boolean passElsewhere(String taskId, String bizId, String reason) {
        return APIWrapper.getAPIService().getDatagridPass("zhangsan", Base64Utils.encryptBASE64("123456"), "ORG1", "ROLE1",
                taskId, bizId, reason).blockingFirst().isSuccess();
    }

    /** A fresh login to the user's account with this password, as from another device. */
    static Response<LoginEntity> login(String password) {
        return APIWrapper.getAPIService().login("zhangsan", Base64Utils.encryptBASE64(password), "", "", "").blockingFirst();
    }
}
