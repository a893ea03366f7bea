/*
 * XMLHttpRequest-like wrapper over OkHttp. open records the method, URL and mode and moves to
 * state 1; send then builds a form request and either runs it on the calling thread or queues it.
 * Every state change goes through setReadyState, so the listener sees each step. All instances
 * share one OkHttpClient, and readyState and responseText are volatile because async callbacks
 * write them from OkHttp's threads.
 */
package com.galbeno.tenderee_zdj.utils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 仿 XMLHttpRequest：open 后 send 表单参数，readyState 1 已打开、2 收到响应头、3 读取中、4 完成，
 * 每次变化回调监听器（异步时在后台线程）。失败时 readyState 为 4，responseText 为空串。
 */
public class AjaxHttpRequest {
    /**
     * One static client serves every instance, so the connection pool and dispatcher are shared.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public interface ReadyStateChangeListener {
        void onReadyStateChange();
    }

    private ReadyStateChangeListener mListener;
    private volatile int mReadyState;
    private volatile String mResponseText;
    private String mMethod;
    private String mUrl;
    private boolean mAsync;

    public void setReadyStateChangeListener(ReadyStateChangeListener listener) {
        mListener = listener;
    }

    public int getReadyState() {
        return mReadyState;
    }

    public String getResponseText() {
        return mResponseText;
    }

    public void open(String method, String url, boolean async) {
        mMethod = method;
        mUrl = url;
        mAsync = async;
        // Clears the previous response, so a reused object does not expose old text while the new
        // request runs.
        mResponseText = null;
        setReadyState(1);
    }

    public void send(Map<String, String> params) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Null values are sent as empty strings, so a key with a null value is still sent.
                body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        boolean get = "GET".equalsIgnoreCase(mMethod);
        // For GET the built form body is discarded, because OkHttp refuses a body on GET, so
        // params are not sent on a GET. Every other method gets the form body.
        Request request = new Request.Builder().url(mUrl).method(get ? "GET" : mMethod, get ? null : body.build()).build();
        Call call = CLIENT.newCall(request);
        if (!mAsync) {
            // In synchronous mode an IOException from execute leaves through send, and readyState
            // stays at 1.
            onResponse(call.execute());
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mResponseText = "";
                setReadyState(4);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                AjaxHttpRequest.this.onResponse(response);
            }
        });
    }

    private void onResponse(Response response) throws IOException {
        try {
            // States 2 and 3 are reported back to back before the body is read, since OkHttp has
            // already delivered the headers when this runs.
            setReadyState(2);
            setReadyState(3);
            mResponseText = response.body().string();
        } finally {
            // Closing in finally releases the connection even when reading the body throws; in
            // that case state 4 is not reached and the exception propagates.
            response.close();
        }
        setReadyState(4);
    }

    private void setReadyState(int state) {
        mReadyState = state;
        if (mListener != null) {
            mListener.onReadyStateChange();
        }
    }
}
