package com.galbeno.tenderee_zdj;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.galbeno.tenderee_zdj.entity.UserInfo;
import com.galbeno.tenderee_zdj.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Runs the real screens against the stand-in server of stubs/server on a loopback port of its own. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StandInServer server;

    @Before
    public void startServer() throws IOException {
        if (server == null) {
            server = StandInServer.start(0);
        } else {
            server.reload();
        }
        Constants.SERVER_URL = server.baseUrl();
    }

    /** Points the app at a loopback port that nothing listens on. */
    protected static void serverUnreachable() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) {
            Constants.SERVER_URL = "http://127.0.0.1:" + s.getLocalPort() + "/ebid/";
        }
    }

    /** FileProvider keeps its roots in a static cache, but each test has storage folders of its own. */
    @Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Runs the main looper until the condition holds; the app's IO threads run for real meanwhile. */
    protected static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            sleep(25);
        }
        fail("timed out waiting");
    }

    /** Lets the pending requests finish and their answers reach the screen. */
    protected static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** The session LoginActivity and LoginSelectDialog leave behind for the data file's user. */
    protected static void loggedIn() {
        AppApplication app = AppApplication.getInstance();
        UserInfo user = new UserInfo();
        user.username = "zhangsan";
        user.pwd = "123456";
        user.realName = "张三";
        app.setDepartInfo("示例集团", "ORG1");
        app.setRoleInfo("采购审核员", "ROLE1", "u_zhangsan_ROLE1");
        PreferencesUtils.putString(app, "preferences_org_list",
                "[{\"id\":\"ORG1\",\"shortName\":\"示例集团\"},{\"id\":\"ORG2\",\"shortName\":\"示例电力\"}]");
        PreferencesUtils.putString(app, "preferences_rule_list",
                "[{\"id\":\"ROLE1\",\"roleName\":\"采购审核员\",\"alias\":\"u_zhangsan_ROLE1\"},"
                        + "{\"id\":\"ROLE2\",\"roleName\":\"计划审核员\",\"alias\":\"u_zhangsan_ROLE2\"}]");
        app.saveLoginUserInfo(user);
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Starts the screen that the given one asked for, as the system would. */
    protected static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            fail("no screen was started from " + from.getClass().getSimpleName());
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return start(cls, next);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The texts a user sees on the screen, joined by '|'. */
    protected static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    protected static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The shown view whose text is exactly the given one, or null. */
    protected static View withText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown view with this text (or its nearest clickable parent). */
    protected static void tap(View root, String text) {
        View v = withText(root, text);
        if (v == null) {
            fail("nothing shows " + text);
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }

    /** The text of the latest toast, plain or ToastUtil's own view; null when none was shown. */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : t.getView() == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) t.getView().findViewById(R.id.toast_message)).getText().toString();
    }

    /** The requests of this method the server got, oldest first. */
    protected static List<Map<String, String>> sent(String method) {
        List<Map<String, String>> r = new ArrayList<>();
        for (Map<String, String> p : server.requests()) {
            if (method.equals(p.get("method"))) r.add(p);
        }
        return r;
    }
}
