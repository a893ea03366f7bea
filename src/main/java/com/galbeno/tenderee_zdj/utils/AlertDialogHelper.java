/*
 * Shows a modal two-button confirmation dialog on an Activity through a shared helper instance,
 * and keeps the last created dialog in a field so dismissDialog can close it later. Either button
 * dismisses the dialog, clears that field, then calls its optional callback.
 */
package com.galbeno.tenderee_zdj.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.lang.ref.WeakReference;

public class AlertDialogHelper {
    /**
     * 单例对象
     */
    private static WeakReference<AlertDialogHelper> mWeakReference;
    /**
     * Most recently created dialog; null after a button press or dismissDialog.
     */
    private AlertDialog mDialog = null;

    public static AlertDialogHelper getInstance() {
        if (mWeakReference == null || mWeakReference.get() == null) {
            mWeakReference = new WeakReference<>(new AlertDialogHelper());
        }
        return mWeakReference.get();
    }

    public interface OnOkClickListener {
        void onOkClick();
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }

    /**
     * 显示弹框
     *
     * @param activity 上下文对象
     * @param tip      弹框提示消息
     * @param listener 监听点击事件的回调
     */
    public void showDialog(Activity activity, String title, String tip, final OnOkClickListener listener, final OnCancelClickListener listenerNo) {
        // Uses the platform's localized OK and Cancel strings as button labels.
        showDialog(activity, activity.getString(android.R.string.ok), activity.getString(android.R.string.cancel), title, tip, listener, listenerNo);
    }

    /**
     * 显示弹框
     *
     * @param activity    上下文对象
     * @param tip         弹框提示消息
     * @param positiveTip 确定按钮文字
     * @param negativeTip 取消按钮文字
     * @param listenerYes 监听点击事件的回调
     */
    public void showDialog(Activity activity, String positiveTip, String negativeTip, String title, String tip, final OnOkClickListener listenerYes, final OnCancelClickListener listenerNo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(tip);//设置内容
        builder.setTitle(title);
        builder.setPositiveButton(positiveTip, new DialogInterface.OnClickListener() {//设置确定按钮
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Cleared before the callback runs, so a callback that opens another dialog
                // through this helper keeps the new one in mDialog.
                mDialog = null;
                if (listenerYes != null) {
                    listenerYes.onOkClick();
                }
            }
        });
        builder.setNegativeButton(negativeTip, new DialogInterface.OnClickListener() {//设置取消按钮
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mDialog = null;
                if (listenerNo != null) {
                    listenerNo.onCancelClick();
                }
            }
        });
        // The back key and taps outside do not close the dialog, so it ends only through a button
        // or dismissDialog.
        builder.setCancelable(false);
        mDialog = builder.create();
        if (activity != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * 释放Dialog
     */
    public synchronized void dismissDialog() {
        // Does nothing when no dialog is held or it is already hidden.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
