/*
 * Personal center screen: it shows the logged-in user's name, the short name of the current
 * department and the role name, and routes its menu rows to profile, password, about,
 * role/organization switch, update check and logout. The header is redrawn from AppApplication's
 * current login state on first data load, on every resume, and whenever a UserChangeEvent arrives
 * over EventBus. The fragment subscribes to those events in initData and unsubscribes in
 * onDestroy. Logout goes through a confirm dialog and a server call, then clears the local
 * session, starts the login screen and finishes the hosting activity.
 */
package com.galbeno.tenderee_zdj.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.BaseFragment;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.engine.http.RxHelper;
import com.galbeno.tenderee_zdj.engine.http.RxSubscriber;
import com.galbeno.tenderee_zdj.entity.LoginEntity;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.UserInfo;
import com.galbeno.tenderee_zdj.event.UserChangeEvent;
import com.galbeno.tenderee_zdj.ui.LoginActivity;
import com.galbeno.tenderee_zdj.ui.TabActivity;
import com.galbeno.tenderee_zdj.ui.UserAboutActivity;
import com.galbeno.tenderee_zdj.ui.UserMaterialActivity;
import com.galbeno.tenderee_zdj.ui.UserRepasswrodActivity;
import com.galbeno.tenderee_zdj.ui.dialog.LoginSelectDialog;
import com.galbeno.tenderee_zdj.utils.GsonUtils;
import com.galbeno.tenderee_zdj.utils.PreferencesUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心: 用户名、机构和角色,个人资料、修改密码、切换角色/机构、检查更新、关于我们、退出登录
 */
public class UserFragment extends BaseFragment {

    private TextView mUserName;
    private TextView mUserRole;

    public static UserFragment getInstance() {
        return new UserFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    public void initView(View view) {
        // showUser writes into these two fields, so it depends on initView having run first.
        mUserName = view.findViewById(R.id.mUserName);
        mUserRole = view.findViewById(R.id.mUserRole);
        view.findViewById(R.id.mUserMaterial).setOnClickListener(v -> startActivity(new Intent(getActivity(), UserMaterialActivity.class)));
        view.findViewById(R.id.mUserPassword).setOnClickListener(v -> startActivity(new Intent(getActivity(), UserRepasswrodActivity.class)));
        view.findViewById(R.id.mUserAbout).setOnClickListener(v -> startActivity(new Intent(getActivity(), UserAboutActivity.class)));
        view.findViewById(R.id.mUserSwitch).setOnClickListener(v -> switchUser());
        view.findViewById(R.id.mUserUpdate).setOnClickListener(v -> checkVersion());
        view.findViewById(R.id.mUserLogout).setOnClickListener(v -> loginOut());
    }

    @Override
    public void initData() {
        // initData runs again when the view is rebuilt, so register only once
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        showUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 个人资料 may have changed the name
        showUser();
    }

    private void showUser() {
        UserInfo userInfo = AppApplication.getInstance().getLoginUserInfo();
        // Example: a realName of "" and a username of "user01" shows "user01"; TextUtils.isEmpty
        // treats a null realName the same way.
        mUserName.setText(TextUtils.isEmpty(userInfo.realName) ? userInfo.username : userInfo.realName);
        // 机构和角色之间两个空格
        mUserRole.setText(AppApplication.getInstance().getDepart().shortName + "  " + AppApplication.getInstance().getRole().roleName);
    }

    /**
     * 账号切换成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserChange(UserChangeEvent event) {
        // ThreadMode.MAIN delivers this on the main thread, so the TextViews can be set directly
        // whichever thread posted the event.
        showUser();
    }

    /**
     * 切换角色/机构: the lists stored at login and the session's credentials
     */
    @SuppressWarnings("unchecked")
    private void switchUser() {
        // A missing key yields null, which is passed to Gson as is.
        String strOrgs = PreferencesUtils.getString(getActivity(), "preferences_org_list");
        String strRoles = PreferencesUtils.getString(getActivity(), "preferences_rule_list");
        // The TypeToken carries the generic element type, so Gson builds OrgEntity objects rather
        // than untyped maps.
        List<LoginEntity.OrgEntity> orgs = (List<LoginEntity.OrgEntity>) GsonUtils.deserialiFromJson(strOrgs,
                new TypeToken<List<LoginEntity.OrgEntity>>() {
                }.getType());
        List<LoginEntity.RoleEntity> roles = (List<LoginEntity.RoleEntity>) GsonUtils.deserialiFromJson(strRoles,
                new TypeToken<List<LoginEntity.RoleEntity>>() {
                }.getType());
        // The dialog receives the stored user name and password together with both lists. The
        // header changes only through onUserChange or the next onResume, not through this call.
        new LoginSelectDialog(getActivity(), AppApplication.getInstance().getUserName(),
                AppApplication.getInstance().getPasswrod(), roles, orgs).show();
    }

    /**
     * 检查更新: isAutoNotify false, so "当前已是最新版本!" is shown when there is nothing new
     */
    private void checkVersion() {
        ((TabActivity) getActivity()).checkVersion(false);
    }

    /**
     * 注销
     */
    private void loginOut() {
        // Only the positive button leads to logout; the negative button has a null listener, which
        // just dismisses the dialog.
        new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("您确定要退出登录吗")
                .setPositiveButton("确定", (dialog, which) -> logout())
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Tells the server first; the local session is cleared whatever it answers.
     */
    private void logout() {
        // The request carries the stored user name, password and role id, plus the push token
        // saved under preferences_huawei_token, all read at the moment of the call.
        AppApplication app = AppApplication.getInstance();
        APIWrapper.getAPIService()
                .pLogout(app.getUserName(), app.getPasswrod(), app.getRoleId(),
                        PreferencesUtils.getString(getActivity(), "preferences_huawei_token"))
                .compose(new RxHelper<Response>(getString(R.string.loading)).io_main_fragment(this))
                .subscribe(new RxSubscriber<Response>(getActivity()) {
                    @Override
                    public void _onNext(Response response) {
                        // The reply's content is not inspected; any delivered response leads to
                        // toLogin.
                        toLogin();
                    }

                    @Override
                    public void _onError(String message) {
                        toLogin();
                    }
                });
    }

    private void toLogin() {
        // 清除该用户的登录状态
        AppApplication.getInstance().cleanLoginInfo();
        startActivity(new Intent(getActivity(), LoginActivity.class));
        // Finishing the hosting activity after starting LoginActivity keeps the back button from
        // returning to the logged-out screens.
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters at fragment destruction, matching the single registration made in initData.
        EventBus.getDefault().unregister(this);
    }
}
