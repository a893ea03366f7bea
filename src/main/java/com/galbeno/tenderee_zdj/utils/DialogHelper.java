/*
 * Keeps at most one loading dialog, held by a helper instance that a static weak reference points
 * to. showDialog creates and shows a LoadingDialog only when none exists. When the dialog is
 * dismissed, either by the user through its dismiss listener or by dismissDialog, the field is
 * reset so a later call can show one again. dismissDialog also drops the weak reference, so the
 * next getInstance builds a new helper.
 */
package com.galbeno.tenderee_zdj.utils;

import android.app.Activity;
import android.content.DialogInterface;

import java.lang.ref.WeakReference;

public class DialogHelper {

    /**
     * The helper can be garbage-collected once no caller holds it, and getInstance then creates a
     * new one that knows nothing of any earlier dialog.
     */
    private static WeakReference<DialogHelper> mWeakReference;
    private LoadingDialog mLoadingDialog = null;


    public static DialogHelper getInstance(){
        if(mWeakReference == null || mWeakReference.get() == null){
            mWeakReference = new WeakReference<DialogHelper>(new DialogHelper());
        }
        return mWeakReference.get();
    }

    /**显示默认progressdialog
     */
    public void showDialog(Activity fragmentActivity, CharSequence msgId) {
        showDialog(fragmentActivity, msgId, true);
    }

    /**显示默认progressdialog
     */
    public void showDialog(Activity fragmentActivity, CharSequence msgId, boolean cancelable) {

        // While a dialog exists, later calls do nothing at all; the new message is not applied.
        if(mLoadingDialog == null){
            if(fragmentActivity == null){return;}
            if(fragmentActivity.isFinishing()){return;}
            mLoadingDialog = new LoadingDialog(fragmentActivity);
            mLoadingDialog.setMsgText(msgId);
            mLoadingDialog.setCancelable(cancelable);
            mLoadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // This reset covers a cancelable dialog being closed by the user, so the next
                    // showDialog works.
                    mLoadingDialog = null;
                }
            });
            if(!mLoadingDialog.isShowing()){
                mLoadingDialog.show();
            }
        }
    }

    public synchronized void dismissDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
            // After this, getInstance returns a new helper instance.
            mWeakReference.clear();
            mWeakReference = null;
        }
    }


}
