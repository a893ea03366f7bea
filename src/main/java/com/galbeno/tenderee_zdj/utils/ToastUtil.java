/*
 * Shows toast messages from plain text or a formatted string resource, with each overload ending
 * in showToast. One static toast is kept, and each new message cancels it first, so custom toasts
 * replace each other instead of queuing. Activity contexts get a custom layout placed down the
 * screen; other contexts get a standard toast.
 */
package com.galbeno.tenderee_zdj.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.galbeno.tenderee_zdj.R;

public class ToastUtil {
    /**
     * Last custom toast made by showToast; standard toasts from the else branch are not stored, so
     * later calls cannot cancel them.
     */
    private static Toast toast;

    /**
     * Throws even if reached through reflection, so the class is used only through its static
     * methods.
     */
    private ToastUtil() {
        throw new AssertionError();
    }
    public static void show(Context context, CharSequence text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, @StringRes int resId, Object... args) {
        show(context, resId, Toast.LENGTH_SHORT, args);
    }

    public static void show(Context context, @StringRes int resId, int duration, Object... args) {
        show(context, context.getResources().getString(resId), duration, args);
    }

    /**
     * String.format fills the args into the text, so "%d files" with 3 gives "3 files".
     */
    public static void show(Context context, String text, int duration, Object... args) {
        showToast(context, String.format(text, args), duration);
    }

    private static void showToast(Context context, CharSequence text, int duration) {
        // A null context is ignored without error, so callers need no check.
        if (context == null) {
            return;
        }

        if (toast != null) {
            toast.cancel();
        }

        if (context instanceof Activity) {
            int screenHeight = DisplayUtil.getScreenHeight(context);
            View view = ((LayoutInflater) context.getApplicationContext().
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                    inflate(R.layout.layout_custom_toast, null);
            ((TextView) view.findViewById(R.id.toast_message)).setText(text);
            toast = new Toast(context.getApplicationContext());
            toast.setDuration(duration);
            // The y offset is half the screen height from the top, such as 960 pixels on a 1920
            // pixel high screen, putting the toast near the middle.
            toast.setGravity(Gravity.TOP, 0, screenHeight/2);
            toast.setView(view);
            toast.show();
        } else {
            Toast.makeText(context, text, duration).show();
        }
    }

}
