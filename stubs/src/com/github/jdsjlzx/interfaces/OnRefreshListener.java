// Stand-in for LRecyclerView's OnRefreshListener: the pull-to-refresh callback.
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
