/*
 * Converts strings to and from Base64 text with the platform codec, using the platform default
 * charset for the string bytes.
 */
package com.galbeno.tenderee_zdj.utils;

import android.text.TextUtils;
import android.util.Base64;

/**
 * @Description: Base64加密解密
 */
public class Base64Utils {
    /**
     * BASE64解密
     */
    public static String decryptBASE64(String key) {
        byte[] data = Base64.decode(key, Base64.DEFAULT);
        return new String(data);
    }

    /**
     * BASE64加密
     */
    public static String encryptBASE64(String key) {
        if (!TextUtils.isEmpty(key)) {
            // NO_WRAP keeps the output on one line; null or empty input yields an empty string.
            return Base64.encodeToString(key.getBytes(), Base64.NO_WRAP);
        } else {
            return "";
        }
    }
}
