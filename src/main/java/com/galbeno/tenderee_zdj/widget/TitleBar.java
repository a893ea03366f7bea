/*
 * Builds a header bar from a layout holding a left button, a centered title and three right-side
 * views, styled from XML attributes read once in the constructor. Clicks on the left button call
 * onLeftClick, and clicks on the right button, right text or right image call onRightClick, both
 * through one listener set with setTitleBarClick, which may be set at any time after construction.
 * Getters expose the inner views so callers can change them after the attributes are applied.
 */
package com.galbeno.tenderee_zdj.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galbeno.tenderee_zdj.R;

public class TitleBar extends RelativeLayout {
    private Drawable leftBackground;
    private String leftText;
    private int leftTextColor;
    private Drawable rightBackground;
    private String right;
    private int rightTextColor;
    private String title;
    private int titleTextColor;
    private float titleTextSize;
    private OnTitleBarClickListener mListener;
    private TextView leftButton;
    private TextView rightButton;
    private TextView tvTitle;
    private TextView rightText;
    private ImageView rightImage;
    private boolean leftButtonGone;
    private boolean rightButtonGone;

    public TextView getTitleView() {
        return tvTitle;
    }

    public interface OnTitleBarClickListener {
        void onLeftClick();
        void onRightClick();
    }

    public TitleBar(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating into this view comes first because the findViewById calls below search the
        // children it adds.
        LayoutInflater.from(context).inflate(R.layout.widget_title_bar, this);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Title_bar);
        leftBackground = ta.getDrawable(R.styleable.Title_bar_leftBackground);
        leftText = ta.getString(R.styleable.Title_bar_leftText);
        leftTextColor = ta.getColor(R.styleable.Title_bar_leftTextColor, 0);
        rightBackground = ta.getDrawable(R.styleable.Title_bar_rightBackground);
        // Right and title colors default to white, while the left color defaults to 0, so the
        // checks below leave the left button's layout color alone unless the attribute is set.
        rightTextColor = ta.getColor(R.styleable.Title_bar_rightTextColor, ContextCompat.getColor(context, R.color.white));
        title = ta.getString(R.styleable.Title_bar_android_title);
        right = ta.getString(R.styleable.Title_bar_rightText);
        titleTextColor = ta.getColor(R.styleable.Title_bar_titleColor, ContextCompat.getColor(context, R.color.white));
        // getDimension returns pixels, with 0 meaning the attribute is unset.
        titleTextSize = ta.getDimension(R.styleable.Title_bar_titleTextSize, 0);
        leftButtonGone = ta.getBoolean(R.styleable.Title_bar_leftButtonGone, false);
        rightButtonGone = ta.getBoolean(R.styleable.Title_bar_rightButtonGone, true);
        // recycle releases the TypedArray, so every attribute has to be read above this line.
        ta.recycle();
        leftButton = (Button) findViewById(R.id.widget_left_button);
        rightButton = (TextView) findViewById(R.id.widget_right_button);
        tvTitle = (TextView) findViewById(R.id.widget_center_title);
        rightText = (TextView) findViewById(R.id.widget_right_text);
        rightImage = (ImageView) findViewById(R.id.widget_right_image);

        leftButton.setVisibility(leftButtonGone ? GONE : VISIBLE);
        // The right button is shown only when rightText has text; an absent or empty attribute
        // hides it.
        if (TextUtils.isEmpty(right)) {
            rightButton.setVisibility(GONE);
        } else {
            rightButton.setVisibility(VISIBLE);
            rightButton.setText(right);
        }

        if (leftBackground != null) {
            leftButton.setBackgroundDrawable(leftBackground);
        }
        leftButton.setText(leftText);
        // A color whose int value is 0 counts as unset, so such a value set in XML is ignored and
        // the layout's color stays.
        if (leftTextColor != 0) {
            leftButton.setTextColor(leftTextColor);
        }
        if (rightTextColor != 0) {
            rightButton.setTextColor(rightTextColor);
        }
        tvTitle.setText(title);
        if (titleTextColor != 0) {
            tvTitle.setTextColor(titleTextColor);
        }
        if (titleTextSize != 0) {
            // The size is already in pixels, so COMPLEX_UNIT_PX applies it without scaling it
            // again.
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }
        leftButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // mListener is read at click time, so a listener set after construction takes
                // effect and clicks before any is set do nothing.
                if (null != mListener) {
                    mListener.onLeftClick();
                }

            }
        });

        // One listener serves all three right-side views, so the callback cannot tell which of
        // them was tapped.
        OnClickListener listener = new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onRightClick();
                }
            }
        };
        rightButton.setOnClickListener(listener);
        rightText.setOnClickListener(listener);
        rightImage.setOnClickListener(listener);
    }


    /**
     * Replaces any earlier listener; passing null makes both sides ignore clicks.
     */
    public void setTitleBarClick(OnTitleBarClickListener listener) {
        this.mListener = listener;
    }

    /**
     * The live view is returned, so changes made through it override what the XML attributes set.
     */
    public TextView getLeftButton() {
        return leftButton;
    }

    public TextView getRightButton() {
        return rightButton;
    }

    public TextView getRightText() {
        return rightText;
    }

    public ImageView getRightImageView() {
        return rightImage;
    }

    /**
     * Overrides the text taken from android:title.
     */
    public void setTitle(CharSequence charSequence) {
        tvTitle.setText(charSequence);
    }

    /**
     * Takes a string resource id, which the TextView resolves.
     */
    public void setTitle(int resId) {
        tvTitle.setText(resId);
    }
}
