/*
 * Static screen that only shows its layout; both init hooks are empty.
 */
package com.galbeno.tenderee_zdj.ui;

import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.BaseActivity;

/**
 * 忘记密码: 接口没有重置密码的方法,只提示联系平台管理员重置
 */
public class ForgetPwdActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
