/*
 * Keeps the signed-in session: the user, the chosen organization and the role. Each is stored as
 * JSON in preferences and cached in a field that load fills on first use. Getters never return
 * null objects; when nothing is stored they cache a fresh empty instance. saveLoginUserInfo and
 * the setters write both cache and preferences, cleanLoginInfo wipes the stored session and then
 * the cache, and clearMemoryInfo drops only the cache so the next getter rereads preferences.
 * Other code reaches it through the static instance set in onCreate.
 */
package com.galbeno.tenderee_zdj;

import android.app.Application;

import com.galbeno.tenderee_zdj.entity.LoginEntity;
import com.galbeno.tenderee_zdj.entity.UserInfo;
import com.galbeno.tenderee_zdj.utils.Base64Utils;
import com.galbeno.tenderee_zdj.utils.GsonUtils;
import com.galbeno.tenderee_zdj.utils.PreferencesUtils;
import com.lzy.okhttputils.OkHttpUtils;

/**
 * 全局Application，保存登录会话（用户、所选机构和角色）。会话存在SharedPreferences中，重启后仍然有效；
 * 内存中的副本在第一次使用时从SharedPreferences读出。
 */
public class AppApplication extends Application {
    private static final String KEY_LOGIN = "preferences_is_login";
    private static final String KEY_USER = "preferences_login_user";
    private static final String KEY_DEPART = "preferences_depart";
    private static final String KEY_ROLE = "preferences_role";

    /**
     * Assigned in onCreate, so getInstance returns null until the Application has been created.
     */
    private static AppApplication instance;

    private UserInfo mUser;
    private LoginEntity.OrgEntity mDepart;
    private LoginEntity.RoleEntity mRole;

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // OkHttpUtils is initialised once here with the application context, before any activity
        // runs.
        OkHttpUtils.init(this);
    }

    public boolean isLogin() {
        // Read from preferences on every call rather than cached, so it reflects cleanLoginInfo at
        // once.
        return PreferencesUtils.getBoolean(this, KEY_LOGIN, false);
    }

    public UserInfo getLoginUserInfo() {
        if (mUser == null) {
            mUser = load(KEY_USER, UserInfo.class);
            // An empty UserInfo is cached when nothing is stored, so getUserName and getPasswrod
            // read its fields instead of failing on null; it stays cached until clearMemoryInfo.
            if (mUser == null) mUser = new UserInfo();
        }
        return mUser;
    }

    public String getUserName() {
        return getLoginUserInfo().username;
    }

    /** 服务器要求的密码形式：明文的Base64 */
    public String getPasswrod() {
        return Base64Utils.encryptBASE64(getLoginUserInfo().pwd);
    }

    public LoginEntity.OrgEntity getDepart() {
        if (mDepart == null) {
            mDepart = load(KEY_DEPART, LoginEntity.OrgEntity.class);
            if (mDepart == null) mDepart = new LoginEntity.OrgEntity();
        }
        return mDepart;
    }

    public LoginEntity.RoleEntity getRole() {
        if (mRole == null) {
            mRole = load(KEY_ROLE, LoginEntity.RoleEntity.class);
            if (mRole == null) mRole = new LoginEntity.RoleEntity();
        }
        return mRole;
    }

    public String getDepartId() {
        return getDepart().id;
    }

    public String getRoleId() {
        return getRole().id;
    }

    public void setDepartInfo(String shortName, String id) {
        LoginEntity.OrgEntity org = new LoginEntity.OrgEntity();
        org.shortName = shortName;
        org.id = id;
        mDepart = org;
        PreferencesUtils.putString(this, KEY_DEPART, GsonUtils.serializToStr(org));
    }

    public void setOrgInfo(String shortName, String id) {
        // Same storage as setDepartInfo: organization and department share the one preference key.
        setDepartInfo(shortName, id);
    }

    public void setRoleInfo(String roleName, String id, String alias) {
        LoginEntity.RoleEntity role = new LoginEntity.RoleEntity();
        role.roleName = roleName;
        role.id = id;
        role.alias = alias;
        mRole = role;
        PreferencesUtils.putString(this, KEY_ROLE, GsonUtils.serializToStr(role));
    }

    /** 保存登录信息；LoginActivity 用 preferences_user_name / preferences_user_pwd2（明文）回填输入框 */
    public void saveLoginUserInfo(UserInfo user) {
        mUser = user;
        PreferencesUtils.putString(this, KEY_USER, GsonUtils.serializToStr(user));
        PreferencesUtils.putString(this, "preferences_user_name", user.username);
        PreferencesUtils.putString(this, "preferences_user_pwd2", user.pwd);
        // The login flag is written last, after the user JSON and the login-screen fields.
        PreferencesUtils.putBoolean(this, KEY_LOGIN, true);
    }

    /** 注销：清除登录状态，保留用户名；未勾选记住密码时也清除密码 */
    public void cleanLoginInfo() {
        PreferencesUtils.putBoolean(this, KEY_LOGIN, false);
        PreferencesUtils.putString(this, KEY_USER, null);
        PreferencesUtils.putString(this, KEY_DEPART, null);
        PreferencesUtils.putString(this, KEY_ROLE, null);
        // When the remember-password option is on, the plaintext password survives logout so the
        // login screen can refill it; the username is never cleared here.
        if (!PreferencesUtils.getBoolean(this, "preferences_pwd_checked_reLogin", false)) {
            PreferencesUtils.putString(this, "preferences_user_pwd2", null);
        }
        // Clearing the cache after the preferences makes each getter reload, which now yields a
        // fresh empty object.
        clearMemoryInfo();
    }

    /** 只清内存中的副本，下次使用时重新从SharedPreferences读出 */
    public void clearMemoryInfo() {
        mUser = null;
        mDepart = null;
        mRole = null;
    }

    private <T> T load(String key, Class<T> cls) {
        String json = PreferencesUtils.getString(this, key);
        // A null string yields null so that callers can substitute an empty object.
        return json == null ? null : GsonUtils.fromJson(json, cls);
    }
}
