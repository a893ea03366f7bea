/*
 * Base screen with a title bar. After the parent's onCreate it stores itself in activity. Its
 * initTitleBar override finds the TitleBar by id and registers this screen for the bar's clicks.
 * initTitleBar and both title setters throw IllegalArgumentException when no bar is found. The
 * left button closes the screen, and the right button does nothing unless a subclass overrides it.
 */
package com.galbeno.tenderee_zdj.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.StringRes;

import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.widget.TitleBar;

public abstract class BaseActivity extends BaseWithoutTitleBarActivity implements TitleBar.OnTitleBarClickListener{

    public Activity activity;
    protected TitleBar mTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
    }

    @Override
    protected void initTitleBar(){
        mTitleBar = (TitleBar) findView(R.id.mTitleBar);
        if (mTitleBar == null){
            throw new IllegalArgumentException("the layout does not contain TitleBar or The TitleBar Id");
        }
        mTitleBar.setTitleBarClick(this);
    }

    /**
     * Needs mTitleBar to have been found by initTitleBar first; while it is still null this
     * throws.
     */
    protected void setCustomTitle(@StringRes int titleRedId){
        if (mTitleBar != null){
            mTitleBar.setTitle(titleRedId);
        }else {
            throw new IllegalArgumentException("the layout does not contain TitleBar or The TitleBar Id");
        }
    }

    protected void setCustomTitle(CharSequence title){
        if (mTitleBar != null){
            mTitleBar.setTitle(title);
        }else {
            throw new IllegalArgumentException("the layout does not contain TitleBar or The TitleBar Id");
        }
    }

    @Override
    public void onLeftClick(){
        finish();
    }

    @Override
    public void onRightClick(){

    }
}
