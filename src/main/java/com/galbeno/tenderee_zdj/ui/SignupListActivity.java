/*
 * Shows a paged list of signup entries for one project. Each request reads its parameters from the
 * launching intent and picks between two endpoints, 15 rows per page. subDataAction unwraps
 * projectList for the inherited list machinery. The list reloads when a ReviewSuccessEvent arrives
 * on the main thread, and also when the screen restarts, with paging reset to page 0. In the
 * "havedone" mode it also posts a sticky HavedoneEvent, which onDestroy removes before
 * unregistering from EventBus.
 */
package com.galbeno.tenderee_zdj.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.BaseListActivity;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.engine.adapter.SignupListAdapter;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.SignupListEntity;
import com.galbeno.tenderee_zdj.event.HavedoneEvent;
import com.galbeno.tenderee_zdj.event.ReviewSuccessEvent;

import io.reactivex.Flowable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignupListActivity extends BaseListActivity<SignupListEntity.SignupSubEntity, Response<SignupListEntity>> {
    private String mId;
    private TextView mNameLabel;
    private TextView mNoLabel;
    private String mName;
    private String mNo;
    private String mTitle;
    /**
     * A single instance is both posted and later removed, because EventBus removes a sticky event
     * only when it equals the one stored for its class.
     */
    private HavedoneEvent event = new HavedoneEvent();
    private String keyWord;
    private String maintype;
    private String type;

    @Override
    protected ListBaseAdapter<SignupListEntity.SignupSubEntity> getListAdapter() {
        // initData reads mTitle, so the title is set only if this adapter factory has already run.
        mTitle = getIntent().getStringExtra("extra2_details_title");
        return new SignupListAdapter(this,mTitle);
    }

    @Override
    protected List<SignupListEntity.SignupSubEntity> subDataAction(Response<SignupListEntity> signupListEntityResponse) {
        // mList is kept in step with the rows returned for the current page.
        mList = signupListEntityResponse.data.projectList;
        return signupListEntityResponse.data.projectList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activiti_signup_list;
    }

    @Override
    protected void initLayoutManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Paging restarts at page 0 so requestData reloads from the top when the screen returns
        // after being stopped.
        mCurrentPage=0;
        this.requestData();
    }

    @Override
    protected Flowable<Response<SignupListEntity>> sendRequestData() {
        // Extras are read again on every request, so each page uses the same intent values.
        mId = getIntent().getStringExtra("extra2_details_id");
        type = getIntent().getStringExtra("extra2_details_type");
        maintype = getIntent().getStringExtra("extra2_details_maintype");
        keyWord = getIntent().getStringExtra("extra2_details_keyword");
        // The null check comes first so a missing type extra selects the plain list instead of
        // throwing.
        if (type!=null&&type.equals("havedone")){
            EventBus.getDefault().postSticky(event);
            // Here the role id comes before the department id, the reverse of getSignupList.
            // Arguments must follow each method's own declared order, with two empty strings and
            // the fixed "01" in the middle.
            return APIWrapper.getAPIService().getSignupListc(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod(), AppApplication.getInstance().getRoleId(),AppApplication.getInstance().getDepartId(),"","",maintype,keyWord, mId,"01",mCurrentPage, 15);
        }else {
            return APIWrapper.getAPIService().getSignupList(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod(), AppApplication.getInstance().getDepartId(), AppApplication.getInstance().getRoleId(), mId,mCurrentPage, 15);
        }
    }

    @Override
    public void initData() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded in
        // case initData runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mName = getIntent().getStringExtra("extra2_details_name");
        mNo = getIntent().getStringExtra("extra2_details_no");
        mTitleBar.setTitle(mTitle);
        mNameLabel= (TextView) findViewById(R.id.mNameLabel);
        mNoLabel= (TextView) findViewById(R.id.mNoLabel);
        mNameLabel.setText(mName);
        mNoLabel.setText(mNo);
    }

    /**
     * Delivered on the main thread so onRefreshView can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviewSuccess(ReviewSuccessEvent event) {
        onRefreshView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The sticky event is removed first so a later subscriber to HavedoneEvent does not
        // receive this screen's stale one.
        EventBus.getDefault().removeStickyEvent(event);
        EventBus.getDefault().unregister(this);
    }

}
