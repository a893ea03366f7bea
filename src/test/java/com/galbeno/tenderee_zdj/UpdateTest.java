/*
 * Exercises the update offer shown by the tab screen. The offer is accepted, the prompt about
 * unknown sources leads to the system settings screen, and a RESULT_OK coming back from settings
 * starts the package installer on the downloaded APK through the app's file provider. A second
 * test checks that one back press only warns and a second press finishes the activity.
 */
package com.galbeno.tenderee_zdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;

import com.galbeno.tenderee_zdj.ui.TabActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Job 5 (a newer version is offered, downloaded and handed to the installer) and job 8 (leaving). */
public class UpdateTest extends TabTestBase {

    @Test
    public void newerVersionIsDownloadedAndInstalled() {
        TabActivity tabs = tabs();
        // The offer is already showing once tabs() returns, so nothing has to be tapped to start
        // the version check.
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offer.isShowing());
        assertEquals("发现新版本：修复若干问题", shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The download runs asynchronously, so the wait ends only when a dialog other than the
        // offer is showing and mentions unknown sources.
        waitUntil(() -> ShadowDialog.getLatestDialog() != offer && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("未知来源"));
        Dialog ask = ShadowDialog.getLatestDialog();
        tap(ask.getWindow().getDecorView(), "确定");
        Intent settings = shadowOf(tabs).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());

        // Feeding RESULT_OK back stands for the user allowing installs from this app, and only
        // then is the installer intent started.
        shadowOf(tabs).receiveResult(settings, Activity.RESULT_OK, null);
        Intent install = shadowOf(tabs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.galbeno.tenderee_zdj.fileProvider", install.getData().getAuthority());
        File apk = new File(tabs.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), install.getData().getLastPathSegment());
        // Equal lengths with the served file show the whole APK was written, not just an empty
        // file created.
        assertEquals(new File("stubs/server/files/app.apk").length(), apk.length());
    }

    @Test
    public void secondBackWithinTwoSecondsLeaves() {
        TabActivity tabs = tabs();
        tabs.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(tabs.isFinishing());
        tabs.onBackPressed();
        assertTrue(tabs.isFinishing());
    }
}
