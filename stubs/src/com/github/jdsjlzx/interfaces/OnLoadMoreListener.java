// Stand-in for LRecyclerView's OnLoadMoreListener: the load-more callback.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
