/*
 * Base activity that shows tab labels over a ViewPager of fragments. initView reads the labels
 * from the string array given by getTabLabelId and adds one tab per label. The subclass then fills
 * mFragments in addFragments, and the pager adapter is built from those fragments and labels
 * before the TabLayout is linked to the pager. getTabLabelId must return a positive array id,
 * because the label loop reads mLabels either way.
 */
package com.galbeno.tenderee_zdj.base;

import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galbeno.tenderee_zdj.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public abstract class BaseTabActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    protected TabLayout mTabLayout;
    protected ViewPager mViewPager;
    protected ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Position of the page last selected, updated in onPageSelected.
     */
    protected int index;

    private CharSequence[] mLabels;

    protected LinearLayout mDynamicFooterView;

    @Override
    public void initView() {
        mTabLayout = findView(R.id.tab_layout);
        mViewPager = findView(R.id.viewpager);
        mDynamicFooterView = findView(R.id.dynamic_footer_view);
        if (getTabLabelId() > 0)
            mLabels = getResources().getStringArray(getTabLabelId());
        for (int i = 0; i < mLabels.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(mLabels[i]));
        }
        addFragments();
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mLabels));
        mViewPager.addOnPageChangeListener(this);
        // ViewPager raises any limit below 1 to 1, so neighbouring pages are still created.
        mViewPager.setOffscreenPageLimit(0);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    protected abstract void addFragments();

    protected int getTabLabelId() {
        return 0;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        index = position;
        // Moves the tab indicator to the chosen page and updates the selected tab.
        mTabLayout.setScrollPosition(position, 0f, true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_tab_activity;
    }
}
