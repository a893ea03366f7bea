// Stand-in for okhttputils (com.lzy): holds the application context and starts file GETs over OkHttp 3.
package com.lzy.okhttputils;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okhttputils.request.BaseRequest;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static Application sContext;
    private static OkHttpClient sClient;
    private static Handler sDelivery;

    public static void init(Application app) {
        sContext = app;
    }

    public static Context getContext() {
        return sContext;
    }

    public static BaseRequest get(String url) {
        return new BaseRequest(url);
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    /** Runs r on the main thread. */
    public static synchronized void post(Runnable r) {
        if (sDelivery == null) {
            sDelivery = new Handler(Looper.getMainLooper());
        }
        sDelivery.post(r);
    }
}
