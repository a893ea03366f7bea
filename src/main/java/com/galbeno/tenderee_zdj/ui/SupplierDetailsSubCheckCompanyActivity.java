/*
 * Lists a supplier's certificates with no network request. sendRequestData wraps the
 * "certificateList" intent extra in a Response built in memory and returns it on the first page.
 * subDataAction unwraps that Response to give the base list its rows, and SubCheckCompanyAdapter
 * displays them in a vertical LinearLayoutManager.
 */
package com.galbeno.tenderee_zdj.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galbeno.tenderee_zdj.base.BaseListActivity;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.engine.adapter.SubCheckCompanyAdapter;
import com.galbeno.tenderee_zdj.entity.DetailQualificationsEntity;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.TSDepartCertificateEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业资质 审查
 */
public class SupplierDetailsSubCheckCompanyActivity extends BaseListActivity<TSDepartCertificateEntity, Response<DetailQualificationsEntity.TSDepartInfoEntity>> {
    /**
     * Holds the list read from the intent on the first page load; the key must match the one the
     * sender used.
     */
    public ArrayList<TSDepartCertificateEntity> certificateList;

    @Override
    protected ListBaseAdapter<TSDepartCertificateEntity> getListAdapter() {
        return new SubCheckCompanyAdapter(this);
    }

    @Override
    protected List<TSDepartCertificateEntity> subDataAction(Response<DetailQualificationsEntity.TSDepartInfoEntity> response) {
        // Sets mList and returns the same list, so the base class and the returned value share one
        // list instance; a null extra makes both null.
        mList = response.data.certificateList;
        return response.data.certificateList;
    }

    @Override
    protected void initLayoutManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        setCustomTitle("企业资质");
    }

    @Override
    protected Flowable<Response<DetailQualificationsEntity.TSDepartInfoEntity>> sendRequestData() {
        // The whole list arrives at once, so any page after the first emits nothing, which ends
        // paging.
        if (mCurrentPage > 1) return Flowable.empty();
        Response<DetailQualificationsEntity.TSDepartInfoEntity> response = new Response<>();
        DetailQualificationsEntity.TSDepartInfoEntity departInfoEntity = new DetailQualificationsEntity.TSDepartInfoEntity();
        certificateList = (ArrayList<TSDepartCertificateEntity>) getIntent().getSerializableExtra("certificateList");
        departInfoEntity.certificateList = certificateList;
        response.data = departInfoEntity;
        return Flowable.just(response);
    }

}
