/*
 * Drives LoginActivity against the test server through four cases. The first is a successful login
 * that picks a second organisation in LoginSelectDialog and lands on that organisation's tabs. The
 * others are refusals for empty fields, a wrong password and an unreachable server, and the
 * forgotten-password screen. typeAndLogin starts a fresh login screen, fills both fields and taps
 * the login button; each test then reads toasts, dialogs, field errors and the session kept by
 * AppApplication. OrgAtUserChange is registered on the EventBus around the first test to record
 * the organisation held when UserChangeEvent arrives.
 */
package com.galbeno.tenderee_zdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.galbeno.tenderee_zdj.event.UserChangeEvent;
import com.galbeno.tenderee_zdj.ui.ForgetPwdActivity;
import com.galbeno.tenderee_zdj.ui.LoginActivity;
import com.galbeno.tenderee_zdj.ui.TabActivity;
import com.galbeno.tenderee_zdj.ui.dialog.LoginSelectDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;


/** Jobs 2-4: log in, choose role and organisation, forgotten password; the refusals on the way. */
public class LoginTest extends AppTestBase {

    /** Records the organisation the session holds when the tabs are told the user changed. */
    public static class OrgAtUserChange {
        /**
         * Stays null if no UserChangeEvent is posted while the subscriber is registered.
         */
        String departId;

        @Subscribe
        public void onUserChange(UserChangeEvent e) {
            // Read from the application when the event arrives, so it captures the session at that
            // moment, not at the end of the test.
            departId = AppApplication.getInstance().getDepartId();
        }
    }

    private static LoginActivity typeAndLogin(String user, String pwd) {
        // Each call starts a new LoginActivity, so text and errors typed earlier do not carry
        // over.
        LoginActivity login = start(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.account_editor)).setText(user);
        ((EditText) login.findViewById(R.id.psw_editor)).setText(pwd);
        // Searching from the parent of login_by_code restricts the tap to the button group, not
        // other 登录 texts on the screen such as the first one.
        tap((View) login.findViewById(R.id.login_by_code).getParent(), "登录");
        return login;
    }

    @Test
    public void logInPickingTheOtherOrgOpensItsTabs() {
        OrgAtUserChange seen = new OrgAtUserChange();
        // Registered before logging in so the event posted during login is caught; the finally
        // block unregisters it so later tests see no stray subscriber.
        EventBus.getDefault().register(seen);
        try {
            LoginActivity login = typeAndLogin("zhangsan", "123456");
            // After a successful login the role and organisation dialog is the newest dialog.
            Dialog select = ShadowDialog.getLatestDialog();
            assertTrue(select.isShowing());
            View root = select.getWindow().getDecorView();
            tap(root, "示例集团");
            // The organisation popup is found on the application's shadow, not inside the dialog.
            View list = shadowOf(AppApplication.getInstance()).getLatestPopupWindow().getContentView();
            ListView rows = (ListView) list.findViewById(R.id.listview);
            // Position 1 is the second organisation; the row view passed is the one showing 示例电力.
            rows.performItemClick(withText(rows, "示例电力"), 1, 1);
            settle();
            tap(root, "登录");

            // ORG2 proves the session already held the chosen organisation when the event fired.
            assertEquals("ORG2", seen.departId);
            assertTrue(login.isFinishing());
            AppApplication app = AppApplication.getInstance();
            // The session must still read as logged in with the same values after clearMemoryInfo.
            app.clearMemoryInfo();
            assertTrue(app.isLogin());
            assertEquals("zhangsan", app.getUserName());
            assertEquals("ORG2", app.getDepartId());
            // Only the organisation was changed in the dialog, so the role stays ROLE1.
            assertEquals("ROLE1", app.getRoleId());
            Activity tabs = follow(login);
            assertTrue(tabs instanceof TabActivity);
            String shown = texts(tabs);
            assertFalse(shown, shown.contains("返回"));
            // The count, an item and the header with organisation and role all reflect ORG2.
            assertTrue(shown, shown.contains("项目管理(1)") && shown.contains("示例电力检修采购") && shown.contains("示例电力  采购审核员"));
            assertFalse(shown, shown.contains("示例线路材料采购"));
        } finally {
            EventBus.getDefault().unregister(seen);
        }
    }

    @Test
    public void emptyFieldsAndWrongPasswordAreRefused() {
        // With an empty account the screen stays, its first text is still 登录, and the field shows
        // an error.
        LoginActivity login = typeAndLogin("", "123456");
        assertTrue(texts(login).startsWith("登录|"));
        assertEquals("请输入账号", ((EditText) login.findViewById(R.id.account_editor)).getError().toString());
        login = typeAndLogin("zhangsan", "");
        assertEquals("请输入密码", ((EditText) login.findViewById(R.id.psw_editor)).getError().toString());
        // No dialog at all was shown for either empty-field case.
        assertNull(ShadowDialog.getLatestDialog());

        login = typeAndLogin("zhangsan", "12345");
        assertEquals("账号或密码错误", toast());
        // The latest dialog is some other dialog, already closed, and not LoginSelectDialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof LoginSelectDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
        assertFalse(AppApplication.getInstance().isLogin());
    }

    @Test
    public void unreachableServerGivesTheNetworkMessage() throws Exception {
        // Points the app at a free loopback port with nothing listening, so the connection fails.
        serverUnreachable();
        LoginActivity login = typeAndLogin("zhangsan", "123456");
        // The failure comes back from an IO thread, so the test waits for the toast rather than
        // relying on settle's fixed time.
        waitUntil(() -> toast() != null);
        assertEquals("网络连接失败，请检查网络后重试", toast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void forgotPasswordTellsWhomToAsk() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        tap(login.getWindow().getDecorView(), "忘记密码");
        Activity forgot = follow(login);
        assertTrue(forgot instanceof ForgetPwdActivity);
        assertTrue(texts(forgot).contains("请联系平台管理员为您的账号重置密码"));
    }
}
