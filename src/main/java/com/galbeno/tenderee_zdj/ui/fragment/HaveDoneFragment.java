/*
 * Shows the done-projects screen as a row of tabs over a ViewPager, with one child list for each
 * category the server returns. initSubView binds the views and calls initNum, which fetches the
 * category counts. From them it builds one HaveDonebaseFragment per category, keyed by its
 * paramName, titles each tab with the category name and links the TabLayout to the pager.
 * Selecting a tab broadcasts a HaveEvent on EventBus to the child lists. A UserChangeEvent removes
 * the children and rebuilds everything through initNum. This fragment's own list requests use
 * mCurrentType, which initNum sets to the first category.
 */
package com.galbeno.tenderee_zdj.ui.fragment;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.BaseListFragment;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.engine.adapter.HaveDoneAdapter;
import com.galbeno.tenderee_zdj.engine.adapter.MyPagerAdapter;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.engine.http.RxSubscriber;
import com.galbeno.tenderee_zdj.entity.HaveDoneCountEntity;
import com.galbeno.tenderee_zdj.entity.HaveDoneListEntity;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.event.HaveEvent;
import com.galbeno.tenderee_zdj.event.UserChangeEvent;
import com.galbeno.tenderee_zdj.utils.CommonUtils;
import com.galbeno.tenderee_zdj.utils.DialogHelper;
import com.galbeno.tenderee_zdj.utils.DisplayUtil;
import com.galbeno.tenderee_zdj.widget.ErrorLayout;
import com.galbeno.tenderee_zdj.widget.TitleBar;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.sevenheaven.segmentcontrol.SegmentControl;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.reactivestreams.Subscription;

public class HaveDoneFragment extends BaseListFragment<HaveDoneListEntity.HaveDoneEntity, Response<HaveDoneListEntity>> implements TabLayout.OnTabSelectedListener{
    private SegmentControl mSubGroup;
    private List<HaveDoneListEntity.HaveDoneEntity> mList;
    private HaveDoneAdapter mAdapter;
    private String mProjectCode = null;
    /**
     * Index of the tab selected after the tabs are rebuilt; nothing here changes it from 0, so the
     * first tab is always chosen.
     */
    private int mCurrentIndex = 0;
    /**
     * Category key sent with this fragment's own list request; null until a count response with at
     * least one item arrives, then that response's first paramName.
     */
    private String mCurrentType;
    private List<HaveDoneCountEntity.HaveDoneCountSubEntity> mListItem;

    private TabLayout mTablayout;
    private ViewPager mViewpage;
    private MyPagerAdapter myPagerAdapter;
    /**
     * Child pages and their titles, replaced by new lists on each initNum call so a refetch does
     * not append to the old tabs; both stay index-aligned with mListItem.
     */
    private List<Fragment> mFragmentList;
    private List<String> mTitleList;
    private int mBtnWidth;


    @Override
    public void initSubView(View view) {
        TitleBar mQaTitleBar = view.findViewById(R.id.mQaTitleBar);
        //删掉leftbutton的图标
        mQaTitleBar.getLeftButton().setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
        // Pixel width of one third of the screen after 60dp is taken off; e.g. if 60dp is 180 px
        // on a 1080 px wide screen, (1080 - 180) / 3 = 300.
        mBtnWidth = (getResources().getDisplayMetrics().widthPixels - DisplayUtil.dip2px(getActivity(), 60)) / 3;
        mTablayout = (TabLayout)view.findViewById(R.id.mTablayout);
        mSubGroup = (SegmentControl) view.findViewById(R.id.mSubGroup2);
        // These fields are inherited from BaseListFragment and are bound here to this layout's own
        // ids.
        mRecyclerView = (LRecyclerView) view.findViewById(R.id.qa_recycler_view);
        mErrorLayout = (ErrorLayout) view.findViewById(R.id.qa_error_layout);
        mDynamicHeaderView = (LinearLayout) view.findViewById(R.id.qa_dynamic_header_view);
        mDynamicFooterView = (LinearLayout) view.findViewById(R.id.qa_dynamic_footer_view);
        toTopBtn = (Button) view.findViewById(R.id.qa_top_btn);
        mViewpage = (ViewPager)view.findViewById(R.id.mViewpage);
        // The count result is delivered on the main thread only after this method returns, so the
        // tab listener added next is already attached when the tabs are created.
        initNum();
        mTablayout.addOnTabSelectedListener(this);
    }
    public static HaveDoneFragment getInstance() {
        return new HaveDoneFragment();
    }
    @Override
    protected ListBaseAdapter<HaveDoneListEntity.HaveDoneEntity> getListAdapter() {
        mAdapter = new HaveDoneAdapter(getActivity());
        return mAdapter;
    }

    @Override
    protected void initLayoutManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected Flowable<Response<HaveDoneListEntity>> sendRequestData() {
        // The adapter is told which category it renders before each request; mAdapter stays null
        // until getListAdapter has run.
        if(mAdapter != null)    mAdapter.setType(mCurrentType);
        // Requests page mCurrentPage of the done list for mCurrentType, 15 items per page, using
        // the user name, password, department and role held by AppApplication.
        return APIWrapper.getAPIService().projectAlreadyList(AppApplication.getInstance().getUserName(),AppApplication.getInstance().getPasswrod(),AppApplication.getInstance().getDepartId(),AppApplication.getInstance().getRoleId(),mCurrentType,mCurrentPage,15);
    }

