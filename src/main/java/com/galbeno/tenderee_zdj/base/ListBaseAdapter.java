/*
 * RecyclerView adapter base holding one backing list. Subclasses supply a single item layout and
 * bind each position, while setDataList, addAll and clear change the list and refresh the whole
 * view.
 */
package com.galbeno.tenderee_zdj.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 列表适配器基类：子类给出条目布局 getLayoutId 并在 onBindItemHolder 中绑定数据
 */
public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
    protected Context mContext;
    /**
     * The list object is never replaced; getDataList returns this live list, so edits made through
     * it show only after a notify call.
     */
    protected List<T> mDataList = new ArrayList<>();
    /** 最近一次创建的条目视图 */
    protected View mView;

    public ListBaseAdapter(Context context) {
        mContext = context;
    }

    public abstract int getLayoutId();

    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Overwritten by every new holder, so it refers only to the most recently inflated item.
        mView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return new SuperViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public void setDataList(Collection<T> list) {
        mDataList.clear();
        // Elements are copied into the held list, so later changes to the passed collection do not
        // reach the adapter; a null collection throws.
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void addAll(Collection<T> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }
}
