/*
 * Small helpers: a device identifier taken from Settings.Secure ANDROID_ID, and dp-to-pixel
 * conversion handed to DisplayUtil.
 */
package com.galbeno.tenderee_zdj.utils;

import android.content.Context;
import android.provider.Settings;

public class CommonUtils {
    /** 设备唯一标识：普通应用已取不到IMEI，用ANDROID_ID */
    public static String getIMEI(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static int dp2px(Context context, float dp) {
        return DisplayUtil.dip2px(context, dp);
    }
}
