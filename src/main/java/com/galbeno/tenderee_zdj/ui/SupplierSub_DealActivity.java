/*
 * Lists supplier detail rows passed in the launching intent under "list". sendRequestData wraps
 * that list in a Response around a SupplierItemEntity, but only for the first page. subDataAction
 * returns it for the SupplierSub_DealAdapter rows while also storing it in the inherited mList.
 */
package com.galbeno.tenderee_zdj.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galbeno.tenderee_zdj.base.BaseListActivity;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.engine.adapter.SupplierSub_DealAdapter;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.SupplierItemEntity;
import com.lzy.okhttputils.OkHttpUtils;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class SupplierSub_DealActivity extends BaseListActivity<SupplierItemEntity.SupplierDetailsEntity, Response<SupplierItemEntity>> {

    /**
     * No title or other setup is done for this screen.
     */
    @Override
    public void initData() {

    }

    @Override
    protected ListBaseAdapter<SupplierItemEntity.SupplierDetailsEntity> getListAdapter() {
        return new SupplierSub_DealAdapter(this);

    }

    @Override
    protected List<SupplierItemEntity.SupplierDetailsEntity> subDataAction(Response<SupplierItemEntity> supplierItemEntityResponse) {
        mList = supplierItemEntityResponse.data.list;
        return supplierItemEntityResponse.data.list;
    }

    @Override
    protected void initLayoutManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(OkHttpUtils.getContext()));

    }

    @Override
    protected Flowable<Response<SupplierItemEntity>> sendRequestData() {
        // Everything arrives at once, so any page after the first emits nothing and completes;
        // with mCurrentPage at 2, a load-more gets no items rather than a repeat of the list.
        if (mCurrentPage > 1) return Flowable.empty();
        Response<SupplierItemEntity> supplierItemEntityResponse = new Response<>();
        // Throws ClassCastException if the extra is not an ArrayList, and yields null if it is
        // absent.
        ArrayList<SupplierItemEntity.SupplierDetailsEntity> list = (ArrayList<SupplierItemEntity.SupplierDetailsEntity>) getIntent()
                .getSerializableExtra("list");
        SupplierItemEntity supplierItemEntity = new SupplierItemEntity();
        supplierItemEntity.list = list;
        supplierItemEntityResponse.data = supplierItemEntity;
        return Flowable.just(supplierItemEntityResponse);
    }
}
