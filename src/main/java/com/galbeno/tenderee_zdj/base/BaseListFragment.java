/*
 * Base fragment for a paged, pull-to-refresh list. initView binds the views and creates the
 * adapter only once, then fetches the first page unless the subclass opts out. requestData raises
 * mCurrentPage and asks the subclass for a Flowable. Each response is turned into items by
 * subDataAction and handed to the success, error or finish handlers. Success replaces the list on
 * page 1 and appends on later pages. A failed first page picks an error layout state; a failed
 * later page steps the counter back and installs a retry. mCurrentPage, isRequestInProcess and
 * mListAdapter are the state these steps share.
 */
package com.galbeno.tenderee_zdj.base;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.engine.http.RxHelper;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.event.UserInfoEvent;
import com.galbeno.tenderee_zdj.utils.NetUtil;
import com.galbeno.tenderee_zdj.widget.ErrorLayout;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.subscribers.DefaultSubscriber;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：基类页面
 */
public abstract class BaseListFragment<T, D extends Response> extends BaseFragment {

    /**
     * mCurrentPage counts pages already asked for: 0 means none yet, so the next requestData
     * fetches page 1.
     */
    protected int mCurrentPage = 0, totalPage = 0;

    /**
     * Passed to refreshComplete when a load ends.
     */
    protected final int REQUEST_COUNT = 10;

    protected ListBaseAdapter<T> mListAdapter;

    protected LRecyclerView mRecyclerView;

    protected ErrorLayout mErrorLayout;

    protected LinearLayout mRootView;

    protected LRecyclerViewAdapter mRecyclerViewAdapter;

    /**
     * Set after a request is subscribed and cleared in executeOnLoadFinish; while true,
     * onRefreshView ignores pull-to-refresh.
     */
    protected boolean isRequestInProcess = false;

    protected Button toTopBtn;

    protected LinearLayout mDynamicHeaderView, mDynamicFooterView;

    protected boolean mIsStart = false;

    /**
     * The request last built by sendRequestData, or null when the subclass supplies none.
     */
    Flowable<D> mFlowable;

    @CallSuper
    @Override
    public void onPause() {
        // Image loading is paused while the fragment is paused and restarted in onResume.
        Glide.with(getActivity()).pauseRequests();
        super.onPause();
    }