    @Override
    protected List<HaveDoneListEntity.HaveDoneEntity> subDataAction(Response<HaveDoneListEntity> response) {
        if(!TextUtils.isEmpty(mProjectCode)){
            mProjectCode = null;
        }
        // Keeps the latest page's items and returns them to the base class as the page result.
        mList = response.data.projectList;
        return mList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_havedone;
    }

    /**
     * Fetches the per-category counts and rebuilds the tabs and pages from them. A loading dialog
     * opens when the request is subscribed, and it is dismissed in both _onNext and _onError. An
     * empty or missing item list, a failed response or an error hides the tab strip.
     */
    private void initNum(){
        mFragmentList = new ArrayList<>();
        mTitleList = new ArrayList<>();
        APIWrapper.getAPIService().projectListAlreadyCount(AppApplication.getInstance().getUserName(),AppApplication.getInstance().getPasswrod(),AppApplication.getInstance().getDepartId(),AppApplication.getInstance().getRoleId()).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        DialogHelper.getInstance().showDialog(getActivity(),"...");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<HaveDoneCountEntity>>(getContext()) {
                    @Override
                    public void _onNext(Response<HaveDoneCountEntity> response) {
                        DialogHelper.getInstance().dismissDialog();
                        if(response.isSuccess()){
                            if(response.data.item != null && response.data.item.size() > 0){
                                mListItem = response.data.item;
                                // The first category drives this fragment's own list, matching the
                                // tab chosen at mCurrentIndex 0.
                                mCurrentType = mListItem.get(0).paramName;
                                // Up to four categories fit as fixed tabs, and the segment control
                                // spans the width; five or more become scrollable tabs, and the
                                // control wraps its content. Both branches use 10dp side and top
                                // margins, centred.
                                if(response.data.item.size()<=4){
                                    mTablayout.setTabMode(TabLayout.MODE_FIXED);
                                    LinearLayout.LayoutParams firstParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                                    firstParams.leftMargin=CommonUtils.dp2px(getContext(),10);
                                    firstParams.rightMargin=CommonUtils.dp2px(getContext(),10);
                                    firstParams.topMargin=CommonUtils.dp2px(getContext(),10);
                                    firstParams.gravity=Gravity.CENTER_HORIZONTAL;
                                    mSubGroup.setLayoutParams(firstParams);
                                }else {
                                    mTablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                                    LinearLayout.LayoutParams firstParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                                    firstParams.leftMargin=CommonUtils.dp2px(getContext(),10);
                                    firstParams.rightMargin=CommonUtils.dp2px(getContext(),10);
                                    firstParams.topMargin=CommonUtils.dp2px(getContext(),10);
                                    firstParams.gravity=Gravity.CENTER_HORIZONTAL;
                                    mSubGroup.setLayoutParams(firstParams);
                                }
                                // refresh the list shortly after the tabs are set up
                                Timer timer = new Timer();
                                timer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        // one run only: cancelling lets the timer's thread end
                                        timer.cancel();
                                        onRefreshView();
                                    }
                                }, 600);
                                // Each category adds one child page keyed by paramName and one
                                // title taken from name, in server order, so tab i shows page i.
                                List<String> name = new ArrayList<String>();
                                for(HaveDoneCountEntity.HaveDoneCountSubEntity subEntity:mListItem){
                                    mFragmentList.add(HaveDonebaseFragment.newInstance(subEntity.paramName));
                                    name.add(subEntity.name);
                                }
                                // Copies the collected names into mTitleList in the same order.
                                String [] names = name.toArray(new String[name.size()]);
                                for(int i=0;i<names.length;i++){
                                    mTitleList.add(names[i]);
                                }
                                // The child fragment manager makes the pages children of this
                                // fragment, which is also where onUserChange removes them.
                                myPagerAdapter=new MyPagerAdapter(getChildFragmentManager(),mFragmentList,mTitleList);
                                mViewpage.setAdapter(myPagerAdapter);
                                // setupWithViewPager builds the tabs from the pager adapter's
                                // pages, so it must run after the adapter is set.
                                mTablayout.setupWithViewPager(mViewpage);
                                myPagerAdapter.notifyDataSetChanged();
                                // getTabAt returns null for an index at or past the tab count, so
                                // mCurrentIndex must stay below the number of categories.
                                mTablayout.getTabAt(mCurrentIndex).select();
                                mTablayout.setVisibility(View.VISIBLE);
                            }else {
                                // No categories: an existing pager adapter is told to refresh, and
                                // the tab strip is hidden.
                                if(myPagerAdapter!=null){
                                    myPagerAdapter.notifyDataSetChanged();
                                }
                                mTablayout.setVisibility(View.GONE);
                            }
                        }else{
                            mTablayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void _onError(String message) {
                        mTablayout.setVisibility(View.GONE);
                        DialogHelper.getInstance().dismissDialog();
                    }
                });
    }

    @Override
    public void initData() {
        // The guard keeps repeated initData calls from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration made in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * On a user change, removes every current child page at once; commitNowAllowingStateLoss lets
     * this run even after state is saved. It then refetches the categories, and initNum replaces
     * the page and title lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserChange(UserChangeEvent event) {
        if(mFragmentList!=null&&mFragmentList.size()>0){
            for( Fragment fragment:mFragmentList){
                getChildFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
            }
        }
        initNum();
    }

    /**
     * HaveEvent reaches every registered HaveDonebaseFragment, so each child page resets to page 0
     * and reloads, not only the one behind the selected tab.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        EventBus.getDefault().post(new HaveEvent());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
