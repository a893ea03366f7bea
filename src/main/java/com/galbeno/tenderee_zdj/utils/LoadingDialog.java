/*
 * Dialog that shows the dialog_loading layout with a changeable message, on a transparent window
 * and without a title bar.
 */
package com.galbeno.tenderee_zdj.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.R;

/**
 * 加载中对话框：进度圈 + 文字
 */
public class LoadingDialog extends Dialog {
    private final TextView mMsgText;

    public LoadingDialog(Context context) {
        super(context);
        // The no-title feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside do not dismiss it; cancelling with the back key is not disabled here.
        setCanceledOnTouchOutside(false);
        mMsgText = findViewById(R.id.loading_msg);
    }

    public void setMsgText(CharSequence msg) {
        mMsgText.setText(msg);
    }
}
