/*
 * Base for a paged list screen. initView wires an LRecyclerView, an ErrorLayout and a back-to-top
 * button, then starts the first page load. Each request raises mCurrentPage and asks the subclass
 * for a Flowable through sendRequestData. Each response is mapped to items with subDataAction and
 * passed, after RxHelper's io_main step, to executeOnLoadDataSuccess or executeOnLoadDataError.
 * Page 1 replaces the adapter data, later pages append, and a failed later page rolls the page
 * counter back. Pull-to-refresh, a tap on the error layout and a UserInfoEvent all restart from
 * page 1, and isRequestInProcess makes a refresh a no-op while a request is running.
 */
package com.galbeno.tenderee_zdj.base;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.engine.http.RxHelper;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.event.UserInfoEvent;
import com.galbeno.tenderee_zdj.utils.NetUtil;
import com.galbeno.tenderee_zdj.widget.ErrorLayout;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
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
 * T is the item type shown in the list; D is the response type that the subclass's Flowable emits
 * and subDataAction turns into items.
 */
public abstract class BaseListActivity<T, D extends Response> extends BaseActivity {

    protected View mRootView;

    protected LRecyclerViewAdapter mRecyclerViewAdapter;
    protected LRecyclerView mRecyclerView;
    protected ListBaseAdapter<T> mListAdapter;
    protected List<T> mList;

    protected Button toTopBtn;
    protected LinearLayout mDynamicHeaderView;
    protected LinearLayout mDynamicFooterView;

    /**
     * Replaced on every requestData call with whatever sendRequestData returns.
     */
    Flowable<D> mFlowable;

    /**
     * Number of the last page requested. 0 means none yet, so the next requestData makes it 1,
     * which the result handlers treat as a fresh load.
     */
    protected int mCurrentPage = 0;
    protected int totalPage = 0;

    /**
     * Passed to refreshComplete and used for the load-more cutoff of 15 items (10 * 1.5).
     */
    protected final int REQUEST_COUNT = 10;
    /**
     * Set once a request is subscribed and cleared in executeOnLoadFinish; onRefreshView drops
     * refreshes while it is true.
     */
    protected boolean isRequestInProcess = false;
    protected boolean mIsStart = false;

    ErrorLayout mErrorLayout;

    /**
     * Image loading pauses while the screen is not in the foreground and resumes on return.
     */
    @Override
    public void onPause() {
        Glide.with(this).pauseRequests();
        super.onPause();
    }

    @Override
    public void onResume() {
        Glide.with(this).resumeRequests();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_list_activity;
    }

