// Stand-in for LRecyclerView's LRecyclerViewAdapter: wraps an adapter with a refresh header (position 0) and a load-more footer (last); no header views are ever added.
package com.github.jdsjlzx.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int TYPE_REFRESH_HEADER = 10000;
    static final int TYPE_FOOTER = 10001;

    private final RecyclerView.Adapter mInnerAdapter;
    View mRefreshHeader;
    View mFooter;

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
    }

    RecyclerView.Adapter getInnerAdapter() {
        return mInnerAdapter;
    }

    /**
     * Always 0 in this stub, which has no way to add header views; the library's adapter counts
     * the views added through addHeaderView.
     */
    public int getHeaderViewsCount() {
        return 0;
    }

    /**
     * Always null in this stub; the library returns the first added header view, if any.
     */
    public View getHeaderView() {
        return null;
    }

    /** Wrapper position of the first inner row. */
    int offset() {
        return 1;
    }

    @Override
    public int getItemCount() {
        return mInnerAdapter.getItemCount() + offset() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_REFRESH_HEADER;
        }
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return mInnerAdapter.getItemViewType(position - offset());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_REFRESH_HEADER) {
            return new Holder(mRefreshHeader);
        }
        if (viewType == TYPE_FOOTER) {
            return new Holder(mFooter);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof Holder)) {
            mInnerAdapter.onBindViewHolder(holder, position - offset());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (!(holder instanceof Holder)) {
            mInnerAdapter.onBindViewHolder(holder, position - offset(), payloads);
        }
    }

    private static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
