/*
 * Paged list screen of SignupListEntity items built on BaseListActivity, with intent extras
 * choosing both the request and the header text. getListAdapter reads the title, sendRequestData
 * reads the filter extras on each request and picks one of two list APIs, and initData fills the
 * title bar and the name and number labels. A type extra of "havedone" also posts a sticky
 * HavedoneEvent, which onDestroy removes again. mTitle is only set in getListAdapter, so the title
 * bar relies on that call having run before initData.
 */
package com.galbeno.tenderee_zdj.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.BaseListActivity;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.engine.adapter.AnswerListAdapter;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.SignupListEntity;
import com.galbeno.tenderee_zdj.event.HavedoneEvent;

import io.reactivex.Flowable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AnswerProcessListActivity extends BaseListActivity<SignupListEntity.SignupSubEntity, Response<SignupListEntity>> {
    //标题
    private String mTitle;
    //项目状态
    private String type;
    //项目类型
    private String maintype;
    //关键字
    private String keyWord;
    //id
    private String mId;
    //项目名称
    private String mName;
    //项目编号
    private String mNo;
    //项目名称
    private TextView mNameLabel;
    //项目编号
    private TextView mNoLabel;
    /**
     * One instance for the whole screen, so removeStickyEvent in onDestroy gets the same object
     * that was posted and removes it.
     */
    private HavedoneEvent event =new HavedoneEvent();
    @Override
    protected ListBaseAdapter<SignupListEntity.SignupSubEntity> getListAdapter() {
        mTitle = getIntent().getStringExtra("extra2_details_title");
        return new AnswerListAdapter(this, mTitle);
    }

    @Override
    protected List<SignupListEntity.SignupSubEntity> subDataAction(Response<SignupListEntity> response) {
        // Keeps the page in mList as well as returning it to the base class.
        mList = response.data.projectList;
        return response.data.projectList;
    }

    @Override
    protected void initLayoutManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected Flowable<Response<SignupListEntity>> sendRequestData() {
        type = getIntent().getStringExtra("extra2_details_type");
        maintype = getIntent().getStringExtra("extra2_details_maintype");
        keyWord = getIntent().getStringExtra("extra2_details_keyword");
        mId = getIntent().getStringExtra("extra2_details_id");
        // The null check comes first, so a missing type extra falls to the else branch instead of
        // throwing; any value other than "havedone" goes there too.
        if (type!=null&&type.equals("havedone")){
            // Posted again on every page request in this branch; a sticky post replaces the
            // previous sticky HavedoneEvent.
            EventBus.getDefault().postSticky(event);
           // Here the role id is passed before the depart id, the reverse of the else branch, so
           // each call must keep the order of its own API method. Two empty strings, the fixed
           // "01" and a page size of 15 follow the filters.
           return  APIWrapper.getAPIService()
                   .getTBClarificationListDetailc(
                           AppApplication.getInstance().getUserName(),
                           AppApplication.getInstance().getPasswrod(),
                           AppApplication.getInstance().getRoleId(),
                           AppApplication.getInstance().getDepartId(),
                           "",
                           "",
                           maintype,
                           keyWord,
                           mId,
                           "01",
                           mCurrentPage,
                           15
                   );
        }else {
            // This branch filters only by mId, with the same page size of 15.
            return APIWrapper.getAPIService()
                    .getTBClarificationListDetail(
                            AppApplication.getInstance().getUserName(),
                            AppApplication.getInstance().getPasswrod(),
                            AppApplication.getInstance().getDepartId(),
                            AppApplication.getInstance().getRoleId(),
                            mId,
                            mCurrentPage,
                            15
                    );
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the sticky event stops subscribers registered after this screen closes from
        // receiving it.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void initData() {
        mName = getIntent().getStringExtra("extra2_details_name");
        mNo = getIntent().getStringExtra("extra2_details_no");
        mTitleBar.setTitle(mTitle);
        // The labels come from activiti_signup_list, the layout returned by getLayoutId.
        mNameLabel = (TextView) findViewById(R.id.mNameLabel);
        mNoLabel = (TextView) findViewById(R.id.mNoLabel);
        mNameLabel.setText(mName);
        mNoLabel.setText(mNo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activiti_signup_list;
    }
}