    @Override
    public void initView() {
        // Runs before any view lookup, so a subclass can prepare state before the adapter and the
        // first request are created.
        subAction();
        mRecyclerView = (LRecyclerView) findView(R.id.recycler_view);
        mErrorLayout = (ErrorLayout) findView(R.id.error_layout);
        mRootView = findView(R.id.root_view);

        mDynamicHeaderView = (LinearLayout) findView(R.id.dynamic_header_view);
        mDynamicFooterView = (LinearLayout) findView(R.id.dynamic_footer_view);

        toTopBtn = (Button) findView(R.id.top_btn);

        // adapter already exists: keep the data, don't load again
        if (mListAdapter != null) {
            mErrorLayout.setErrorType(4);
        } else {
            mListAdapter = getListAdapter();
            // Only a newly created adapter triggers a load here, and only when
            // requestDataIfViewCreated allows it.
            if (requestDataIfViewCreated()) {
                mErrorLayout.setErrorType(2);
                requestData();
            } else {
                mErrorLayout.setErrorType(4);
            }
        }

        // The library adapter wraps the list adapter and supplies the header count and header view
        // read in onScrolled.
        mRecyclerViewAdapter = new LRecyclerViewAdapter(mListAdapter);

        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setEmptyView(findViewById(R.id.empty_view));
        initLayoutManager();

        //设置下拉刷新loading圆圈样式
        mRecyclerView.setRefreshProgressStyle(23);
        //设置加载更多loading圆圈样式
        mRecyclerView.setLoadingMoreProgressStyle(22);

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshView();
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Loads more only while fewer pages have been requested than totalPage; e.g.
                // mCurrentPage 3 with totalPage 3 marks the list as finished.
                if (mCurrentPage < totalPage) {
                    requestData();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        // Ends paging when mList is null or holds fewer than 15 items (REQUEST_COUNT * 1.5); with
        // 15 or more it requests the next page.
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (mList == null || mList.size() < REQUEST_COUNT * 1.5) {
                    mRecyclerView.setNoMore(true);
                } else {
                    requestData();
                }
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
            public void onScrolled(int dx, int dy) {
                // With a header, the button is also hidden for scroll steps smaller than the
                // header's height; e.g. with a 200 px header any dy below 200 hides it.
                if (mRecyclerViewAdapter.getHeaderViewsCount() > 0) {
                    if (dy == 0 || dy < mRecyclerViewAdapter.getHeaderView().getHeight()) {
                        toTopBtn.setVisibility(View.GONE);
                    }
                } else {
                    if (dy == 0) {
                        toTopBtn.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(int state) {
                // Glide requests pause while the list is dragged or settling and resume once it is
                // idle.
                switch (state) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Glide.with(getBaseContext()).resumeRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        Glide.with(getBaseContext()).pauseRequests();
                        break;
                }
            }
        });

        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting to 0 makes requestData load page 1, so the result replaces the list.
                mCurrentPage = 0;
                mErrorLayout.setErrorType(2);
                requestData();
            }
        });

        toTopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecyclerView.scrollToPosition(0);
                toTopBtn.setVisibility(View.GONE);
            }
        });

        mRecyclerView.setHeaderViewColor(R.color.gray_text_ab, R.color.gray_text_ab, R.color.app_bg);
        mRecyclerView.setFooterViewColor(R.color.gray_text_ab, R.color.gray_text_ab, R.color.app_bg);
    }

    /**
     * An id of 0 means no animation, so nothing is started.
     */
    private void animate(View view, int animId) {
        if (animId != 0) {
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), animId));
        }
    }

    protected void setSwipeRefreshLoadingState() {

    }

    /**
     * Ends the refresh or load-more indicator; the null check covers calls made before initView
     * has found the view.
     */
    protected void setSwipeRefreshLoadedState() {
        if (mRecyclerView != null) {
            mRecyclerView.refreshComplete(REQUEST_COUNT);
        }
    }

    /**
     * Reached on stream completion, through executeOnLoadDataError on failure, and directly when
     * sendRequestData returns null; it resets the indicator and both flags.
     */
    protected void executeOnLoadFinish() {
        setSwipeRefreshLoadedState();
        isRequestInProcess = false;
        mIsStart = false;
    }

    protected boolean isHaveBanner(){
        return false;
    }

    public void subAction(){

    }

    /**
     * The page counter is raised before the request so the result handlers see the page being
     * loaded. The error path lowers it again for pages after the first. With a null Flowable the
     * increment stays and loading just finishes.
     */
    protected void requestData() {
        mCurrentPage++;
        mFlowable = sendRequestData();
        if (mFlowable != null) {
            toSubscribe(mFlowable);
            isRequestInProcess = true;
        } else {
            executeOnLoadFinish();
        }
    }

    /**
     * onTerminateDetach drops the chain's references once the stream ends. Any error, including
     * one thrown by subDataAction, reaches executeOnLoadDataError with a null message.
     */
    private void toSubscribe(Flowable<D> flowable){
        flowable.onTerminateDetach().map(new Function<D, List<T>>() {
            @Override
            public List<T> apply(D data) throws Exception {
                return subDataAction(data);
            }
        }).compose(new RxHelper<List<T>>().io_main(this)).subscribe(new DefaultSubscriber<List<T>>() {

            @Override
            public void onNext(List<T> list) {
                executeOnLoadDataSuccess(list);
            }

            @Override
            public void onError(Throwable t) {
                executeOnLoadDataError(null);
            }

            @Override
            public void onComplete() {
                executeOnLoadFinish();
            }
        });
    }

    /**
     * A refresh arriving mid-request is dropped, not queued. Otherwise the counter goes to 0 so
     * requestData loads page 1, and the banner is refreshed only when isHaveBanner returns true.
     */
    protected void onRefreshView() {
        if (isRequestInProcess) {
            return;
        } else {
            setSwipeRefreshLoadingState();
            mCurrentPage = 0;
            requestData();
            if (isHaveBanner()){
                refreshBanner();
            }
        }
    }

    protected void refreshBanner(){

    }

    /**
     * Subclasses return the request for the page in mCurrentPage; returning null ends loading
     * without touching the list.
     */
    protected Flowable<D> sendRequestData() {
        return null;
    }

    protected abstract ListBaseAdapter<T> getListAdapter();

    protected abstract void initLayoutManager();

    /**
     * Turns one response into the items of one page; a null result is treated as an empty page.
     */
    protected abstract List<T> subDataAction(D result);

    /**
     * E.g. page 1 with 8 items replaces the list with those 8, and page 2 then appends its own
     * items. If the adapter ends up empty and needShowEmptyNoData allows it, the layout shows the
     * empty image and tip.
     */
    protected void executeOnLoadDataSuccess(List<T> data) {
        if (data == null) {
            data = new ArrayList<>();
        }

        mErrorLayout.setErrorType(4);
        if (mCurrentPage == 1) {
            mListAdapter.setDataList(data);
        } else {
            mListAdapter.addAll(data);
        }

        if (mListAdapter.getItemCount() == 0 && needShowEmptyNoData()) {
            mErrorLayout.setErrorImageResId(getEmptyResId());
            mErrorLayout.setNoDataContent(getNoDataTip());
            mErrorLayout.setErrorType(3);
        }
    }

    protected void executeOnLoadDataError(String error) {
        executeOnLoadFinish();
        // On the first page the shown state depends on needUserInfo, login and connectivity.
        // Logged out shows type 6 with the tip, offline shows type 1, and online with an empty
        // list shows the empty state. With needUserInfo false, any error shows type 1.
        if (mCurrentPage == 1) {
            //判断登录及切换账号
            if (needUserInfo()) {
                if (AppApplication.getInstance().isLogin()) {
                    boolean isNetworkConnected = NetUtil.isNetConnected(AppApplication.getInstance().getApplicationContext());
                    if (isNetworkConnected) {
                        if (mListAdapter.getItemCount() == 0 && needShowEmptyNoData()) {
                            mErrorLayout.setErrorImageResId(getEmptyResId());
                            mErrorLayout.setNoDataContent(getNoDataTip());
                            mErrorLayout.setErrorType(3);
                        }
                    } else {
                        mErrorLayout.setErrorType(1);
                    }
                } else {
                    mErrorLayout.setNoDataContent(getNoDataTip());
                    mErrorLayout.setErrorType(6);
                }
            } else {
                mErrorLayout.setErrorType(1);
            }
        } else {
            // A later page failed, so the counter steps back and the list keeps its items; the
            // footer's reload then retries that same page number.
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

    protected int getEmptyResId(){
        return 0;
    }

    protected int getTotalPage(byte[] result) {
        return 100;
    }

    protected String getNoDataTip() {
        return "";
    }

    protected int getPageSize() {
        return 15;
    }

    protected boolean needUserInfo() {
        return true;
    }

    protected boolean needShowEmptyNoData() {
        return true;
    }

    protected boolean requestDataIfViewCreated() {
        return true;
    }

    /**
     * Reloads from page 1 on the main thread whenever a UserInfoEvent is posted; like any refresh,
     * it is ignored while a request is running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserChangedEvent(UserInfoEvent event) {
        onRefreshView();
    }
}
