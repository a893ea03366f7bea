/*
 * Subclass with no added behavior, so it draws exactly like the utils CircleImageView under the
 * widget package name.
 */
package com.galbeno.tenderee_zdj.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 与 utils.CircleImageView 相同的圆形头像
 */
public class CircleImageView extends com.galbeno.tenderee_zdj.utils.CircleImageView {
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
