/*
 * Pager adapter over a fixed list of fragments with optional titles, serving both by position.
 */
package com.galbeno.tenderee_zdj.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 固定页面的 ViewPager 适配器，titles 为 null 时没有标题。沿用 setUserVisibleHint 的旧行为（BaseFragment.isVisible 依赖它）
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;
    private final CharSequence[] mTitles;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, CharSequence[] titles) {
        super(fm);
        // The list is kept by reference, not copied, so it must not change while the pager uses
        // it.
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
        // When titles are given, the array needs at least as many entries as there are fragments,
        // or the lookup goes out of bounds.
        return mTitles == null ? null : mTitles[position];
    }
}
