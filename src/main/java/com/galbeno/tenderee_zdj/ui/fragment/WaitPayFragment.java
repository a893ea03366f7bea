/*
 * Deprecated list page that loads docPayList entries from getWaitPayList with the stored user name
 * and password, 15 per page. A Project2SubEvent of its type narrows the list to one project code,
 * and a payment-type AuditingEvent reloads it; each reloads at once only while the page is
 * visible. The overrides supply the layout ids, adapter, layout manager and request to
 * BaseListFragment.
 */
package com.galbeno.tenderee_zdj.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.BaseListFragment;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.engine.adapter.WaitPayAdapter;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.WaitPayEntity;
import com.galbeno.tenderee_zdj.event.AuditingEvent;
import com.galbeno.tenderee_zdj.event.Project2SubEvent;

import io.reactivex.Flowable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class WaitPayFragment extends BaseListFragment<WaitPayEntity.WaitPaySubEntity, Response<WaitPayEntity>> {

    public static WaitPayFragment getInstance() {
        return new WaitPayFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wait_pay;
    }

    @Override
    protected void initSubView(View view) {
        // Fills the inherited recycler, error, header, footer and back-to-top fields from this
        // layout's own pay_ ids.
        mRecyclerView = view.findViewById(R.id.pay_recycler_view);
        mErrorLayout = view.findViewById(R.id.pay_error_layout);
        mDynamicHeaderView = view.findViewById(R.id.pay_dynamic_header_view);
        mDynamicFooterView = view.findViewById(R.id.pay_dynamic_footer_view);
        toTopBtn = view.findViewById(R.id.pay_top_btn);
    }

    @Override
    protected ListBaseAdapter<WaitPayEntity.WaitPaySubEntity> getListAdapter() {
        // Each call creates a new WaitPayAdapter bound to the fragment's context.
        return new WaitPayAdapter(getContext());
    }

    @Override
    protected void initLayoutManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected Flowable<Response<WaitPayEntity>> sendRequestData() {
        // Page 1 starts a list: it takes the project code an event left, and its later pages keep it.
        if (mCurrentPage == 1) {
            mListProjectCode = mProjectCode;
            mProjectCode = null;
        }
        // 15 is the page size. The filter sent is the code fixed when the list restarted at page
        // 1, not one that arrived since.
        return APIWrapper.getAPIService()
                .getWaitPayList(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod()
                        , mListProjectCode, mCurrentPage, 15);

    }

    /**
     * mProjectCode holds a code waiting for the next page-1 request. mListProjectCode is the
     * filter of the list now shown and stays null until an event supplies a code.
     */
    private String mProjectCode = null;
    private String mListProjectCode = null;

    @Override
    protected List<WaitPayEntity.WaitPaySubEntity> subDataAction(Response<WaitPayEntity> data) {
        // Returns the page's docPayList from the response body.
        return data.data.docPayList;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProject2Sub(Project2SubEvent project2SubEvent) {
        // Only type 102 targets this list. While hidden, the code is stored and used by the next
        // list loaded from page 1.
        if (project2SubEvent.mType == Project2SubEvent.EVENT_PROJECT2_WATI_PAY) {
            mProjectCode = project2SubEvent.mProjectCode;
            if (isVisible) {
                onRefreshView();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuditingSuccess(AuditingEvent auditingEvent) {
        // Only payment-type audit results refresh this list, and only while it is visible; a
        // hidden page ignores the event entirely.
        if (auditingEvent.mType == AuditingEvent.TYPE_PAY) {
            if (isVisible) {
                onRefreshView();
            }
        }
    }

    @Override
    public void initData() {
        // Registration waits for initData and is guarded, so repeated calls register once;
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
