/*
 * Lets the user pick a role and an organization from lists passed to the constructor, then
 * switches the account to that role through the API. Two pickers drive the same selection: each
 * text label opens a SpinerPopWindow, and each Spinner has its own listener. Both write
 * mCurrentRole and mOrg, so whichever was used last decides what is sent. On a successful switch,
 * the new role and organization are stored in AppApplication, the push and analytics identity is
 * reset, a UserChangeEvent is posted, TabActivity is started, and the dialog closes.
 */
package com.galbeno.tenderee_zdj.ui.dialog;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.engine.http.RxHelper;
import com.galbeno.tenderee_zdj.engine.http.RxSubscriber;
import com.galbeno.tenderee_zdj.entity.LoginEntity;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.event.UserChangeEvent;
import com.galbeno.tenderee_zdj.ui.TabActivity;
import com.galbeno.tenderee_zdj.utils.DisplayUtil;
import com.galbeno.tenderee_zdj.utils.Logger;
import com.galbeno.tenderee_zdj.utils.PreferencesUtils;
import com.galbeno.tenderee_zdj.utils.ToastUtil;
import com.galbeno.tenderee_zdj.widget.SpinerPopWindow;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoginSelectDialog extends AlertDialog implements View.OnClickListener {
    private Context mContext;
    private OnOkClickListener mListener;
    private TextView tvValue, tvValue2;
    private Button mLogin;
    private Spinner spinner2, spinner3;
    /**
     * Role names in the same order as mList, so a popup position is also an index into mList.
     */
    private List<String> list; // 数据源
    private List<String> list2; // 数据源
    private ArrayAdapter<String> arr_adapter2, arr_adapter3;
   private SpinerPopWindow<String> mSpinerPopWindow;
    private SpinerPopWindow<String> mSpinerPopWindow2;
    /**
     * Role entries from the constructor; must be non-null by onCreate, because initView and
     * initSpinner loop over it.
     */
    private List<LoginEntity.RoleEntity> mList;
    private List<LoginEntity.OrgEntity> orgList;
    /**
     * Role whose id switchRoles sends; while it stays null, the login button does nothing.
     */
    private LoginEntity.RoleEntity mCurrentRole;
    private LoginEntity.OrgEntity mOrg;
    /**
     * Only the five-argument constructor sets these; the other constructors leave them null.
     */
    private String userName, password;
    /**
     * Both popups share this listener; only one is open at a time, so closing either resets the
     * arrows on both labels.
     */
    private PopupWindow.OnDismissListener dismissListener2=new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            setTextImage(tvValue, R.drawable.icon_down);
            setTextImage(tvValue2, R.drawable.icon_down);
        }
    };
    private AdapterView.OnItemClickListener itemClickListener=new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, final View view, int position,
                                long id) {
            // Works because list was built from mList in the same order: position 2 in the popup
            // is mList.get(2).
            mSpinerPopWindow.dismiss();
            tvValue.setText(list.get(position));
            mCurrentRole = mList.get(position);
        }

    }; private AdapterView.OnItemClickListener itemClickListener2=new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, final View view, int position,
                                long id) {
            // list2 and orgList share indexes in the same way, so the clicked label and mOrg
            // always match.
            mSpinerPopWindow2.dismiss();
            tvValue2.setText(list2.get(position));
            mOrg = orgList.get(position);
        }

    };
    public LoginSelectDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    /**
     * The msg argument is not stored; the credentials stay null, so a role switch started from
     * here sends null username and password.
     */
    public LoginSelectDialog(Context context, String msg,
                             List<LoginEntity.RoleEntity> list, List<LoginEntity.OrgEntity> list2) {
        this(context, R.style.LoginDialogStyle);
        this.mContext = context;
        this.mList = list;
        this.orgList = list2;
    }

    public LoginSelectDialog(Context context, String username, String password,  List<LoginEntity.RoleEntity> list, List<LoginEntity.OrgEntity> list2) {
        this(context, R.style.LoginDialogStyle);
        this.mContext = context;
        this.userName = username;
        this.password = password;
        this.mList = list;
        this.orgList = list2;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_select);
        tvValue = (TextView) findViewById(R.id.tv_value);
        tvValue.setOnClickListener(this);
        tvValue2 = (TextView) findViewById(R.id.tv_value2);
        tvValue2.setOnClickListener(this);
        spinner2 = (Spinner) findViewById(R.id.roleSpinner);
        spinner3 = (Spinner) findViewById(R.id.departmentSpinner);
        mLogin = (Button) findViewById(R.id.mLogin);

        // Reaches the Spinner's private popup by reflection to cap roleSpinner's drop-down at
        // 150dp. Any failure, such as a missing field or a different popup type, is swallowed and
        // the default height stays.
        try {
            Field popup = Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);
            // Get private mPopup member variable and try cast to ListPopupWindow
            android.widget.ListPopupWindow popupWindow = (android.widget.ListPopupWindow) popup.get(spinner2);
            popupWindow.setHeight(DisplayUtil.dip2px(mContext, 150));
        } catch (NoClassDefFoundError e) {
        } catch (ClassCastException e) {
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // 设置窗口大小及位置
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // Integer division happens first: for 1920 pixels the height is 640*2 = 1280, and for 1000
        // pixels it is 333*2 = 666.
        int height = mContext.getResources().getDisplayMetrics().heightPixels / 3*2; // 高度设置为屏幕的2/3
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
        getWindow().setAttributes(lp);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // initView must run before the defaults below, because it builds the popups that the
        // labels open.
        initView();
        // Defaults to the first role and organization, so tapping login without choosing still
        // sends a valid id. Only the organization label is given text here.
        if (null != mList && mList.size() > 0) {
            mCurrentRole = mList.get(0);
        }
        if (null != orgList && orgList.size() > 0) {
            mOrg = orgList.get(0);
            tvValue2.setText(mOrg.shortName);
        }
        // Setting the adapters can make the Spinners report position 0, which reselects the same
        // first entries.
        initSpinner();
    }

    public void setClick(OnOkClickListener listener) {
        mListener = listener;
    }

    /**
     * Builds the label text lists and both popups; a null mList or orgList throws here.
     */
    public void initView() {
        mLogin.setOnClickListener(v -> {
            if (null != mCurrentRole) {
                switchRoles();
            }
        });
        list = new LinkedList<>();
        for (LoginEntity.RoleEntity entity : mList) {
            list.add(entity.roleName);
        }
        mSpinerPopWindow = new SpinerPopWindow<>(getContext(), list, itemClickListener);
        mSpinerPopWindow.setOnDismissListener(dismissListener2);

        list2 = new LinkedList<>();
        for (LoginEntity.OrgEntity entity : orgList) {
            list2.add(entity.shortName);
        }
        mSpinerPopWindow2 = new SpinerPopWindow<>(getContext(), list2, itemClickListener2);
        mSpinerPopWindow2.setOnDismissListener(dismissListener2);
    }
    //切换角色
    public void switchRoles() {
        // The result is delivered on the main thread and tied to the host's lifecycle through
        // io_main. That helper needs mContext to be an RxAppCompatActivity; any other Context
        // fails the cast.
        APIWrapper.getAPIService()
                .switchRoles(userName, password,mCurrentRole.id,
                        PreferencesUtils.getString(mContext, "preferences_huawei_token"),
                        PreferencesUtils.getString(getContext(),"phone_maker"))
                .compose(new RxHelper<Response>(getContext().getString(R.string.loading)).
                        io_main((RxAppCompatActivity) mContext))
                .subscribe(new RxSubscriber<Response>(mContext) {
                    @Override
                    public void _onNext(Response response) {

                        // Only a success flag counts; on failure the server message is shown and
                        // the dialog stays open so the user can pick again.
                        if (response.isSuccess()) {
                            // The role is stored before the event below is posted, so subscribers
                            // read the new role.
                            AppApplication.getInstance().setRoleInfo(mCurrentRole.roleName, mCurrentRole.id, mCurrentRole.alias);
                            NotificationManager notificationManager = (NotificationManager) LoginSelectDialog.this.mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                            notificationManager.cancelAll();
                            JPushInterface.resumePush(LoginSelectDialog.this.mContext);
                            JPushInterface.setAlias(LoginSelectDialog.this.mContext, 1001, mCurrentRole.alias);
                            MobclickAgent.onProfileSignIn(mCurrentRole.alias);
                            Logger.gLog().e("设置别名:" + mCurrentRole.alias);
                            if (null != mOrg) {
                                // Organization info is updated only when one was chosen; with an
                                // empty orgList, the previous organization stays stored.
                                AppApplication.getInstance().setOrgInfo(mOrg.shortName, mOrg.id);
                            }
                            // Sent after both AppApplication updates, so any listener that reloads
                            // sees the new role and organization.
                            EventBus.getDefault().post(new UserChangeEvent());
                            Intent intent = new Intent(LoginSelectDialog.this.mContext, TabActivity.class);
                            LoginSelectDialog.this.mContext.startActivity(intent);
                            if (null != mListener) {
                                mListener.onClick();
                            }
                            // Runs after the activity start and the callback, so the listener
                            // fires while the dialog is still showing.
                            LoginSelectDialog.this.dismiss();
                        } else {
                            ToastUtil.show(LoginSelectDialog.this.getContext(), response.getMsg());
                        }
                    }

                    @Override
                    public void _onError(String error) {
                        ToastUtil.show(LoginSelectDialog.this.mContext, error);
                    }
                });
    }

    private void initSpinner() {

        List<String> data_list = new LinkedList<>();

        // Same order as mList, so a Spinner position maps straight back to a role entry.
        for (LoginEntity.RoleEntity entity : mList) {
            data_list.add(entity.roleName);
        }
        arr_adapter2 = new ArrayAdapter<String>(mContext, R.layout.spinner, data_list);
        arr_adapter2.setDropDownViewResource(R.layout.item_spinner);

        List<String> data_list2 = new LinkedList<>();

        for (LoginEntity.OrgEntity entity : orgList) {
            data_list2.add(entity.shortName);
        }
        arr_adapter3 = new ArrayAdapter<String>(mContext, R.layout.spinner, data_list2);
        arr_adapter3.setDropDownViewResource(R.layout.item_spinner);
        spinner2.setAdapter(arr_adapter2);
        spinner3.setAdapter(arr_adapter3);
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Overwrites any choice made through the popup; the last picker used wins.
                mCurrentRole = mList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
               mOrg = orgList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    /**
     * Each popup is sized to its label's current width and dropped below it, and the arrow flips
     * up; the shared dismiss listener flips it back down.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_value:
                mSpinerPopWindow.setWidth(tvValue.getWidth());
                mSpinerPopWindow.showAsDropDown(tvValue);
                setTextImage(tvValue, R.drawable.icon_up);
                break;
            case R.id.tv_value2:
                mSpinerPopWindow2.setWidth(tvValue2.getWidth());
                mSpinerPopWindow2.showAsDropDown(tvValue2);
                setTextImage(tvValue2, R.drawable.icon_up);
                break;
            default:
                break;
        }
    }

    /**
     * 改变默认选项的箭头图标
     */
    private void setTextImage(TextView tv, int id) {
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
        // first; with empty bounds the arrow would not show.
        Drawable drawable = getContext().getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Called once after a successful role switch, just before the dialog dismisses itself.
     */
    public interface OnOkClickListener {
        public void onClick();
    }
}
