/*
 * Shows a paged project list with its own layout and ProjectAdapter2, and with no search or sort
 * controls. sendRequestData asks for page mCurrentPage with 15 items and passes null for the sort
 * field, direction and search term. The title bar's left button closes the host activity, and its
 * right button does nothing. The fragment registers on the default EventBus in initData and
 * unregisters in onDestroy.
 */
package com.galbeno.tenderee_zdj.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.BaseListFragment;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.engine.adapter.ProjectAdapter2;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.entity.ProjectEntity;
import com.galbeno.tenderee_zdj.entity.ProjectSubEntity;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.widget.ErrorLayout;
import com.galbeno.tenderee_zdj.widget.TitleBar;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import io.reactivex.Flowable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProjectFragment2 extends BaseListFragment<ProjectSubEntity, Response<ProjectEntity>>
        implements TitleBar.OnTitleBarClickListener {

    public static ProjectFragment2 getInstance() {
        return new ProjectFragment2();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project2;
    }

    @Override
    protected void initSubView(View view) {
        TitleBar projectTitleBar = (TitleBar) view.findViewById(R.id.mProjectTitleBar);
        // Only the click listener is set here. The right icon is left as the layout defines it,
        // and onRightClick ignores its clicks.
        projectTitleBar.setTitleBarClick(this);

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
        return new ProjectAdapter2(getContext());
    }

    @Override
    protected void initLayoutManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected Flowable<Response<ProjectEntity>> sendRequestData() {
        // Same credentials and page size as ProjectFragment, with null for the sort field, sort
        // direction and search term.
        return APIWrapper.getAPIService().getProjectList(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod(), mCurrentPage, 15, null, null, null);
    }

    @Override
    public void initData() {
        // The check stops repeated initData calls from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onLeftClick() {
        // Closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initData.
        EventBus.getDefault().unregister(this);
    }
}
