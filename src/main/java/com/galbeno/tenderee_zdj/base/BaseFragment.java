/*
 * Fragment base that inflates getLayoutId without attaching it to the container, then calls
 * initView and initData once the view exists, and tracks whether it is the visible pager page.
 */
package com.galbeno.tenderee_zdj.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galbeno.tenderee_zdj.base.i.BaseFragmentInterface;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Fragment 基类：每次创建视图时 inflate getLayoutId()，再依次 initView、initData
 */
public abstract class BaseFragment extends RxFragment implements BaseFragmentInterface {

    /** 是否是 ViewPager 中用户当前看到的一页（由 setUserVisibleHint 维护） */
    protected boolean isVisible;

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads the current hint here as well, since the hint may have been set before the view
        // was created.
        isVisible = getUserVisibleHint();
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView receives the inflated root, so subclasses can look up their views before
        // initData runs.
        initView(view);
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
    }
}
