/*
 * Changes the password. Clicking the uRPassword button runs rePassword, which encodes the old
 * password and the retyped new one with Base64Utils.encryptBASE64. If isInputTrue passes, it calls
 * changePassword with the stored user name. On success it toasts the server message, saves the
 * retyped new password into the cached login info and finishes the activity; failures are toasted
 * through RxSubscriber's _onError.
 */
package com.galbeno.tenderee_zdj.ui;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.BaseActivity;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.engine.http.RxSubscriber;
import com.galbeno.tenderee_zdj.entity.BaseUserInfoEntity;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.UserInfo;
import com.galbeno.tenderee_zdj.utils.Base64Utils;
import com.galbeno.tenderee_zdj.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserRepasswrodActivity extends BaseActivity {
    private EditText tvOldPassword, tvNewPassword, tvReNewPassword;
    private Button uRPassword;

    public UserRepasswrodActivity() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_repassword_layout;
    }

    @Override
    public void initView() {
        this.uRPassword = this.findViewById(R.id.uRPassword);
        this.tvOldPassword = this.findViewById(R.id.tv_oldpassword);
        this.tvNewPassword = this.findViewById(R.id.tv_newpassword);
        this.tvReNewPassword = this.findViewById(R.id.tv_re_new_password);
        this.uRPassword.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    public void onClick(View v) {
        if (v.getId() == R.id.uRPassword) {
            this.rePassword();
        }
    }

    private void rePassword() {
        try{
            String oldPassword = this.tvOldPassword.getText().toString();
            String newPassword = this.tvNewPassword.getText().toString();
            String reNewpassword = this.tvReNewPassword.getText().toString();
            // Encoding happens before validation; the new value comes from the confirmation field,
            // which isInputTrue requires to equal the new-password field.
            final String oldDecodedPassword= Base64Utils.encryptBASE64(oldPassword);
            String newDecodedPassword=Base64Utils.encryptBASE64(reNewpassword);

            boolean trueData = this.isInputTrue();
            // When validation fails no request is sent; isInputTrue has already shown the matching
            // toast.
            if (trueData) {
                APIWrapper.getAPIService().changePassword(AppApplication.getInstance().getUserName(), oldDecodedPassword, newDecodedPassword).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscriber<Response<BaseUserInfoEntity>>(UserRepasswrodActivity.this) {
                    public void _onNext(Response<BaseUserInfoEntity> baseUserInfoEntityResponse) {
                        ToastUtil.show(UserRepasswrodActivity.this, baseUserInfoEntityResponse.getMsg());
                        if (baseUserInfoEntityResponse.isSuccess()) {
                            UserInfo user = AppApplication.getInstance().getLoginUserInfo();
                            // The cache gets the unencoded text, while the server received the
                            // encoded form.
                            user.pwd = tvReNewPassword.getText().toString();
                            AppApplication.getInstance().saveLoginUserInfo(user);
                            finish();
                        }
                    }

                    public void _onError(String message) {
                        ToastUtil.show(UserRepasswrodActivity.this, message);
                    }
                });
            }

        }catch (Exception e){
            // Any exception while reading fields or subscribing is only logged under the TEST tag,
            // with no message to the user.
            Log.i("TEST", String.valueOf(e));
        }
    }

    /**
     * Both checks always run, so several toasts can appear: old "a", new "", retyped "b" shows the
     * empty-field toast and the mismatch toast and returns false.
     */
    public boolean isInputTrue() {
        boolean flagNull = true;
        if (this.tvOldPassword.getText().toString() == null || this.tvOldPassword.getText().toString().equals("") || this.tvNewPassword.getText().toString() == null || this.tvNewPassword.getText().toString().equals("") || this.tvReNewPassword.getText().toString() == null || this.tvReNewPassword.getText().toString().equals("")) {
            ToastUtil.show(this, "密码不能为空!");
            flagNull = false;
        }

        boolean flagCompaMess = true;
        if (!this.tvNewPassword.getText().toString().equals(this.tvReNewPassword.getText().toString())) {
            ToastUtil.show(this, "两个输入密码不相同!");
            flagCompaMess = false;
        }

        return flagNull && flagCompaMess;
    }
}
