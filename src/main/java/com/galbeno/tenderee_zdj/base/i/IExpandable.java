/*
 * An item in a collapsible tree, with its expanded state, its nesting level and its child items.
 */
package com.galbeno.tenderee_zdj.base.i;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    int getLevel();

    public List<T> getSubItems();
}
