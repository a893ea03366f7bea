/*
 * Handles account login. initView stores a handset type in preferences, based on the device brand
 * and EMUI version. It then restores the saved username, and also the saved password if the
 * remember flag was stored. A click on the login button checks the network and the inputs, then
 * sends the Base64-encoded password with the IMEI and system version. A successful reply fills
 * mUser and, when organisations and roles come back, opens a LoginSelectDialog; mUser is saved to
 * AppApplication and the screen closed only after that dialog reports a choice through onClick().
 */
package com.galbeno.tenderee_zdj.ui;

import android.os.Build;
import android.view.View;
import android.widget.CheckBox;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.BaseActivity;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.engine.http.RxHelper;
import com.galbeno.tenderee_zdj.engine.http.RxSubscriber;
import com.galbeno.tenderee_zdj.entity.LoginEntity;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.UserInfo;
import com.galbeno.tenderee_zdj.ui.dialog.LoginSelectDialog;
import com.galbeno.tenderee_zdj.utils.Base64Utils;
import com.galbeno.tenderee_zdj.utils.CommonUtils;
import com.galbeno.tenderee_zdj.utils.GsonUtils;
import com.galbeno.tenderee_zdj.utils.Logger;
import com.galbeno.tenderee_zdj.utils.NetUtil;
import com.galbeno.tenderee_zdj.utils.PreferencesUtils;
import com.galbeno.tenderee_zdj.utils.ToastUtil;
import com.galbeno.tenderee_zdj.widget.ClearEditText;
import com.galbeno.tenderee_zdj.widget.CustomPasswordEditText;

import java.lang.reflect.Method;

public class LoginActivity extends BaseActivity implements LoginSelectDialog.OnOkClickListener {
    ClearEditText phone_editor;
    CustomPasswordEditText verify_editor;
    private View login_by_code;
    /**
     * Built in the login callback and read by onClick(). It stays null until a successful response
     * arrives.
     */
    private UserInfo mUser; // 用户信息
    /**
     * Copied from the editors when a login starts. mPassword keeps the typed text, which goes into
     * mUser.pwd, while the dialog receives its Base64 form.
     */
    private String mUserName = ""; // 用户名
    private String mPassword = ""; // 密码
    private View mForgotPwd;
    private CheckBox mRemberPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    public void initView() {
        // Only the HUAWEI or HONOR brands can be stored as "HUAWEI". Every other brand is stored
        // as "Xiaomi".
        if ("HUAWEI".equals(Build.BRAND) || "HONOR".equals(Build.BRAND)) {
            String EMUI = getEMUI();
            // The EMUI value is split on underscores. Only a value with exactly two parts, whose
            // second part has at least three characters, is examined further.
            String[] wz = EMUI.split("_");
            //归位判断
            if (wz.length == 2 && wz[1].length() >= 3) {
                // The first two characters of the second part are parsed, and their integer part
                // is compared with 4.1, so only values of 5 or more give "HUAWEI". For example,
                // "10.0.0" gives "10", and 10 > 4.1 stores HUAWEI; "4.1.0" gives "4.", whose
                // integer part 4 stores Xiaomi.
                Double data = new Double(wz[1].substring(0, 2));
                if (data.intValue() > 4.1) {
                    PreferencesUtils.putString(this, "phone_maker", "HUAWEI");
                } else {
                    PreferencesUtils.putString(this, "phone_maker", "Xiaomi");
                }
            } else {
                //判断出错，还是按照小米来处理吧
                PreferencesUtils.putString(this, "phone_maker", "Xiaomi");
            }
        } else {
            PreferencesUtils.putString(this, "phone_maker", "Xiaomi");
        }
        mTitleBar.getLeftButton().setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);

        verify_editor = (CustomPasswordEditText) findView(R.id.psw_editor);
        login_by_code = findView(R.id.login_by_code);
        phone_editor = (ClearEditText) findView(R.id.account_editor);
        mRemberPwd = (CheckBox) findView(R.id.mRemberPwd);
        mForgotPwd = findView(R.id.mForgotPwd);
        login_by_code.setOnClickListener(this);
        mForgotPwd.setOnClickListener(this);

