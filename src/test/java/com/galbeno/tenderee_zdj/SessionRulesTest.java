/*
 * Checks the login session AppApplication keeps across clearMemoryInfo and logout, and how
 * SplashActivity and LoginActivity use the preferences_pwd_checked_reLogin flag; it also checks
 * NumberToCN's capital-numeral amounts. The session test stores a login with the flag on and
 * checks it survives clearing memory. After logout, the splash routes to a login screen prefilled
 * with name and password. With the flag off, a new login screen refills only the name.
 */
package com.galbeno.tenderee_zdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.galbeno.tenderee_zdj.ui.LoginActivity;
import com.galbeno.tenderee_zdj.ui.SplashActivity;
import com.galbeno.tenderee_zdj.utils.NumberToCN;
import com.galbeno.tenderee_zdj.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.math.BigDecimal;

/** The session the start and login screens rely on, and the capital amounts of the review screens. */
public class SessionRulesTest extends AppTestBase {

    /**
     * Reads a field's current text; an empty field gives an empty string.
     */
    private static String field(Activity login, int id) {
        return ((EditText) login.findViewById(id)).getText().toString();
    }

    @Test
    public void sessionOutlivesARestartAndLogoutKeepsTheName() {
        AppApplication app = AppApplication.getInstance();
        // Both flags the splash and login screens read are set before the session is stored.
        PreferencesUtils.putBoolean(app, "preferences_first_install", true);
        PreferencesUtils.putBoolean(app, "preferences_pwd_checked_reLogin", true);
        loggedIn();
        app.clearMemoryInfo();
        assertTrue(app.isLogin());
        assertEquals("zhangsan", app.getUserName());
        // The stored password is not the plain 123456, yet the login screen below refills the
        // plain text.
        assertEquals("MTIzNDU2", app.getPasswrod());
        assertEquals("ORG1", app.getDepartId());
        assertEquals("ROLE1", app.getRoleId());

        // Logout clears the logged-in state but leaves the name and, with the flag on, the
        // password for the next login screen.
        app.cleanLoginInfo();
        assertFalse(app.isLogin());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent()).setup().get();
        // Waits however long the splash's routing takes, then follows the screen it started.
        waitUntil(splash::isFinishing);
        Activity login = follow(splash);
        assertTrue(login instanceof LoginActivity);
        assertEquals("zhangsan", field(login, R.id.account_editor));
        assertEquals("123456", field(login, R.id.psw_editor));

        // With the flag off, the next logout must keep the name but not the password.
        PreferencesUtils.putBoolean(app, "preferences_pwd_checked_reLogin", false);
        loggedIn();
        app.cleanLoginInfo();
        login = start(LoginActivity.class, new Intent());
        assertEquals("zhangsan", field(login, R.id.account_editor));
        assertEquals("", field(login, R.id.psw_editor));
    }

    @Test
    public void amountsInCapitalNumerals() {
        // 12.5 * 10000 is exactly 125000 as a double, so the amount has no fraction and ends in 整.
        assertEquals("壹拾贰万伍仟元整", NumberToCN.number2CNMontrayUnit(new BigDecimal(12.5 * 10000)));
        assertEquals("壹仟贰佰叁拾肆元伍角陆分", NumberToCN.number2CNMontrayUnit(new BigDecimal("1234.56")));
        // The zero jiao between yuan and fen is written as 零.
        assertEquals("壹佰元零伍分", NumberToCN.number2CNMontrayUnit(new BigDecimal("100.05")));
        assertEquals("壹万零伍元整", NumberToCN.number2CNMontrayUnit(new BigDecimal(1.0005 * 10000)));
        // The run of zero places between 仟万 and 壹佰 collapses into a single 零.
        assertEquals("壹仟万零壹佰元整", NumberToCN.number2CNMontrayUnit(new BigDecimal("10000100")));
        assertEquals("壹亿元整", NumberToCN.number2CNMontrayUnit(new BigDecimal("100000000")));
        // Below one yuan neither 元 nor 整 is written.
        assertEquals("伍角", NumberToCN.number2CNMontrayUnit(new BigDecimal("0.5")));
        // Zero gives 零元整 rather than an empty string.
        assertEquals("零元整", NumberToCN.number2CNMontrayUnit(new BigDecimal(0)));
    }
}
