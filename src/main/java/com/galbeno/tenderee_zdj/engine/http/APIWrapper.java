/*
 * Builds a Retrofit APIService on the server URL with Gson and RxJava2 support, and caches it
 * until Constants.SERVER_URL changes.
 */
package com.galbeno.tenderee_zdj.engine.http;

import com.galbeno.tenderee_zdj.Constants;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 服务，基于 Constants.SERVER_URL；地址改变后重新创建
 */
public class APIWrapper {
    /**
     * One OkHttp client is shared by every service built here, including services rebuilt after a
     * URL change.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static String sBaseUrl;
    private static APIService sService;

    public static synchronized APIService getAPIService() {
        // Comparing against the URL used for the cached service rebuilds it after a change;
        // synchronized keeps two threads from building at once.
        if (sService == null || !Constants.SERVER_URL.equals(sBaseUrl)) {
            sBaseUrl = Constants.SERVER_URL;
            sService = new Retrofit.Builder()
                    .baseUrl(sBaseUrl)
                    .client(CLIENT)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(APIService.class);
        }
        return sService;
    }

    /** 版本升级接口与业务接口在同一服务器上 */
    public static APIService getUpdateService() {
        return getAPIService();
    }
}
