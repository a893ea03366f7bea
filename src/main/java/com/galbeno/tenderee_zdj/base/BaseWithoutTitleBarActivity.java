/*
 * Activity base that sets the layout and then runs initTitleBar, initView and initData in that
 * order, with small helpers for view lookup, navigation and hiding the keyboard. It is also a
 * click listener whose default does nothing.
 */
package com.galbeno.tenderee_zdj.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.IdRes;

import com.galbeno.tenderee_zdj.base.i.BaseViewInterface;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * 所有界面的基类：onCreate 中依次 setContentView(getLayoutId())、initTitleBar、initView、initData
 */
public abstract class BaseWithoutTitleBarActivity extends RxAppCompatActivity implements View.OnClickListener, BaseViewInterface {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView, since lookups in initView search this
        // layout.
        setContentView(getLayoutId());
        initTitleBar();
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    /**
     * Optional hook; it does nothing unless a subclass overrides it.
     */
    protected void initTitleBar() {
    }

    @Override
    public void onClick(View v) {
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(@IdRes int id) {
        return (T) findViewById(id);
    }

    protected void gotoActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    protected void gotoActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        // Null extras start the activity with a bare intent.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    /** 可在任意线程调用（闪屏页在 Timer 线程中跳转） */
    protected void gotoActivity(final Class<?> cls, final boolean finishCurrent) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                gotoActivity(cls);
                if (finishCurrent) {
                    // The current screen is finished only after the next one has been started,
                    // both on the main thread.
                    finish();
                }
            }
        });
    }

    protected void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && v != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
