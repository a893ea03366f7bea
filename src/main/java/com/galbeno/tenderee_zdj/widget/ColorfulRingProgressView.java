/*
 * Draws a full background ring, then a gradient arc on top whose length follows a 0–100 percent,
 * starting at twelve o'clock and running clockwise. Every setter stores its value and invalidates,
 * so onDraw rebuilds the oval, paint and gradient from the fields on each pass.
 */
package com.galbeno.tenderee_zdj.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形进度：底环 bgColor，进度弧从 fgColorStart 渐变到 fgColorEnd，自顶部顺时针
 */
public class ColorfulRingProgressView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private float mPercent;
    private float mStrokeWidth;
    private int mBgColor = Color.LTGRAY;
    private int mFgColorStart = Color.BLUE;
    private int mFgColorEnd = Color.BLUE;

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // The default stroke is 3 dp, converted to pixels with the display density.
        setStrokeWidthDp(3);
    }

    public void setStrokeWidthDp(float dp) {
        mStrokeWidth = dp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    public void setFgColorStart(int color) {
        mFgColorStart = color;
        invalidate();
    }

    public void setFgColorEnd(int color) {
        mFgColorEnd = color;
        invalidate();
    }

    public void setBgColor(int color) {
        mBgColor = color;
        invalidate();
    }

    public void setPercent(float percent) {
        mPercent = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mStrokeWidth / 2;
        // Insetting the oval by half the stroke keeps the stroke, which is centered on the path,
        // inside the padded bounds.
        mOval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        mPaint.setStrokeWidth(mStrokeWidth);
        // The shader is cleared first, so the background ring draws in the plain color.
        mPaint.setShader(null);
        mPaint.setColor(mBgColor);
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        // Percent is clamped to 0..100: 25 gives a sweep of 90 degrees, and 150 gives 360.
        float sweep = 360 * Math.max(0, Math.min(mPercent, 100)) / 100f;
        if (sweep > 0) {
            // Gradient stops at 0 and sweep / 360 put the full color change along the arc itself;
            // for 90 degrees, the end color is reached at 0.25 of the circle.
            SweepGradient gradient = new SweepGradient(mOval.centerX(), mOval.centerY(),
                    new int[]{mFgColorStart, mFgColorEnd}, new float[]{0, sweep / 360f});
            canvas.save();
            // SweepGradient and drawArc both start at three o'clock, and rotating by -90 about the
            // center moves both to the top.
            canvas.rotate(-90, mOval.centerX(), mOval.centerY());
            mPaint.setShader(gradient);
            canvas.drawArc(mOval, 0, sweep, false, mPaint);
            canvas.restore();
        }
    }
}
