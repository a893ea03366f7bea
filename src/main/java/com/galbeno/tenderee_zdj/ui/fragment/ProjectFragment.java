/*
 * Shows a paged list of projects from the project list API, with a search bar and three sort tabs
 * that shape each request. Tab clicks set mCurrentFilterType and mCurrentSortedType, and search
 * events set mSearchText; both paths end in onRefreshView. sendRequestData reads all three fields
 * to build the query for the current page. The search bar is toggled only through a
 * SearchLayoutEvent on the default EventBus, so the title bar icon works only after initData has
 * registered the fragment, and onDestroy unregisters it.
 */
package com.galbeno.tenderee_zdj.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.BaseListFragment;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.engine.adapter.ProjectAdapter;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.entity.ProjectEntity;
import com.galbeno.tenderee_zdj.entity.ProjectSubEntity;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.event.SearchContentEvent;
import com.galbeno.tenderee_zdj.event.SearchLayoutEvent;
import com.galbeno.tenderee_zdj.widget.ErrorLayout;
import com.galbeno.tenderee_zdj.widget.TitleBar;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import io.reactivex.Flowable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class ProjectFragment extends BaseListFragment<ProjectSubEntity, Response<ProjectEntity>>
        implements TitleBar.OnTitleBarClickListener, View.OnClickListener {

    public static ProjectFragment getInstance() {
        return new ProjectFragment();
    }

    //筛选类型
    private static final int FILTER_TYPE_DEFAULT = 101;//默认排序
    private static final int FILTER_TYPE_SIGNUP = 102;//按报名时间排序
    private static final int FILTER_TYPE_START = 103;//按开始时间排序
    /**
     * Selected tab, set only in onClick; sendRequestData turns it into the field name sent to the
     * server.
     */
    private int mCurrentFilterType = FILTER_TYPE_DEFAULT;//当前筛选类型
    //排序类型
    private static final int SORT_TYPE_UP = 111;//正序（由小到大）
    private static final int SORT_TYPE_DOWN = 112;//倒序（由大到小）
    /**
     * Sort direction. Choosing a different time tab resets it to ascending, and tapping the
     * selected time tab again flips it; the default tab leaves it unchanged.
     */
    private int mCurrentSortedType = SORT_TYPE_UP;//默认排序为正序

    private View mSearchLayout;
    private TextView mFilterDefault, mFilterSignupTime, mFilterStartTime;
    /**
     * Search term sent with every request. It is null until the first SearchContentEvent arrives
     * and becomes an empty string when the search bar is hidden.
     */
    private String mSearchText;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project;
    }

    @Override
    protected void initSubView(View view) {
        TitleBar projectTitleBar = (TitleBar) view.findViewById(R.id.mProjectTitleBar);
        // The right-hand title bar icon is made visible and clickable so that onRightClick can
        // fire for the search toggle.
        projectTitleBar.getRightImageView().setVisibility(View.VISIBLE);
        projectTitleBar.getRightImageView().setClickable(true);
        projectTitleBar.getRightImageView().setImageResource(R.mipmap.ic_search_white);
        projectTitleBar.setTitleBarClick(this);
        mSearchLayout = view.findViewById(R.id.mSearchLayout);
        mFilterDefault = (TextView) view.findViewById(R.id.mFilterDefault);
        mFilterSignupTime = (TextView) view.findViewById(R.id.mFilterSignupTime);
        mFilterStartTime = (TextView) view.findViewById(R.id.mFilterStartTime);
        mFilterDefault.setOnClickListener(this);
        mFilterSignupTime.setOnClickListener(this);
        mFilterStartTime.setOnClickListener(this);

        //RecyclerView
        mRecyclerView = (LRecyclerView) view.findViewById(R.id.project_recycler_view);
        // Fills the inherited list view fields from this layout's ids.
        mErrorLayout = (ErrorLayout) view.findViewById(R.id.project_error_layout);
        mDynamicHeaderView = (LinearLayout) view.findViewById(R.id.project_dynamic_header_view);
        mDynamicFooterView = (LinearLayout) view.findViewById(R.id.project_dynamic_footer_view);
        toTopBtn = (Button) view.findViewById(R.id.project_top_btn);
    }

    @Override
    protected List<ProjectSubEntity> subDataAction(Response<ProjectEntity> response) {
        return null;
    }

    @Override
    protected ListBaseAdapter<ProjectSubEntity> getListAdapter() {
        return new ProjectAdapter(getContext());
    }

    @Override
    protected void initLayoutManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected Flowable<Response<ProjectEntity>> sendRequestData() {
        // Direction string for the server: SORT_TYPE_UP gives "asc" and SORT_TYPE_DOWN gives
        // "desc". The field only ever holds these two values, so the empty default is never sent.
        String sortType = "";
        switch (mCurrentSortedType) {
            case SORT_TYPE_UP:
                sortType = "asc";
                break;
            case SORT_TYPE_DOWN:
                sortType = "desc";
                break;
        }

        String filterType = "";
        // Field name for the selected tab; the default tab sends an empty string. For example,
        // after sorting by signup time descending and then tapping the default tab, the request
        // carries "" with "desc".
        switch (mCurrentFilterType) {
            case FILTER_TYPE_DEFAULT:
                filterType = "";
                break;
            case FILTER_TYPE_SIGNUP:
                filterType = "signUpTime";
                break;
            case FILTER_TYPE_START:
                filterType = "openBidTime";
                break;
        }

        // Requests page mCurrentPage with 15 items per page, using the user name and password
        // stored in AppApplication plus the sort and search values built above.
        return APIWrapper.getAPIService().getProjectList(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod(), mCurrentPage, 15, filterType, sortType, mSearchText);
    }

    @Override
    public void initData() {
        // The check stops repeated initData calls from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onLeftClick() {
        getActivity().finish();
    }

    @Override
    public void onRightClick() {
        // Posts to the bus instead of toggling directly. searchLayout below receives the event on
        // the main thread, as does any other registered subscriber to this event type.
        EventBus.getDefault().post(new SearchLayoutEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchLayout(SearchLayoutEvent event) {
        // Hiding the bar also clears mSearchText, but no refresh starts here. The cleared term
        // only takes effect on the next request, such as the one a tab click starts.
        if (mSearchLayout.getVisibility() == View.VISIBLE) {
            mSearchLayout.setVisibility(View.GONE);
            mSearchText = "";
        } else {
            mSearchLayout.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchContent(SearchContentEvent event) {
        // The new term replaces the old one, then onRefreshView reloads the list with it.
        mSearchText = event.content;
        onRefreshView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mFilterDefault:
                // Colors and icons are reset only when switching from another tab. The default tab
                // has no arrow, and the sort direction is kept.
                if (mCurrentFilterType != FILTER_TYPE_DEFAULT) {
                    mFilterDefault.setTextColor(getResources().getColor(R.color.blue_text_fc));

                    mFilterSignupTime.setTextColor(getResources().getColor(R.color.gray_text_89));
                    mFilterStartTime.setTextColor(getResources().getColor(R.color.gray_text_89));

                    mFilterSignupTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_filter_up_gray, 0);
                    mFilterStartTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_filter_up_gray, 0);
                }
                mCurrentFilterType = FILTER_TYPE_DEFAULT;
                break;
            case R.id.mFilterSignupTime:
                // A first tap on this tab highlights it with an up arrow, greys the other two tabs
                // and starts ascending.
                if (mCurrentFilterType != FILTER_TYPE_SIGNUP) {
                    mFilterSignupTime.setTextColor(getResources().getColor(R.color.blue_text_fc));
                    mFilterSignupTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_filter_up_blue, 0);
                    mFilterDefault.setTextColor(getResources().getColor(R.color.gray_text_89));
                    mFilterStartTime.setTextColor(getResources().getColor(R.color.gray_text_89));
                    mFilterStartTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_filter_up_gray, 0);
                    mCurrentSortedType = SORT_TYPE_UP;
                } else {
                    // A repeat tap flips both the direction and the arrow: up becomes down with
                    // "desc", and down goes back to up with "asc".
                    if (mCurrentSortedType == SORT_TYPE_UP) {
                        mFilterSignupTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_filter_down_blue, 0);
                        mCurrentSortedType = SORT_TYPE_DOWN;
                    } else {
                        mFilterSignupTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_filter_up_blue, 0);
                        mCurrentSortedType = SORT_TYPE_UP;
                    }
                }
                mCurrentFilterType = FILTER_TYPE_SIGNUP;
                break;
            case R.id.mFilterStartTime:
                // Same first-tap and repeat-tap handling as the signup tab, but for the open bid
                // time field.
                if (mCurrentFilterType != FILTER_TYPE_START) {
                    mFilterStartTime.setTextColor(getResources().getColor(R.color.blue_text_fc));
                    mFilterStartTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_filter_up_blue, 0);
                    mFilterDefault.setTextColor(getResources().getColor(R.color.gray_text_89));
                    mFilterSignupTime.setTextColor(getResources().getColor(R.color.gray_text_89));
                    mFilterSignupTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_filter_up_gray, 0);
                    mCurrentSortedType = SORT_TYPE_UP;
                } else {
                    if (mCurrentSortedType == SORT_TYPE_UP) {
                        mFilterStartTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_filter_down_blue, 0);
                        mCurrentSortedType = SORT_TYPE_DOWN;
                    } else {
                        mFilterStartTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_filter_up_blue, 0);
                        mCurrentSortedType = SORT_TYPE_UP;
                    }
                }
                mCurrentFilterType = FILTER_TYPE_START;
                break;
        }
        // Every click reloads the list, even a repeat tap on the default tab that changes nothing.
        onRefreshView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the bus stops delivering search events to the
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
