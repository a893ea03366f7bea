/*
 * Paged list of bid-book payment records for one item, id taken from the intent. sendRequestData
 * calls the done-list endpoint when the type extra is "havedone" and also posts a sticky
 * HavedoneEvent, so detail screens opened next show read-only controls. Otherwise it fetches
 * pending records. Both requests ask for 15 rows at mCurrentPage. The list reloads on restart and
 * on ReviewSuccessEvent, and the sticky event it received is removed on destroy.
 */
package com.galbeno.tenderee_zdj.ui;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.BaseListActivity;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.engine.adapter.BidBookMoneyListAdapter;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.entity.BidBookMoneyListEntity;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.event.HavedoneEvent;
import com.galbeno.tenderee_zdj.event.ReviewSuccessEvent;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

import io.reactivex.Flowable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文件列表
 */
public class BidBookMoneyListActivity extends BaseListActivity<BidBookMoneyListEntity.BidBookMoneySubEntity, Response<BidBookMoneyListEntity>> {


    private String mId, mName, mNo, mTitle;

    private TextView mNameLabel, mNoLabel;
    private String type;
    private String maintype;
    private String keyWord;
    private HavedoneEvent event;

    @Override
    protected int getLayoutId() {
        return R.layout.activiti_signup_list;
    }

    @Override
    protected ListBaseAdapter<BidBookMoneyListEntity.BidBookMoneySubEntity> getListAdapter() {

        // mTitle is read here, and initData uses it for the title bar. The title appears only if
        // getListAdapter has run before initData.
        Intent intent = getIntent();
        mTitle = intent.getStringExtra("extra2_details_title");
        return new BidBookMoneyListAdapter(this, mTitle);
    }

    @Override
    protected List<BidBookMoneyListEntity.BidBookMoneySubEntity> subDataAction(Response<BidBookMoneyListEntity> data) {
        // mList holds only the latest page, which the load-more check measures.
        mList = data.data.projectList;
        return data.data.projectList;
    }

    @Override
    protected void initLayoutManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from a record's review: reload from page 0 so the audited record leaves the list.
        mCurrentPage=0;
        this.requestData();
    }

    @Override
    protected Flowable<Response<BidBookMoneyListEntity>> sendRequestData() {
        mId = getIntent().getStringExtra("extra2_details_id");

        type = getIntent().getStringExtra("extra2_details_type");
        maintype = getIntent().getStringExtra("extra2_details_maintype");
        keyWord = getIntent().getStringExtra("extra2_details_keyword");
        // Each done-list request posts the sticky event again, including page reloads.
        if (type != null && type.equals("havedone")) {//已经处理列表
            EventBus.getDefault().postSticky(new HavedoneEvent());
            // This call sends role id before depart id, the reverse of getDocPayList. Keep each
            // order matching its API method.
            return APIWrapper.getAPIService()
                    .getDocPayListc(AppApplication.getInstance().getUserName(),
                            AppApplication.getInstance().getPasswrod(),
                            AppApplication.getInstance().getRoleId(),
                            AppApplication.getInstance().getDepartId(),
                            "","",maintype,keyWord,
                            mId, "01", mCurrentPage, 15);
        }

        return APIWrapper.getAPIService()
                .getDocPayList(AppApplication.getInstance().getUserName(),
                        AppApplication.getInstance().getPasswrod(),
                        AppApplication.getInstance().getDepartId(),
                        AppApplication.getInstance().getRoleId(),
                        mId,
                        mCurrentPage, 15);
    }


    /**
     * 审核完成后请求数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviewSuccess(ReviewSuccessEvent event) {
        // Uses the base class refresh, so a successful review elsewhere reloads this list.
        onRefreshView();
    }

    @Override
    public void initData() {
        // Registration also delivers the sticky HavedoneEvent to setlist if it was posted already.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        mName = getIntent().getStringExtra("extra2_details_name");
        mNo = getIntent().getStringExtra("extra2_details_no");

        mTitleBar.setTitle(mTitle);

        mNameLabel = findViewById(R.id.mNameLabel);
        mNoLabel = findViewById(R.id.mNoLabel);

        mNameLabel.setText(mName);
        mNoLabel.setText(mNo);

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: a last page of 15 rows requests the next page, while 7 rows, or no data
                // yet, marks the end of the list.
                if (mList == null || mList.size() < 15) {
                    mRecyclerView.setNoMore(true);
                } else {
                    requestData();
                }
            }
        });
    }

    /**
     * The event is kept only so onDestroy can remove that exact sticky instance.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setlist(HavedoneEvent ed) {
        event = ed;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the sticky event keeps later screens from opening in done mode once this list
        // is gone.
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);
        }
        EventBus.getDefault().unregister(this);
    }
}
