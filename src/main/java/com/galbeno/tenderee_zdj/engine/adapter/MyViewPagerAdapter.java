/*
 * Untitled variant of MyFragmentPagerAdapter.
 */
package com.galbeno.tenderee_zdj.engine.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galbeno.tenderee_zdj.base.MyFragmentPagerAdapter;

import java.util.List;

/**
 * 首页底部 Tab 的页面适配器（无标题）
 */
public class MyViewPagerAdapter extends MyFragmentPagerAdapter {
    public MyViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Passing null titles makes every page title null.
        super(fm, fragments, null);
    }
}
