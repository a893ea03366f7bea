/*
 * Wraps a context and reports screen width and height in pixels through DisplayUtil; each
 * getInstance call makes a new wrapper.
 */
package com.galbeno.tenderee_zdj.utils;

import android.content.Context;

public class ScreenSizeUtils {
    private final Context mContext;

    private ScreenSizeUtils(Context context) {
        mContext = context;
    }

    public static ScreenSizeUtils getInstance(Context context) {
        return new ScreenSizeUtils(context);
    }

    public int getScreenWidth() {
        return DisplayUtil.getScreenWidth(mContext);
    }

    public int getScreenHeight() {
        return DisplayUtil.getScreenHeight(mContext);
    }
}
