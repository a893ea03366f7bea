/*
 * Lists the projects of one category, the paramName passed to newInstance as "tag", from
 * projectList with the stored user, password, department and role, 15 per page. Every loaded page
 * posts UpdateNumEvent so the host refreshes its tab counts, and an Updatafrag from the host makes
 * every instance reload. Load-more requests another page only when the last page came back full.
 */
package com.galbeno.tenderee_zdj.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.base.BaseListFragment;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.engine.adapter.WaitAdapter;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.WaitListEntity;
import com.galbeno.tenderee_zdj.event.Updatafrag;
import com.galbeno.tenderee_zdj.event.UpdateNumEvent;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

import io.reactivex.Flowable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Waitbasefragment extends BaseListFragment<WaitListEntity.WaitSubEntity, Response<WaitListEntity>> {
    private String tag;
    private List<WaitListEntity.WaitSubEntity> mList;
    private WaitAdapter mAdapter;

    @Override
    protected void initSubView(View view) {
        super.initSubView(view);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // mList holds only the latest page. A page of 12 items ends loading, while a page
                // of exactly 15 asks for the next one; before any load mList is null, which also
                // ends loading.
                if (mList ==null||mList.size()<15){
                    mRecyclerView.setNoMore(true);
                }else {
                    requestData();
                }

            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by newInstance; created without them, getArguments returns
        // null and this line throws.
        tag = getArguments().getString("tag");

    }

    @Override
    protected void onRefreshView() {
        super.onRefreshView();
    }

    public static Waitbasefragment newInstance(String id) {
        Waitbasefragment waitbasefragment = new Waitbasefragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", id);
        waitbasefragment.setArguments(bundle);
        return waitbasefragment;
    }

    @Override
    protected ListBaseAdapter getListAdapter() {
        // The adapter is kept so that sendRequestData can pass it the category and the Updatafrag
        // handler can refresh it.
        mAdapter = new WaitAdapter(getActivity());
        return mAdapter;
    }

    @Override
    protected List subDataAction(Response<WaitListEntity> data) {
        // Every page load, including load-more, posts UpdateNumEvent, so WaitFragment refetches
        // all the counts each time.
        EventBus.getDefault().post(new UpdateNumEvent());
        mList = data.data.projectList;
        return mList;
    }

    @Override
    protected void initLayoutManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserChange(Updatafrag updatafrag) {
        // The host posts this event on each tab selection, so every category page resets its page
        // to 0 and reloads, not only the one shown.
        mCurrentPage = 0;
        requestData();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected Flowable<Response<WaitListEntity>> sendRequestData() {
        // mAdapter is null until getListAdapter has run. Once it exists, the adapter is given the
        // category before each request.
        if (mAdapter != null) {
            mAdapter.setType(tag);
        }
        return APIWrapper.getAPIService()
                .projectList(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod()
                        , AppApplication.getInstance().getDepartId(), AppApplication.getInstance().getRoleId(), tag, mCurrentPage, 15);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in initData, so a destroyed page no longer reloads on tab
        // selection.
        EventBus.getDefault().unregister(this);
    }
}
