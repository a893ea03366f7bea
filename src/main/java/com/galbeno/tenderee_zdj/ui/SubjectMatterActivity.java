/*
 * Shows a paged list of subject-matter entries under the title "标的物信息". With an id extra, each
 * page is fetched from the server, 15 rows at a time. Without one, the list carried in the intent
 * is wrapped in a locally built Response. That Response goes through the same subDataAction path
 * as a server reply, which stores the results in mList.
 */
package com.galbeno.tenderee_zdj.ui;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.base.BaseListActivity;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.engine.adapter.SubjectMatterAdapter;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.SubjectMatterListDetaEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class SubjectMatterActivity extends BaseListActivity<SubjectMatterListDetaEntity.TBTenderProjectSubjectMatterEntity, Response<SubjectMatterListDetaEntity>> {
    /**
     * Overwritten from the intent on every request.
     */
    public String id;

    @Override
    protected ListBaseAdapter<SubjectMatterListDetaEntity.TBTenderProjectSubjectMatterEntity> getListAdapter() {
        return new SubjectMatterAdapter(this);
    }

    @Override
    protected List<SubjectMatterListDetaEntity.TBTenderProjectSubjectMatterEntity> subDataAction(Response<SubjectMatterListDetaEntity> subjectMatterListDetaEntityResponse) {
        mList = subjectMatterListDetaEntityResponse.data.results;
        return subjectMatterListDetaEntityResponse.data.results;
    }

    @Override
    protected void initLayoutManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
       setCustomTitle("标的物信息");
    }

    @Override
    protected Flowable<Response<SubjectMatterListDetaEntity>> sendRequestData() {
        id = getIntent().getStringExtra("extra2_details_id");
        if (TextUtils.isEmpty(id)) {
            // Page numbers above 1 emit nothing, so the local list is not appended again when more
            // pages are requested.
            if (mCurrentPage > 1) return Flowable.empty();
            // no id: show the list passed in the intent instead of loading it
            List<SubjectMatterListDetaEntity.TBTenderProjectSubjectMatterEntity> list= (ArrayList<SubjectMatterListDetaEntity.TBTenderProjectSubjectMatterEntity>) getIntent().getSerializableExtra("list");
            // Built by hand so the local list reaches the list through subDataAction exactly like
            // a server response.
            Response<SubjectMatterListDetaEntity> response = new Response<>();
            SubjectMatterListDetaEntity data = new SubjectMatterListDetaEntity();
            data.results = list;
            response.data = data;
            return Flowable.just(response);
        } else {

            // The id selects the project on the server, with mCurrentPage and 15 rows per page.
            return APIWrapper.getAPIService().getSubjectMatterListDeta(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod(), AppApplication.getInstance().getDepartId(), AppApplication.getInstance().getRoleId(), id, mCurrentPage, 15);
        }
    }
}
