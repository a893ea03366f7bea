/*
 * Shows a list of calendar content entries in a dialog pinned to the bottom of the screen. It is
 * full width and as tall as its content. The list comes from the second constructor and is loaded
 * into the adapter once, when the dialog is created. Pull-to-refresh is turned off, and an empty
 * view is shown when the list has no items.
 */
package com.galbeno.tenderee_zdj.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.engine.adapter.MainDialogAdapter;
import com.galbeno.tenderee_zdj.entity.CalendarEntity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

public class MainProjectDialog extends AlertDialog {
    protected LRecyclerView mRecyclerView;
    protected MainDialogAdapter mListAdapter;
    protected LRecyclerViewAdapter mRecyclerViewAdapter;
    private Context mContext;
    private List<CalendarEntity.ContentEntity> mList;

    public MainProjectDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    /**
     * Only this constructor supplies the entries; the theme-only constructor leaves mList null.
     */
    public MainProjectDialog(Context context, List<CalendarEntity.ContentEntity> list) {
        this(context, R.style.AdDialogStyle);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_main_project);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // 设置窗口大小
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        initView();
    }

    public void initView() {
        mRecyclerView = (LRecyclerView) findViewById(R.id.mRecyclerView);
        mListAdapter = new MainDialogAdapter(mContext);
        // LRecyclerView takes its adapter wrapped in LRecyclerViewAdapter; the items themselves go
        // into mListAdapter.
        mRecyclerViewAdapter = new LRecyclerViewAdapter(mListAdapter);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setEmptyView(findViewById(R.id.empty_view));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        // The entries are added once; later changes to the caller's list are not picked up here.
        mListAdapter.addAll(mList);

        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Anchors the window to the bottom, and the layout call below leaves it full width with
        // its height following the list.
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

}
