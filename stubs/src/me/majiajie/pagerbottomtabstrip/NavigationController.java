// Stand-in for PagerBottomTabStrip's NavigationController: selection of the bottom tabs, kept in step with a ViewPager.
package me.majiajie.pagerbottomtabstrip;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class NavigationController {

    private final List<BaseTabItem> mItems;
    private final List<OnTabItemSelectedListener> mListeners = new ArrayList<>();
    private ViewPager mViewPager;
    private int mSelected;

    NavigationController(List<BaseTabItem> items) {
        mItems = items;
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            items.get(i).setChecked(i == 0);
            items.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelect(index);
                }
            });
        }
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        mListeners.add(listener);
    }

    /** Tab taps turn the pager; pager swipes check the tab. */
    public void setupWithViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != mSelected) {
                    setSelect(position);
                }
            }
        });
        if (viewPager.getCurrentItem() != mSelected) {
            setSelect(viewPager.getCurrentItem());
        }
    }

    public void setSelect(int index) {
        int old = mSelected;
        if (index == old) {
            for (OnTabItemSelectedListener l : mListeners) {
                l.onRepeat(index);
            }
            return;
        }
        mSelected = index;
        mItems.get(old).setChecked(false);
        mItems.get(index).setChecked(true);
        if (mViewPager != null) {
            mViewPager.setCurrentItem(index, false);
        }
        for (OnTabItemSelectedListener l : mListeners) {
            l.onSelected(index, old);
        }
    }
}
