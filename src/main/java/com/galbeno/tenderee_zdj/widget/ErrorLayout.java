/*
 * Overlay for a list's state. setErrorType switches the visibility of the whole layout, the
 * progress bar and the image, then picks the image and text for the chosen type. The custom empty
 * image and text are only stored by their setters and take effect at the next setErrorType call.
 * Clicks reach the listener only while the type is 1.
 */
package com.galbeno.tenderee_zdj.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.R;

/**
 * 列表的状态层。类型：1 网络/加载错误（点击重新加载），2 加载中，3 无数据，4 隐藏，6 未登录。初始为隐藏。
 */
public class ErrorLayout extends LinearLayout implements View.OnClickListener {
    private final ImageView mImage;
    private final ProgressBar mProgress;
    private final TextView mText;
    private int mErrorType = 4;
    private int mErrorImageResId;
    private String mNoDataContent;
    private OnClickListener mListener;

    public ErrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // A background given in XML is kept; only a view without one gets app_bg.
        if (getBackground() == null) {
            setBackgroundResource(R.color.app_bg);
        }
        LayoutInflater.from(context).inflate(R.layout.view_error_layout, this);
        mImage = findViewById(R.id.error_layout_image);
        mProgress = findViewById(R.id.error_layout_progress);
        mText = findViewById(R.id.error_layout_text);
        setOnClickListener(this);
        setErrorType(4);
    }

    public void setErrorType(int type) {
        mErrorType = type;
        setVisibility(type == 4 ? GONE : VISIBLE);
        mProgress.setVisibility(type == 2 ? VISIBLE : GONE);
        mImage.setVisibility(type == 2 ? GONE : VISIBLE);
        // The custom image applies only to type 3; every other type, 6 included, resets to the
        // default image.
        if (type == 3 && mErrorImageResId != 0) {
            mImage.setImageResource(mErrorImageResId);
        } else {
            mImage.setImageResource(R.drawable.view_error_layout_image);
        }
        // Type 4 and any unlisted type leave the text as it was. Type 6 shares mNoDataContent with
        // type 3, so one custom text covers both.
        switch (type) {
            case 1:
                mText.setText("网络不给力，点击重新加载");
                break;
            case 2:
                mText.setText("加载中...");
                break;
            case 3:
                mText.setText(TextUtils.isEmpty(mNoDataContent) ? "暂无数据" : mNoDataContent);
                break;
            case 6:
                mText.setText(TextUtils.isEmpty(mNoDataContent) ? "您还没有登录" : mNoDataContent);
                break;
        }
    }

    public void setErrorImageResId(int resId) {
        mErrorImageResId = resId;
    }

    public void setNoDataContent(String content) {
        mNoDataContent = content;
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The layout itself is the click target, so the listener receives this view.
        if (mErrorType == 1 && mListener != null) {
            mListener.onClick(v);
        }
    }
}
