// Stand-in for SegmentControl (com.sevenheaven): a row of segments, taken from android:text split at '|', with the selected one filled.
package com.sevenheaven.segmentcontrol;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SegmentControl extends LinearLayout {

    private static final int COLOR = 0xFF2D7DE4;

    public SegmentControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence texts = a.getText(0);
        a.recycle();
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke((int) getResources().getDisplayMetrics().density, COLOR);
        setBackground(frame);
        if (texts == null) {
            return;
        }
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        for (String text : texts.toString().split("\\|")) {
            final TextView segment = new TextView(context);
            segment.setText(text);
            segment.setGravity(Gravity.CENTER);
            segment.setPadding(pad, pad, pad, pad);
            segment.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedIndex(indexOfChild(v));
                }
            });
            addView(segment, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setSelectedIndex(0);
    }

    public void setSelectedIndex(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView segment = (TextView) getChildAt(i);
            segment.setBackgroundColor(i == index ? COLOR : Color.TRANSPARENT);
            segment.setTextColor(i == index ? Color.WHITE : COLOR);
        }
    }
}
