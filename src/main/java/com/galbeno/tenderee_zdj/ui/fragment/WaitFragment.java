/*
 * Hosts a tab strip and a pager of category lists whose tab titles carry a red count from the
 * server. updateRadio fetches the categories and counts for the signed-in user, builds one
 * Waitbasefragment per category, and gives each page a tab with an HTML title. EventBus drives the
 * rest: a review success or an account change rebuilds everything, and each child's page load
 * posts UpdateNumEvent so onUpdateCount refetches the counts and rewrites only the titles.
 * Selecting a tab posts Updatafrag, which makes the children reload. mCurrentIndex carries the
 * selected position across rebuilds.
 */
package com.galbeno.tenderee_zdj.ui.fragment;

import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.BaseFragment;
import com.galbeno.tenderee_zdj.engine.adapter.MyPagerAdapter;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.engine.http.RxSubscriber;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.WaitCountEntity;
import com.galbeno.tenderee_zdj.entity.WaitListEntity;
import com.galbeno.tenderee_zdj.event.ReviewSuccessEvent;
import com.galbeno.tenderee_zdj.event.Updatafrag;
import com.galbeno.tenderee_zdj.event.UpdateNumEvent;
import com.galbeno.tenderee_zdj.event.UserChangeEvent;
import com.galbeno.tenderee_zdj.widget.TitleBar;
import com.google.android.material.tabs.TabLayout;
import com.sevenheaven.segmentcontrol.SegmentControl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitFragment extends BaseFragment implements View.OnClickListener, TabLayout.OnTabSelectedListener {
    private List<WaitListEntity.WaitSubEntity> mList;
    /**
     * Latest category list from the count request, replaced on each successful response; its order
     * fixes the tab and page positions.
     */
    private List<WaitCountEntity.WaitItemEntity> mListItem;

    private SegmentControl mSubGroup;

    private TabLayout mTablayout;
    private List<String> mTitleList;
    private ViewPager mViewpage;
    private MyPagerAdapter myPagerAdapter;
    private List<Fragment> mFragmentList;
    private String mProjectCode = null;
    /**
     * paramName of the default category. After a rebuild it is set to the first category when
     * empty, and an account change clears it so the new account's first category is taken.
     */
    private String mCurrentType = "";
    private List<String> mtypeList;
    private int mCurrentCount = 0;
    /**
     * Position of the selected tab, written by onTabSelected. Account changes do not reset it, so
     * every rebuild reselects the same position.
     */
    private int mCurrentIndex = 0;

    public static WaitFragment getInstance() {
        return new WaitFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wait_new;
    }

    @Override
    public void initView(View view) {

        // The left button's drawables are cleared, and the right image gets the search icon but
        // stays hidden.
        TitleBar mTitleBar = view.findViewById(R.id.mWaitTitleBar);
        mTitleBar.getLeftButton().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        mTitleBar.getRightImageView().setVisibility(View.GONE);//搜索
        mTitleBar.getRightImageView().setClickable(true);

        mTitleBar.getRightImageView().setImageResource(R.mipmap.ic_search_white);
        mSubGroup = view.findViewById(R.id.mSubGroup);
        mTablayout = view.findViewById(R.id.mTablayout);
        mViewpage = view.findViewById(R.id.mViewpage);

        // The tabs are built from the server response. The listener is added once here and stays
        // attached across rebuilds, because updateRadio only removes tabs, not listeners.
        updateRadio();
        mTablayout.addOnTabSelectedListener(this);


    }

    @Override
    public void initData() {
        // The guard stops a repeated initData from registering twice, which EventBus rejects by
        // throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviewSuccess(ReviewSuccessEvent reviewSuccessEvent) {
        // A successful review can change both the counts and the categories, so the whole strip
        // and its pages are rebuilt.
        updateRadio();
    }

    /**
     * 用户账号变更成功
     *
     * @param userChangeEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserChange(UserChangeEvent userChangeEvent) {
        // The old child pages are removed and committed at once, so none is left in the child
        // fragment manager when updateRadio creates the new account's pages. Allowing state loss
        // lets this run even after the state has been saved.
        mCurrentType = "";
        if (mFragmentList != null && mFragmentList.size() > 0) {
            for (Fragment fragment : mFragmentList) {
                getChildFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
            }
        }

        updateRadio();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Clears the tabs and starts fresh page, title and type lists before the request, so until the
     * response arrives the pager still holds the old adapter. The counts are requested on an io
     * thread with the stored user name, password, department and role, and the result is handled
     * on the main thread, where the views may be touched.
     */
    private void updateRadio() {
        mTablayout.removeAllTabs();
        mFragmentList = new ArrayList<>();
        mTitleList = new ArrayList<>();
        mtypeList = new ArrayList<>();


        APIWrapper.getAPIService()
                .getWaitCount(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod(),
                        AppApplication.getInstance().getDepartId(), AppApplication.getInstance().getRoleId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<WaitCountEntity>>(getContext()) {
                    @Override
                    public void _onNext(Response<WaitCountEntity> data) {
                        if (data.isSuccess()) {
                            if (data.data.item != null && data.data.item.size() > 0) {
                                mListItem = data.data.item;
                                // Four or more categories scroll, and fewer are laid out fixed and
                                // centred. For example, 3 categories share the width, while 5
                                // become a scrolling strip.
                                if (data.data.item.size() >= 4) {
                                    mTablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                                } else {
                                    mTablayout.setTabMode(TabLayout.MODE_FIXED);
                                    mTablayout.setTabGravity(TabLayout.GRAVITY_CENTER);
                                }
                                if (TextUtils.isEmpty(mCurrentType)) {
                                    mCurrentType = mListItem.get(0).paramName;
                                }
                                Timer timer = new Timer();
                                timer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        // one run only: cancelling lets the timer's thread end
                                        timer.cancel();
                                    }
                                }, 600);
                                // For name "A" and count 3 the title is "A(<font
                                // color='#FF0000'>3</font>)", shown as A(3) with the 3 in red.
                                // Titles, types and pages share indexes, with one entry per
                                // category in server order.
                                List<String> tabTitles = new ArrayList<>();
                                for (WaitCountEntity.WaitItemEntity waitItemEntity : mListItem) {
                                    tabTitles.add(waitItemEntity.name + "(<font color='#FF0000'>"
                                            + waitItemEntity.count + "</font>)");
                                    mtypeList.add(waitItemEntity.paramName);
                                    mFragmentList.add(Waitbasefragment.newInstance(waitItemEntity.paramName));
                                }

                                // The position is copied before the adapter is installed, because
                                // installing it can move the selection, and onTabSelected then
                                // overwrites mCurrentIndex.
                                int index = mCurrentIndex;
                                // Each rebuild installs a new adapter over the fresh lists, and
                                // setupWithViewPager then creates one tab per adapter title.
                                myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), mFragmentList, tabTitles);
                                mViewpage.setAdapter(myPagerAdapter);
                                mTablayout.setupWithViewPager(mViewpage);
                                myPagerAdapter.notifyDataSetChanged();

                                // Reselects the category shown before the rebuild; setCurrentItem
                                // clamps it to the number of categories.
                                mViewpage.setCurrentItem(index);

                                mTablayout.setVisibility(View.VISIBLE);

                                for (int i = 0; i < tabTitles.size(); i++) {
                                    // Each tab gets a custom view from tab_layout_text, whose root
                                    // must be a TextView for the cast to succeed; Html.fromHtml
                                    // renders the red count. onUpdateCount later writes into these
                                    // same views by position.
                                    mTablayout.getTabAt(i).setCustomView(R.layout.tab_layout_text);

                                    ((TextView) mTablayout.getTabAt(i).getCustomView()).setText(Html.fromHtml(tabTitles.get(i)));
                                }

                            } else {

                                Timer timer = new Timer();
                                timer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        // one run only: cancelling lets the timer's thread end
                                        timer.cancel();
                                    }
                                }, 10);

                                // With no categories the strip is hidden, and the existing
                                // adapter, if any, only redraws, so its old pages stay in the
                                // pager.
                                mTablayout.setVisibility(View.GONE);
                                if (myPagerAdapter != null) {
                                    myPagerAdapter.notifyDataSetChanged();
                                }

                            }
                        } else {
                            // An unsuccessful response hides the strip and leaves the pager as it
                            // was; a request error does the same below.
                            mTablayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void _onError(String message) {
                        mTablayout.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Sets "title(msg)" on a radio button with the number in red. For title "Review" and msg 12
     * the text is "Review(12)", and the span covers indexes 7 to 9, which is "12". The span starts
     * after the first "(", so a title that contains "(" widens the red part.
     */
    public void setText(RadioButton mRbWaitReview, String title, int msg) {
        String styleStr = title + "(" + msg + ")";
        SpannableString msp = new SpannableString(styleStr);
        msp.setSpan(new ForegroundColorSpan(Color.RED), styleStr.indexOf("(") + 1, msp.length() - 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        mRbWaitReview.setText(msp);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initData, so a destroyed fragment receives no more
        // events.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Updates only the tab titles, without recreating pages. Each child posts this event after
     * loading. Titles are set by position, so this relies on the tabs and custom views built by
     * updateRadio; a category beyond those tabs gets its tab at the next updateRadio.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCount(UpdateNumEvent updateNumEvent) {
        // Sends the same request as updateRadio. Errors are ignored, so the titles keep their last
        // counts.
        APIWrapper.getAPIService()
                .getWaitCount(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod()
                        , AppApplication.getInstance().getDepartId(), AppApplication.getInstance().getRoleId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<WaitCountEntity>>(getContext()) {
                    @Override
                    public void _onNext(Response<WaitCountEntity> data) {
                        if (data.isSuccess() && data.data.item != null) {
                            mListItem = data.data.item;
                            List<String> tabTitles = new ArrayList<>();
                            for (WaitCountEntity.WaitItemEntity waitItemEntity : mListItem) {
                                tabTitles.add(waitItemEntity.name + "(<font color='#FF0000'>"
                                        + waitItemEntity.count + "</font>)");
                                // This loop sits inside the outer loop, so each pass rewrites
                                // every title collected so far, capped by the tab count. When the
                                // outer loop ends, each existing tab shows its new count in the
                                // same format updateRadio uses.
                                for (int i = 0; i < tabTitles.size() && i < mTablayout.getTabCount(); i++) {
                                    ((TextView) mTablayout.getTabAt(i).getCustomView()).setText(Html.fromHtml(tabTitles.get(i)));
                                }
                            }
                        }

                    }

                    @Override
                    public void _onError(String message) {

                    }
                });


        // Runs at once, before the response arrives, and sets the segment control to the selected
        // tab position.
        mSubGroup.setSelectedIndex(mCurrentIndex);

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The position is kept so it can be reselected after a rebuild. Updatafrag reaches every
        // registered Waitbasefragment, not only the selected page, and each one resets its page
        // and reloads.
        mCurrentIndex = tab.getPosition();
        EventBus.getDefault().post(new Updatafrag());//更新子fragment
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
