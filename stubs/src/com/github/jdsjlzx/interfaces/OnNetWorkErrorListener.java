// Stand-in for LRecyclerView's OnNetWorkErrorListener: the retry callback of the network-error footer.
package com.github.jdsjlzx.interfaces;

public interface OnNetWorkErrorListener {
    void reload();
}
