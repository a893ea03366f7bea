/*
 * Hooks a fragment implements to set up its inflated root view and then load its data.
 */
package com.galbeno.tenderee_zdj.base.i;

import android.view.View;

public interface BaseFragmentInterface {

    void initView(View view);
    void initData();
}
