/*
 * Lists the tBProgramPlanList rows of one plan with SubCheckPlanAdapter; the class is marked
 * @Deprecated. sendRequestData calls getUpdateCheck with the "id" intent extra, type code "01" and
 * a 15-row page at mCurrentPage. subDataAction stores the returned list in mList, and initData
 * installs a load-more listener that reads mList to decide whether another page may exist. No
 * screen title is set here.
 */
package com.galbeno.tenderee_zdj.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.base.BaseListActivity;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.engine.adapter.SubCheckPlanAdapter;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.UpdateCheckEntity;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 详情子界面
 */
@Deprecated
public class ReviewDetailsSubCheckPlanActivity extends BaseListActivity<UpdateCheckEntity.TBProgramPlanList,Response<UpdateCheckEntity>> {

    @Override
    protected ListBaseAdapter<UpdateCheckEntity.TBProgramPlanList> getListAdapter() {
        return new SubCheckPlanAdapter(this);
    }

    @Override
    protected List<UpdateCheckEntity.TBProgramPlanList> subDataAction(Response<UpdateCheckEntity> response) {
        // mList holds only this page, which is what the load-more check in initData measures.
        mList = response.data.tBProgramPlanList;
        return response.data.tBProgramPlanList;
    }


    @Override
    protected void initLayoutManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A page of 15 rows, the full request size, may mean more rows follow, so the next
                // page is requested. A shorter page, e.g. 9 rows, or no data yet is taken as the
                // end, and setNoMore(true) marks the list as finished.
                if (mList!=null && mList.size() >= 15) {
                    requestData();
                }else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

    }

    @Override
    protected Flowable<Response<UpdateCheckEntity>> sendRequestData() {
        String planId = getIntent().getStringExtra("id");
        // The page size 15 must stay in step with the threshold in onLoadMore, or a full page
        // would be judged wrongly.
        return APIWrapper.getAPIService().getUpdateCheck(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod()
                , AppApplication.getInstance().getDepartId(),AppApplication.getInstance().getRoleId(), planId,"01", mCurrentPage, 15);
    }
}
