/*
 * Static "about us" screen: it only supplies its layout, and initView and initData do nothing.
 */
package com.galbeno.tenderee_zdj.ui;

import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.BaseActivity;

/**
 * 关于我们
 */
public class UserAboutActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_about_layout;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
