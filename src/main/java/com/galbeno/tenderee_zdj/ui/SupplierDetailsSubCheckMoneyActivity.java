/*
 * Lists a supplier's financial records with no network request. On page one, sendRequestData reads
 * the "financialRecordList" intent extra and places it in a TSDepartInfoEntity inside a Response
 * built in memory. subDataAction unwraps that Response to give the base list its rows.
 * SubCheckMoneyAdapter displays them in a vertical LinearLayoutManager, and initData only sets the
 * title.
 */
package com.galbeno.tenderee_zdj.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galbeno.tenderee_zdj.base.BaseListActivity;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.engine.adapter.SubCheckMoneyAdapter;
import com.galbeno.tenderee_zdj.entity.DetailQualificationsEntity;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.TSDepartFinancialSituationEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

/**
 * 财务状况 审查
 */
public class SupplierDetailsSubCheckMoneyActivity extends BaseListActivity<TSDepartFinancialSituationEntity, Response<DetailQualificationsEntity.TSDepartInfoEntity>> {
    /**
     * Holds the list taken from the intent during the first page load.
     */
    public ArrayList<TSDepartFinancialSituationEntity> financialRecordList;


    @Override
    protected ListBaseAdapter<TSDepartFinancialSituationEntity> getListAdapter() {
        return new SubCheckMoneyAdapter(this);
    }

    @Override
    protected List<TSDepartFinancialSituationEntity> subDataAction(Response<DetailQualificationsEntity.TSDepartInfoEntity> response) {
        // Sets mList and returns the same list object. If the sender passed null, both are null.
        mList = response.data.financialRecordList;
        return response.data.financialRecordList;
    }

    @Override
    protected void initLayoutManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        setCustomTitle("财务状况");
    }

    @Override
    protected Flowable<Response<DetailQualificationsEntity.TSDepartInfoEntity>> sendRequestData() {
        // Pages after the first return an empty Flowable, because the intent already holds every
        // row.
        if (mCurrentPage > 1) return Flowable.empty();
        Response<DetailQualificationsEntity.TSDepartInfoEntity> response = new Response<>();
        DetailQualificationsEntity.TSDepartInfoEntity departInfoEntity = new DetailQualificationsEntity.TSDepartInfoEntity();
        // The cast relies on the sender having stored an ArrayList under this exact key, as the
        // qualification screen does.
        financialRecordList = (ArrayList<TSDepartFinancialSituationEntity>) getIntent().getSerializableExtra("financialRecordList");
        departInfoEntity.financialRecordList = financialRecordList;
        response.data = departInfoEntity;
        return Flowable.just(response);
    }
}
