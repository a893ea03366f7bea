/*
 * Exercises the 个人中心 tab and the screens it opens: profile editing, the avatar through camera,
 * crop and upload, password changes, role and organisation switching, update checks and logout.
 * openUser creates the tab activity only when none exists yet, then stores the UserFragment's view
 * in screen, so later calls in one test reuse the same activity. What reached the stub server is
 * checked by logging in again or by reading the requests it recorded.
 */
package com.galbeno.tenderee_zdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.galbeno.tenderee_zdj.entity.LoginEntity;
import com.galbeno.tenderee_zdj.entity.UserInfo;
import com.galbeno.tenderee_zdj.ui.LoginActivity;
import com.galbeno.tenderee_zdj.ui.TabActivity;
import com.galbeno.tenderee_zdj.ui.UserMaterialActivity;
import com.galbeno.tenderee_zdj.ui.UserRepasswrodActivity;
import com.galbeno.tenderee_zdj.ui.fragment.UserFragment;
import com.galbeno.tenderee_zdj.ui.fragment.WaitFragment;
import com.galbeno.tenderee_zdj.ui.fragment.Waitbasefragment;
import com.galbeno.tenderee_zdj.utils.Base64Utils;
import com.galbeno.tenderee_zdj.utils.PreferencesUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/** Jobs 52 to 56: the 个人中心 tab and the screens it opens. */
public class UserTabTest extends TabTestBase {

    /**
     * Stays null until openUser or a test sets it; the role switch test sets it first so it can
     * pick a category before opening the tab.
     */
    private TabActivity tab;
    private View screen;

    /**
     * Must run before screen is read; every call taps the tab again and refreshes screen from the
     * fragment now attached.
     */
    private void openUser() {
        if (tab == null) {
            tab = tabs();
        }
        tap(tab.getWindow().getDecorView(), "个人中心");
        screen = fragment(tab.getSupportFragmentManager(), UserFragment.class, null).getView();
    }

