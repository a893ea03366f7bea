/*
 * Lists the process reasons passed in the Intent's "process" extra through AdapterProcess, or
 * shows an error state when there are none.
 */
package com.galbeno.tenderee_zdj.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.BaseActivity;
import com.galbeno.tenderee_zdj.engine.adapter.AdapterProcess;
import com.galbeno.tenderee_zdj.entity.TBProcessReasonVo;
import com.galbeno.tenderee_zdj.widget.ErrorLayout;

import java.util.ArrayList;
import java.util.List;

public class ProcessReasonListActivity extends BaseActivity {

    private RecyclerView recycle;
    private ErrorLayout error;
    private LinearLayout title;
    /**
     * Filled from the extra; the adapter is given this list.
     */
    private List<TBProcessReasonVo> list = new ArrayList<>();

    @Override
    public void initView() {
        recycle = (RecyclerView) findViewById(R.id.recycle);
        error = (ErrorLayout) findViewById(R.id.error_layout);
        title = (LinearLayout) findViewById(R.id.title);
    }

    @Override
    public void initData() {
        // The unchecked cast expects a list of TBProcessReasonVo. A missing extra gives null,
        // which falls into the error branch.
        List<TBProcessReasonVo> process = (List<TBProcessReasonVo>) getIntent().getSerializableExtra("process");
        if (null != process && process.size() > 0) {
            list.addAll(process);
        } else {
            // An empty or missing list sets ErrorLayout to type 3 and hides both the list and its
            // title row.
            error.setErrorType(3);
            recycle.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
        }
        // The adapter is attached in both cases; in the error case it shows an empty list.
        recycle.setLayoutManager(new LinearLayoutManager(this));
        AdapterProcess adapterProcess = new AdapterProcess(this, list);
        recycle.setAdapter(adapterProcess);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_process;
    }
}
