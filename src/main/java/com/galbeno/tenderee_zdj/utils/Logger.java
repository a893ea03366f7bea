/*
 * Single shared logger that writes error-level messages under one tag; String.valueOf turns a null
 * message into "null".
 */
package com.galbeno.tenderee_zdj.utils;

import android.util.Log;

public class Logger {
    private static final String TAG = "tenderee_zdj";
    private static final Logger LOGGER = new Logger();

    public static Logger gLog() {
        return LOGGER;
    }

    public void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