    @CallSuper
    @Override
    public void onResume() {
        Glide.with(getActivity()).resumeRequests();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @CallSuper
    @Override
    public void initView(View view) {
        // Views are looked up before initSubView so that subclass setup can use them.
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mErrorLayout = view.findViewById(R.id.error_layout);
        mRootView = view.findViewById(R.id.root_view);
        mDynamicHeaderView = view.findViewById(R.id.dynamic_header_view);
        mDynamicFooterView = view.findViewById(R.id.dynamic_footer_view);
        toTopBtn = view.findViewById(R.id.top_btn);
        initSubView(view);
        // An adapter kept from an earlier view still holds its data, so no request is sent;
        // otherwise a new adapter is made and page 1 is fetched unless requestDataIfViewCreated
        // returns false.
        if (mListAdapter != null) {
            mErrorLayout.setErrorType(4);
        } else {
            mListAdapter = getListAdapter();
            if (requestDataIfViewCreated()) {
                mErrorLayout.setErrorType(2);
                requestData();
            } else {
                mErrorLayout.setErrorType(4);
            }

        }

        // The item adapter is wrapped so the list can carry header and footer views, which
        // onScrolled counts.
        mRecyclerViewAdapter = new LRecyclerViewAdapter(mListAdapter);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setEmptyView(view.findViewById(R.id.empty_view));

        // The subclass supplies the layout manager here, after the adapter is set.
        initLayoutManager();
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshView();
            }
        });
        // Scrolling up hides the back-to-top button and scrolling down shows it, animating only
        // when the visibility actually changes.
        mRecyclerView.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {
                if (toTopBtn.getVisibility() == View.VISIBLE) {
                    toTopBtn.setVisibility(View.GONE);
                    animate(toTopBtn, R.anim.floating_action_button_hide);
                }
            }

            @Override
            public void onScrollDown() {
                if (toTopBtn.getVisibility() != View.VISIBLE) {
                    toTopBtn.setVisibility(View.VISIBLE);
                    animate(toTopBtn, R.anim.floating_action_button_show);
                }
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {
                // With a header, the button is hidden while distanceY is below the header height;
                // for example a 300px header and distanceY 200 hides it. Without a header, it is
                // hidden only at 0.
                if (mRecyclerViewAdapter.getHeaderViewsCount() > 0) {
                    if (distanceY == 0 || distanceY < mRecyclerViewAdapter.getHeaderView().getHeight()) {
                        toTopBtn.setVisibility(View.GONE);
                    }
                } else {
                    if (distanceY == 0) {
                        toTopBtn.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(int state) {
                // Image requests pause while the list is dragged or settling and resume when idle,
                // but only on the main thread and while the activity is not finishing.
                switch (state) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (Util.isOnMainThread()) {
                                Glide.with(getContext()).resumeRequests();
                            }
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (Util.isOnMainThread()) {
                                Glide.with(getContext()).pauseRequests();
                            }
                        }
                        break;
                }
            }
        });


        //init noData error view
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set to 0 because requestData adds one, so the retry fetches page 1 and replaces
                // the list.
                mCurrentPage = 0;
                mErrorLayout.setErrorType(2);
                requestData();
            }
        });
        toTopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps straight to the first position rather than scrolling there smoothly.
                mRecyclerView.scrollToPosition(0);
                toTopBtn.setVisibility(View.GONE);
            }
        });
        mRecyclerView.setHeaderViewColor(R.color.gray_text_ab, R.color.gray_text_ab, R.color.white);
        mRecyclerView.setFooterViewColor(R.color.gray_text_ab, R.color.gray_text_ab, R.color.app_bg);


        // Runs once when the view is built; onRefreshView runs it again only when isHaveBanner is
        // true.
        refreshBanner();
    }


    protected abstract void initLayoutManager();

    protected int getEmptyLayoutId() {
        return R.layout.view_empty_layout;
    }

    /**
     * A resource id of 0 means no animation, and the view is left as it is.
     */
    private void animate(View toolbarLayout, int toolbarLayoutBackId) {
        if (0 == toolbarLayoutBackId) {
            return;
        }
        Animation toolbarAnim = AnimationUtils.
                loadAnimation(toolbarLayout.getContext(), toolbarLayoutBackId);
        toolbarLayout.startAnimation(toolbarAnim);
    }

    protected void setSwipeRefreshLoadedState() {
        if (mRecyclerView != null) {
            // Ends the refresh or load-more indicator; a null list view is skipped.
            mRecyclerView.refreshComplete(REQUEST_COUNT);
        }
    }

    protected void setSwipeRefreshLoadingState() {

    }

    protected void initSubView(View view) {

    }

    /**
     * Reached from onComplete, from executeOnLoadDataError and when sendRequestData returns null;
     * it clears both in-progress flags.
     */
    protected void executeOnLoadFinish() {
        setSwipeRefreshLoadedState();
        isRequestInProcess = false;
        mIsStart = false;
    }

    /**
     * The counter is raised before the request is built, so sendRequestData sees the page being
     * asked for. When sendRequestData returns null nothing is subscribed and loading ends at once.
     */
    protected void requestData() {
        mCurrentPage++;
        mFlowable = sendRequestData();
        if (null != mFlowable) {
            toSubscribe(mFlowable);
            isRequestInProcess = true;
        } else {
            executeOnLoadFinish();
        }
    }

    /**
     * Subclasses override this to build the request for mCurrentPage; the default null makes
     * requestData finish at once.
     */
    protected Flowable<D> sendRequestData() {
        return null;
    }

    /**
     * onTerminateDetach drops references once the stream ends. Each emission is mapped through
     * subDataAction and composed with the RxHelper transformer bound to this fragment. onNext goes
     * to the success handler, and onError goes to the error handler with a null message, which in
     * turn calls executeOnLoadFinish.
     */
    private void toSubscribe(Flowable<D> flowable) {
        flowable.onTerminateDetach()
                .map(new Function<D, List<T>>() {
                    @Override
                    public List<T> apply(D baseDto) {
                        return subDataAction(baseDto);
                    }
                })
                .compose(new RxHelper<List<T>>().io_main_fragment(this))
                .subscribe(new DefaultSubscriber<List<T>>() {
                               @Override
                               public void onNext(List<T> list) {
                                   executeOnLoadDataSuccess(list);
                               }

                               @Override
                               public void onError(Throwable t) {
                                   t.printStackTrace();
                                   executeOnLoadDataError(null);
                               }

                               @Override
                               public void onComplete() {
                                   executeOnLoadFinish();
                               }
                           }
                );
    }

    /**
     * 解析数据
     */
    protected abstract List<T> subDataAction(D response);

    /**
     * Returning false leaves the first load to the subclass, for example through a refresh.
     */
    protected boolean requestDataIfViewCreated() {
        return true;
    }

    /**
     * Skipped while a request is in flight, so repeated pulls send no duplicate requests.
     * Resetting to 0 makes the request fetch page 1, whose success replaces the whole list.
     */
    protected void onRefreshView() {
        if (isRequestInProcess)
            return;
        setSwipeRefreshLoadingState();
        mCurrentPage = 0;
        requestData();
        if (isHaveBanner()) {
            refreshBanner();
        }
    }

    protected void refreshBanner() {

    }

    protected boolean isHaveBanner() {
        return false;
    }

    /**
     * Default page size; this class does not read it.
     */
    protected int getPageSize() {
        return 15;
    }

    /**
     * Ignores its argument and returns a fixed 100.
     */
    protected int getTotalPage(byte[] response) {
        return 100;
    }

    /**
     * A null result is treated as an empty list. After a refresh, mCurrentPage is 1 and
     * setDataList replaces the items; the next load makes it 2 and addAll appends. This handler
     * does not end loading, which is left to onComplete.
     */
    protected void executeOnLoadDataSuccess(List<T> data) {
        if (data == null)
            data = new ArrayList<>();
        mErrorLayout.setErrorType(4);
        if (mCurrentPage == 1) {
            mListAdapter.setDataList(data);
        } else {
            mListAdapter.addAll(data);
        }

        // When nothing is shown, isShowEmptyView hides the error layout in favour of the list's
        // empty view; otherwise the no-data state gets its image and tip.
        if (mListAdapter.getItemCount() == 0) {
            if (isShowEmptyView()) {
                mErrorLayout.setVisibility(View.GONE);
            } else {
                if (isShowNoDataView()) {
                    mErrorLayout.setErrorImageResId(getEmptyResId());
                    mErrorLayout.setNoDataContent(getNoDataTip());
                    mErrorLayout.setErrorType(3);
                }
            }

        }
    }

    /**
     * On page 1 the layout state is chosen by login and network status when needUserInfo is true,
     * and otherwise only when the adapter is empty. A failure on a later page steps mCurrentPage
     * back, so the retry asks for the same page: for example, page 3 fails, the counter drops to
     * 2, and reload raises it to 3 again.
     */
    protected void executeOnLoadDataError(String error) {
        executeOnLoadFinish();
        if (mCurrentPage == 1) {
            if(needUserInfo()) {
                // A logged-out user gets the no-data tip with error type 6, before any network
                // check.
                if(!AppApplication.getInstance().isLogin()) {
                    mErrorLayout.setNoDataContent(getNoDataTip());
                    mErrorLayout.setErrorType(6);
                } else if(NetUtil.isNetConnected(
                        AppApplication.getInstance().getApplicationContext())){
                    // Items already shown are left in place; only an empty list switches the
                    // layout.
                    if (mListAdapter.getItemCount() == 0) {
                        if (isShowEmptyView()) {
                            mErrorLayout.setVisibility(View.GONE);
                        } else {
                            if (isShowNoDataView()) {
                                mErrorLayout.setErrorImageResId(getEmptyResId());
                                mErrorLayout.setNoDataContent(getNoDataTip());
                                mErrorLayout.setErrorType(3);
                            } else if (isHaveBanner()) {
                                mErrorLayout.setErrorType(4);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                mErrorLayout.setErrorType(1);
                            }
                        }

                    }
                } else {
                    mErrorLayout.setErrorType(1);
                }
            } else if (mListAdapter.getItemCount() == 0) {
                if (isShowEmptyView()) {
                    mErrorLayout.setVisibility(View.GONE);
                } else {
                    if (isShowNoDataView()) {
                        mErrorLayout.setErrorImageResId(getEmptyResId());
                        mErrorLayout.setNoDataContent(getNoDataTip());
                        mErrorLayout.setErrorType(3);
                    } else if (isHaveBanner()) {
                        mErrorLayout.setErrorType(4);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        mErrorLayout.setErrorType(1);
                    }
                }

            }

        } else {
            mCurrentPage--;
            mErrorLayout.setErrorType(4);
            mRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                @Override
                public void reload() {
                    requestData();
                }
            });
            mListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Delivered on the main thread; the list is refreshed only while the fragment is visible, with
     * isVisible coming from BaseFragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserChangedEvent(UserInfoEvent event) {
        if(isVisible) onRefreshView();
    }

    protected abstract ListBaseAdapter<T> getListAdapter();

    protected int getEmptyResId() {
        return R.mipmap.ic_empty_order;
    }

    /**
     * When false, an empty list with no banner falls back to error type 1 on failure, and a
     * successful empty load leaves the layout unchanged.
     */
    protected boolean isShowNoDataView() {
        return true;
    }

    /**
     * True hides the error layout for empty lists so the list's own empty view shows instead.
     */
    protected boolean isShowEmptyView() {
        return false;
    }

    protected String getNoDataTip() {
        return "";
    }

    /**
     * True makes a failed first page check login and network status before choosing the error
     * state.
     */
    protected boolean needUserInfo() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every view id that initView looks up.
        return R.layout.base_pull_refresh_recyclerview;
    }

}
