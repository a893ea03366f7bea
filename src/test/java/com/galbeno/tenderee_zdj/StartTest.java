/*
 * Checks where SplashActivity sends the user: to LoginActivity on a fresh install, and to
 * TabActivity when a session is stored with both preference flags set to true. Each test waits
 * until the splash finishes, then reads the one screen it started.
 */
package com.galbeno.tenderee_zdj;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.galbeno.tenderee_zdj.ui.LoginActivity;
import com.galbeno.tenderee_zdj.ui.SplashActivity;
import com.galbeno.tenderee_zdj.ui.TabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** Job 1: the start screen goes where the session says. */
public class StartTest extends AppTestBase {

    @Test
    public void freshInstallGoesToLogin() {
        // Built without an intent, unlike the second test.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(splash::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rememberedLoginGoesToTabs() {
        loggedIn();
        // The flags are set beside the stored session, with the same keys the session test uses.
        com.galbeno.tenderee_zdj.utils.PreferencesUtils.putBoolean(AppApplication.getInstance(), "preferences_pwd_checked_reLogin", true);
        com.galbeno.tenderee_zdj.utils.PreferencesUtils.putBoolean(AppApplication.getInstance(), "preferences_first_install", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent()).setup().get();
        waitUntil(splash::isFinishing);
        assertEquals(TabActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
