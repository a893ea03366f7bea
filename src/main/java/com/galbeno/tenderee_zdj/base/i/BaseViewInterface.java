/*
 * Hooks a screen implements to set up its views and then load its data.
 */
package com.galbeno.tenderee_zdj.base.i;

public interface BaseViewInterface {

    void initView();
    void initData();
}