        // The stored password is restored only when the remember flag is true. Focus then moves to
        // the password field, with the cursor placed at its end.
        boolean pwdChecked = PreferencesUtils.getBoolean(this, "preferences_pwd_checked_reLogin", false);
        String username = PreferencesUtils.getString(this, "preferences_user_name");
        phone_editor.setText(username);
        if (pwdChecked) {
            String password = PreferencesUtils.getString(this, "preferences_user_pwd2", "");
            verify_editor.requestFocus();
            verify_editor.setText(password);
            verify_editor.setSelection(password.length());
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_by_code:
                // prepareForLoginByCode returns true to block the request, so the login runs only
                // when it returns false.
                boolean lock = prepareForLoginByCode();
                if (!lock) {
                    handleLoginByCode();
                }
                break;
            case R.id.mForgotPwd: //忘记密码
                gotoActivity(ForgetPwdActivity.class);
                break;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void initData() {

    }

    //验证码登陆处理
    private void handleLoginByCode() {
        hideKeyboard(phone_editor);
        hideKeyboard(verify_editor);
        mUserName = phone_editor.getText().toString();
        mPassword = verify_editor.getText().toString();
        //对密码进行Base64编码
        String password = Base64Utils.encryptBASE64(mPassword);
        String IMEI = CommonUtils.getIMEI(this);
        loginByCode(mUserName, password, IMEI);
    }


    private void loginByCode(final String username, String password, String imei) {
        // The system version is sent as "Android " followed by the release string, for example
        // "Android 9".
        String sys_version = "Android " + Build.VERSION.RELEASE;
        String Ue_version = "UE3.3.1";
        Logger.gLog().e(sys_version + "   " + Ue_version);
        APIWrapper.getAPIService().login(username, password, imei, sys_version, Ue_version)
                .compose(new RxHelper<Response<LoginEntity>>(getString(R.string.loading)).io_main(this))
                .subscribe(new RxSubscriber<Response<LoginEntity>>(this) {
                    @Override
                    public void _onNext(final Response<LoginEntity> response) {
                        if (response.isSuccess()) {
                            mUser = new UserInfo();

                            // The remember flag is rewritten from the checkbox on every successful
                            // login, so unticking it stops the password from being restored next
                            // time.
                            if (mRemberPwd.isChecked()) {
                                PreferencesUtils.putBoolean(LoginActivity.this, "preferences_pwd_checked_reLogin", true);
                            } else {
                                PreferencesUtils.putBoolean(LoginActivity.this, "preferences_pwd_checked_reLogin", false);
                            }
                            mUser.pwd = mPassword;
                            mUser.username = username;
                            mUser.logo = response.data.user.logoUrl;
                            mUser.email = response.data.user.email;
                            mUser.mobilePhone = response.data.user.mobilePhone;
                            mUser.realName = response.data.user.realName;
                            // 只选择一个组织机构
                            if (response.data.orgList != null && response.data.orgList.size() > 0) {
                                LoginEntity.OrgEntity orgEntity = response.data.orgList.get(0);
                                AppApplication.getInstance().setDepartInfo(orgEntity.shortName, orgEntity.id);
                                String orgListJson = GsonUtils.serializToStr(response.data.orgList);
                                String roleListJson = GsonUtils.serializToStr(response.data.roleList);
                                PreferencesUtils.putString(LoginActivity.this, "preferences_org_list", orgListJson);
                                PreferencesUtils.putString(LoginActivity.this, "preferences_rule_list", roleListJson);
                                // When there are no organisations or the role list is null, no
                                // dialog opens and mUser is never saved, so the screen stays open.
                                if (response.data.roleList != null) {
                                    LoginSelectDialog dialog = new LoginSelectDialog(LoginActivity
                                            .this, mUserName, Base64Utils.encryptBASE64(mPassword), response.data.roleList, response.data.orgList);
                                    dialog.setClick(LoginActivity.this);
                                    dialog.show();
                                }
                            }
                        } else {
                            ToastUtil.show(LoginActivity.this, response.getMsg());
                        }
                    }

                    @Override
                    public void _onError(String message) {
                        // Any error reported to the subscriber is shown as a toast with its
                        // message.
                        ToastUtil.show(LoginActivity.this, message);
                    }
                });
    }

    /**
     * 登陆前校验输入
     *
     * @return true 表示不能登陆
     */
    private boolean prepareForLoginByCode() {
        // The checks run in this order: network, username, password. The first one that fails
        // shows its message, focuses its field where there is one, and stops.
        if (!NetUtil.isNetConnected(this)) {
            ToastUtil.show(this, R.string.unavailable_network);
            return true;
        }
        if (phone_editor.getText().length() == 0) {
            phone_editor.setError(getString(R.string.please_input_phone));
            phone_editor.requestFocus();
            return true;
        }
        if (verify_editor.getText().length() == 0) {
            verify_editor.setError(getString(R.string.please_empty_verify));
            verify_editor.requestFocus();
            return true;
        }
        return false;
    }

    @Override
    public void onClick() {//选择机构成功选择
        // Called by LoginSelectDialog after a choice is made. mUser is saved only if it was set,
        // and the activity finishes either way.
        if (mUser != null) {
            AppApplication.getInstance().saveLoginUserInfo(mUser);
        }
        finish();
    }

    // 获取emui版本号
    public static String getEMUI() {
        // Reads the ro.build.version.emui system property by reflection on
        // android.os.SystemProperties. Any exception is printed, and null is returned.
        String emui = null;
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method method = systemPropertiesClass.getDeclaredMethod("get", String.class);
            Object object = method.invoke(systemPropertiesClass, "ro.build.version.emui");
            emui = (String) object;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return emui;
    }
}
