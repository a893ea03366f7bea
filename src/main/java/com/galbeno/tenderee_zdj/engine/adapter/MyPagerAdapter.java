/*
 * Titled pager adapter over a list of fragments and a list of titles, both indexed by page
 * position.
 */
package com.galbeno.tenderee_zdj.engine.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 分类页适配器（带标题）。分类变化时调用方会用新的 Fragment 重建适配器，
 * 所以用 FragmentStatePagerAdapter：旧页面被移除，不会按位置复用旧实例。
 */
public class MyPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> mFragments;
    private final List<String> mTitles;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read at the same position as fragments, so both lists need matching lengths;
        // a shorter title list throws IndexOutOfBoundsException.
        return mTitles.get(position);
    }
}