    /**
     * Dialog contents are searched from the window's decor view so taps and text reads reach the
     * dialog's own widgets.
     */
    private static View shown(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /**
     * Sets the EditText's value directly, so the screen reads exactly this text when its button
     * handler runs.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void editAndSaveTheProfile() {
        openUser();
        assertTrue(texts(screen).startsWith("个人中心|张三|示例集团  采购审核员|"));
        tap(screen, "个人资料");
        Activity profile = follow(tab);
        assertTrue(texts(profile).contains("用户名|zhangsan|真实姓名|张三|"));
        type(profile, R.id.utrue_name, "张三丰");
        type(profile, R.id.utellPhone, "13900000009");
        tap(profile.getWindow().getDecorView(), "保存");
        assertEquals("保存成功！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Logging in again returns the server's stored record, which proves the save reached the
        // server and not only the form.
        LoginEntity.UserEntity kept = login("123456").data.user;
        assertEquals("张三丰", kept.realName);
        assertEquals("13900000009", kept.mobilePhone);
        // the session keeps them too: the profile reopened and 个人中心 back in front show them
        assertTrue(texts(start(UserMaterialActivity.class, new Intent())).contains("真实姓名|张三丰|手机号码|13900000009|"));
        shown.pause().resume();
        assertTrue(texts(screen).startsWith("个人中心|张三丰|"));
    }

    @Test
    public void chooseAnAvatar() throws IOException {
        // a password whose Base64 holds '+', which a query string would turn into a space
        server.reload(data -> data.replace("\"password\": \"123456\"", "\"password\": \"abc12>\""));
        // The stored login is rewritten with the changed password so the upload sends it; a
        // successful login with it afterwards shows the server took the new value.
        loggedIn();
        UserInfo user = AppApplication.getInstance().getLoginUserInfo();
        user.pwd = "abc12>";
        AppApplication.getInstance().saveLoginUserInfo(user);
        UserMaterialActivity profile = start(UserMaterialActivity.class, new Intent());
        tap(profile.getWindow().getDecorView(), "头像");
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet must offer exactly these three entries, in this order.
        assertEquals("拍照|从相册选择|取消|", texts(shown(sheet)));
        tap(shown(sheet), "拍照");
        // Choosing an entry closes the sheet before the camera is started.
        assertFalse(sheet.isShowing());
        ShadowActivity.IntentForResult camera = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
        // The camera is told to write into a content URI of the app's own provider, passed in the
        // standard 'output' extra.
        Uri photo = camera.intent.getParcelableExtra("output");
        assertEquals("com.galbeno.tenderee_zdj.fileProvider", photo.getAuthority());
        // the photo taken goes to cropping through the same provider
        shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(photo, crop.getData());
        // the cropped picture is uploaded and kept as the user's logo
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        // The upload runs off the main thread, so the test waits until the stub has recorded an
        // uploadLogo request.
        waitUntil(() -> !sent("uploadLogo").isEmpty());
        // The server keeps the picture as a PNG data URL, returned in the user record on login.
        assertTrue(login("abc12>").data.user.logoUrl.startsWith("data:image/png;base64,"));

        tap(profile.getWindow().getDecorView(), "头像");
        tap(shown(sheet), "从相册选择");
        Intent album = shadowOf(profile).getNextStartedActivityForResult().intent;
        // The album entry asks for any image type through ACTION_PICK.
        assertEquals(Intent.ACTION_PICK, album.getAction());
        assertEquals("image/*", album.getType());
    }

    @Test
    public void changeThePassword() {
        openUser();
        tap(screen, "修改密码");
        Activity change = follow(tab);
        // All three fields are filled so the client-side checks pass and the request is sent.
        type(change, R.id.tv_oldpassword, "123456");
        type(change, R.id.tv_newpassword, "abc789");
        type(change, R.id.tv_re_new_password, "abc789");
        tap(change.getWindow().getDecorView(), "确定");
        assertEquals("修改成功", toast());
        assertTrue(change.isFinishing());
        // The app keeps the new password Base64-encoded, as encryptBASE64 produces it.
        assertEquals(Base64Utils.encryptBASE64("abc789"), AppApplication.getInstance().getPasswrod());
        assertTrue(login("abc789").isSuccess());
        // After the change only the new password logs in; the old one gets the server's error
        // text.
        assertEquals("账号或密码错误", login("123456").getMsg());
    }

    @Test
    public void passwordChangesRefused() {
        loggedIn();
        UserRepasswrodActivity change = start(UserRepasswrodActivity.class, new Intent());
        View shown = change.getWindow().getDecorView();
        // With every field empty the screen shows its own message.
        tap(shown, "确定");
        assertEquals("密码不能为空!", toast());
        type(change, R.id.tv_oldpassword, "123456");
        type(change, R.id.tv_newpassword, "abc789");
        // A repeated password that differs from the new one, abc780 against abc789, is caught with
        // a different message.
        type(change, R.id.tv_re_new_password, "abc780");
        tap(shown, "确定");
        assertEquals("两个输入密码不相同!", toast());
        // a wrong old password: the server's answer shows, nothing changes
        type(change, R.id.tv_oldpassword, "000000");
        type(change, R.id.tv_re_new_password, "abc789");
        tap(shown, "确定");
        assertEquals("账号或密码错误", toast());
        assertFalse(change.isFinishing());
        // The saved password is still the Base64 of the old one.
        assertEquals(Base64Utils.encryptBASE64("123456"), AppApplication.getInstance().getPasswrod());
        // the server fails to answer: the failure shows too
        Constants.SERVER_URL = server.baseUrl() + "gone/";
        tap(shown, "确定");
        assertEquals("服务器异常(404)，请稍后重试", toast());
        assertFalse(change.isFinishing());
    }

    @Test
    public void aboutTheApp() {
        openUser();
        tap(screen, "关于我们");
        assertTrue(texts(follow(tab)).startsWith("返回|关于我们|招标采购|"));
    }

    /** Picks the entry at this position in the dialog's role or organisation list. */
    private static void choose(Dialog dialog, int label, int position) {
        // Clicking the label opens a popup window whose ListView holds the choices; the
        // application's latest popup is the one just opened.
        dialog.findViewById(label).performClick();
        find(shadowOf(AppApplication.getInstance()).getLatestPopupWindow().getContentView(), ListView.class)
                .performItemClick(null, position, position);
    }

    @Test
    public void switchRoleAndOrganisationOnTheChosenCategory() {
        // The tab activity is created here, before openUser, so the 计划管理 category can be chosen
        // first; openUser then reuses this activity.
        tab = tabs();
        WaitFragment wait = fragment(tab.getSupportFragmentManager(), WaitFragment.class, null);
        TabLayout strip = wait.getView().findViewById(R.id.mTablayout);
        tap(strip, "计划管理(8)");
        openUser();
        tap(screen, "切换角色/机构");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Role position 1; the dialog text confirms the organisation stayed the same.
        choose(dialog, R.id.tv_value, 1);
        assertTrue(texts(shown(dialog)).contains("角色|计划审核员|单位|示例集团|"));
        tap(shown(dialog), "登录");
        // Confirming restarts TabActivity, yet the checks below read the views already held, so
        // those views must be refreshed as well.
        assertEquals(TabActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
        assertTrue(texts(screen).contains("示例集团  计划审核员|"));
        // Counts now come from the new role, and the strip stays on index 1, the category chosen
        // before the switch.
        assertEquals("项目管理(0)|计划管理(1)|专家管理(0)|供应商管理(0)|专项任务(0)|", texts(strip));
        assertEquals(1, strip.getSelectedTabPosition());
        assertTrue(texts(fragment(wait.getChildFragmentManager(), Waitbasefragment.class, "plan").getView())
                .startsWith("设备汇总计划审批|待处理|HZ-2024-101|"));

        // the tabs reload for the organisation chosen, not the one before
        tap(screen, "切换角色/机构");
        dialog = ShadowDialog.getLatestDialog();
        // Role 0 and organisation 1 are picked together; the counts must follow the second
        // organisation, giving 项目管理(1) and 计划管理(0).
        choose(dialog, R.id.tv_value, 0);
        choose(dialog, R.id.tv_value2, 1);
        tap(shown(dialog), "登录");
        assertTrue(texts(screen).contains("示例电力  采购审核员|"));
        assertEquals("项目管理(1)|计划管理(0)|专家管理(0)|供应商管理(0)|专项任务(0)|", texts(strip));
        // The selection is kept on index 1 even though that category is now empty.
        assertEquals(1, strip.getSelectedTabPosition());
    }

    @Test
    public void checkForAnUpdateOnDemand() throws IOException {
        // the user said 不再提醒 to this version before: the automatic check keeps quiet
        PreferencesUtils.putBoolean(AppApplication.getInstance(), "preferences_is_update_21", false);
        openUser();
        // No dialog at all appears, since the preference for version 21 is false.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        tap(screen, "检查更新");
        Dialog update = ShadowAlertDialog.getLatestAlertDialog();
        // The manual check ignores that preference and shows the offer with its 取消 and 马上升级
        // buttons.
        assertEquals("发现新版本：修复若干问题|发现新版本：修复若干问题|取消|马上升级|", texts(shown(update)));
        update.dismiss();

        // Lowering the served newVersion from 21 to 20 turns the result into the up-to-date toast.
        server.reload(data -> data.replace("\"newVersion\": \"21\"", "\"newVersion\": \"20\""));
        tap(screen, "检查更新");
        assertEquals("当前已是最新版本!", toast());
    }

    @Test
    public void logOut() {
        openUser();
        tap(screen, "退出登录");
        android.app.AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确定要退出登录吗", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the pending logout work finish before the started activity and the session are
        // read.
        settle();
        assertEquals(LoginActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tab.isFinishing());
        // The session is cleared: no login flag and no user name.
        assertFalse(AppApplication.getInstance().isLogin());
        assertNull(AppApplication.getInstance().getUserName());
    }
}
