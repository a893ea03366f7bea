/*
 * Shows a supply-record list that arrives whole in the launching intent instead of from the
 * network. sendRequestData reads the "supplyRecordList" extra, wraps it in a Response around a
 * TSDepartInfoEntity and emits it once through Flowable.just. subDataAction then takes the same
 * list back out for the SubCheckSupplyAdapter rows, so the two methods must agree on where the
 * list sits inside the wrapper.
 */
package com.galbeno.tenderee_zdj.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galbeno.tenderee_zdj.base.BaseListActivity;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.engine.adapter.SubCheckSupplyAdapter;
import com.galbeno.tenderee_zdj.entity.DetailQualificationsEntity;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.TSDepartSupplyRecordEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 供应记录
 *
 */
public class SupplierDetailsSubCheckSupplyActivity extends BaseListActivity<TSDepartSupplyRecordEntity,Response<DetailQualificationsEntity.TSDepartInfoEntity>>{
    /**
     * Holds the last list read from the intent, and is null if the extra was absent.
     */
    public ArrayList<TSDepartSupplyRecordEntity> supplyRecordList;

    @Override
    protected ListBaseAdapter<TSDepartSupplyRecordEntity> getListAdapter() {
        return new SubCheckSupplyAdapter(this);
    }

    @Override
    protected List<TSDepartSupplyRecordEntity> subDataAction(Response<DetailQualificationsEntity.TSDepartInfoEntity> detailEntityResponse) {
        // Returns exactly the list that sendRequestData placed in the wrapper, which is null when
        // the intent carried none.
        return detailEntityResponse.data.supplyRecordList;
    }

    @Override
    protected void initLayoutManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        // Only the title is set here, because the rows come from the intent through
        // sendRequestData.
        setCustomTitle("供货记录");
    }

    @Override
    protected Flowable<Response<DetailQualificationsEntity.TSDepartInfoEntity>> sendRequestData() {
        Response<DetailQualificationsEntity.TSDepartInfoEntity> detailEntityResponse = new Response<>();
        DetailQualificationsEntity.TSDepartInfoEntity tsDepartInfoEntity = new DetailQualificationsEntity.TSDepartInfoEntity();
        // Each call re-reads the intent, so every request emits the same full list; the cast
        // throws ClassCastException if the extra is not an ArrayList.
        supplyRecordList = (ArrayList<TSDepartSupplyRecordEntity>) getIntent().getSerializableExtra("supplyRecordList");
        tsDepartInfoEntity.supplyRecordList = supplyRecordList;
        detailEntityResponse.data = tsDepartInfoEntity;
        return Flowable.just(detailEntityResponse);
    }
}
