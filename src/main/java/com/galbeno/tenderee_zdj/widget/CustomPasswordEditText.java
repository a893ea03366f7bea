/*
 * Password field with an eye icon in the end compound drawable slot. A tap on the icon's area
 * flips between hidden and plain text, and the icon is dim while hidden and opaque while shown.
 * The constructor starts it hidden.
 */
package com.galbeno.tenderee_zdj.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 密码输入框：点击右侧图标切换显示/隐藏密码
 */
public class CustomPasswordEditText extends AppCompatEditText {
    private final Drawable mEye;
    private boolean mShown;

    public CustomPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEye = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_view).mutate();
        mEye.setBounds(0, 0, (int) getTextSize(), (int) getTextSize());
        setShown(false);
    }

    private void setShown(boolean shown) {
        mShown = shown;
        // The selection end is saved before the transformation method is swapped and put back
        // after, so the cursor stays where it was; a negative value means there is none to
        // restore.
        int selection = getSelectionEnd();
        setTransformationMethod(shown ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        if (selection >= 0) {
            setSelection(selection);
        }
        // 255 is fully opaque; 110 of 255 dims the icon to about 43 percent.
        mEye.setAlpha(shown ? 255 : 110);
        Drawable[] d = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(d[0], d[1], mEye, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The eye is always set, so any release in the icon-wide strip left of the right padding
        // toggles, and the event is consumed.
        if (event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > getWidth() - getPaddingRight() - mEye.getBounds().width()) {
            setShown(!mShown);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
