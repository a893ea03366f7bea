/*
 * Builds an AlertDialog around an inflated layout that shows a title, a message and up to two text
 * buttons, where each button first dismisses the dialog and then calls its listener. The
 * constructor inflates the view once, and each show() call fills in the texts and builds a fresh
 * AlertDialog on that same view. A title with no text is hidden. A button with no label is hidden,
 * and so is the divider. The dialog field is shared by show(), both click handlers and
 * dialogIsShowing(). The theme must be set before show() because it is read there, while listeners
 * are read at click time.
 */
package com.galbeno.tenderee_zdj.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.galbeno.tenderee_zdj.R;

public class CommonDialog {
    private OnClickListener confirmListener;
    private OnClickListener cancelListener;
    private View dialogView;
    private int layoutId;
    private String title;
    private String message;
    private String confirm;
    private String cancel;
    private Context context;
    private Dialog dialog;
    /**
     * dialog自定义属性
     */
    private int themeResId;

    public CommonDialog(Context context, String title, String message, String confirm, String cancel) {
        this(context, R.layout.layout_dialog_common, title, message, confirm, cancel);
    }

    public CommonDialog(Context context, String title, String message, String confirm) {
        // The cancel button is always shown with this default label; to get a confirm-only dialog,
        // call the five-argument form with an empty cancel label.
        this(context, R.layout.layout_dialog_common, title, message, confirm, "取消");
    }

    public CommonDialog(Context context, int layoutId, String title, String message, String confirm, String cancel) {
        this.context = context;
        this.layoutId = layoutId;
        this.title = title;
        this.message = message;
        this.confirm = confirm;
        this.cancel = cancel;
        // Inflated only once, so every show() reuses this view and overwrites its texts and click
        // handlers.
        dialogView = LayoutInflater.from(context).inflate(layoutId, null, false);
    }

    /**
     * A view passed to setDialogView must contain the ids title, content, cancel_text,
     * confirm_text and divider_line, because show() looks each of them up.
     */
    public View getDialogView() {
        return dialogView;
    }

    public void setDialogView(View dialogView) {
        this.dialogView = dialogView;
    }

    public int getThemeResId() {
        return themeResId;
    }

    public void setThemeResId(int themeResId) {
        this.themeResId = themeResId;
    }

    public void show() {
        View diverLine = dialogView.findViewById(R.id.divider_line);
        AppCompatTextView titleText = dialogView.findViewById(R.id.title);
        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);
        }

        AppCompatTextView contentText = dialogView.findViewById(R.id.content);
        contentText.setText(message);
        AppCompatTextView cancelText = dialogView.findViewById(R.id.cancel_text);
        if (!TextUtils.isEmpty(cancel)) {
            cancelText.setVisibility(View.VISIBLE);
            cancelText.setText(cancel);
            cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is dismissed and the field nulled before the listener runs, so
                    // inside the listener dialogIsShowing() returns false and show() can be called
                    // again.
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (cancelListener != null) {
                        cancelListener.onClick();
                    }
                }
            });
        } else {
            cancelText.setVisibility(View.GONE);
            // The divider is hidden if either button is missing. For example, cancel "" with
            // confirm "OK" leaves a single button and no divider.
            diverLine.setVisibility(View.GONE);
        }

        AppCompatTextView confirmText = dialogView.findViewById(R.id.confirm_text);
        if (!TextUtils.isEmpty(confirm)) {
            confirmText.setVisibility(View.VISIBLE);
            confirmText.setText(confirm);
            confirmText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (confirmListener != null) {
                        confirmListener.onClick();
                    }
                }
            });
        } else {
            confirmText.setVisibility(View.GONE);
            diverLine.setVisibility(View.GONE);
        }

        AlertDialog.Builder builder;
        // The field defaults to 0, which means the builder's default theme is used.
        if (themeResId > 0) {
            builder = new AlertDialog.Builder(context, themeResId);
        } else {
            builder = new AlertDialog.Builder(context);
        }
        // A view shown before still belongs to that dialog's window.
        if (dialogView.getParent() != null) {
            ((ViewGroup) dialogView.getParent()).removeView(dialogView);
        }
        builder.setView(dialogView);
        dialog = builder.create();
        dialog.show();
    }

    public void setConfirmListener(CommonDialog.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setCancelListener(CommonDialog.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Returns false before the first show() and after either button has been clicked.
     */
    public boolean dialogIsShowing() {
        if (dialog == null) return false;
        return dialog.isShowing();
    }

    /**
     * The lookup runs on the current dialogView, so after setDialogView this returns the new
     * view's child.
     */
    public AppCompatTextView getCancelView() {
        return dialogView.findViewById(R.id.cancel_text);
    }

    /**
     * Takes no arguments and is called only after the dialog has been dismissed.
     */
    public interface OnClickListener {
        void onClick();
    }
}
