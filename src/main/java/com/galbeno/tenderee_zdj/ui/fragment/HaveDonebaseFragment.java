/*
 * Shows one category of the done list as a paged list inside HaveDoneFragment's pager. The
 * category key arrives as the "tag" argument from newInstance and is read in onCreate. It is then
 * sent with every page request and passed to the adapter. Loading more continues only while the
 * last page was full, and a HaveEvent from the parent restarts the list at page 0.
 */
package com.galbeno.tenderee_zdj.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.base.BaseListFragment;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.engine.adapter.HaveDoneAdapter;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.entity.HaveDoneListEntity;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.event.HaveEvent;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

import io.reactivex.Flowable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HaveDonebaseFragment extends BaseListFragment<HaveDoneListEntity.HaveDoneEntity, Response<HaveDoneListEntity>> {
    private HaveDoneAdapter mAdapter;
    /**
     * Category key from the arguments; the fragment must be created through newInstance, because
     * onCreate reads the bundle without a null check.
     */
    private String tag;
    /**
     * Holds the items of the most recent page only, which decides whether another page exists.
     */
    private List<HaveDoneListEntity.HaveDoneEntity> mList;
    @Override
    protected void initSubView(final View view) {
        super.initSubView(view);
        // Uses the same page size of 15 as sendRequestData; e.g. a page of 15 asks for the next
        // one, and a page of 9 marks the end. Changing one size without the other breaks paging.
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener(){
            @Override
            public void onLoadMore(){
                // a page shorter than 15 items means there is nothing more to load
                if (mList != null && mList.size() >= 15) {
                    requestData();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

    }
    @Override
    protected ListBaseAdapter<HaveDoneListEntity.HaveDoneEntity> getListAdapter() {
        mAdapter = new HaveDoneAdapter(getActivity());
        return mAdapter;
    }

    @Override
    protected List<HaveDoneListEntity.HaveDoneEntity> subDataAction(Response<HaveDoneListEntity> response) {
        mList = response.data.projectList;
        return mList;
    }

    @Override
    protected void initLayoutManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    public static HaveDonebaseFragment newInstance(String tag) {
        HaveDonebaseFragment fragment = new HaveDonebaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);//fragment保存参数，传入一个Bundle对象
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tag = getArguments().getString("tag");
    }
    @Override
    public void initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected Flowable<Response<HaveDoneListEntity>> sendRequestData() {
        // The adapter gets this page's category before every request.
        if(mAdapter != null)    mAdapter.setType(tag);
        return APIWrapper.getAPIService().projectAlreadyList(AppApplication.getInstance().getUserName(),AppApplication.getInstance().getPasswrod(),AppApplication.getInstance().getDepartId(),AppApplication.getInstance().getRoleId(),tag,mCurrentPage,15);

    }

    /**
     * Handles the HaveEvent that HaveDoneFragment posts on any tab selection, so every instance
     * reloads from page 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserChange(HaveEvent event) {
        mCurrentPage =0;
        requestData();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
