/*
 * Subscriber base that passes each item to _onNext and turns any error into user-facing text for
 * _onError; completion is ignored.
 */
package com.galbeno.tenderee_zdj.engine.http;

import android.content.Context;

import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.engine.ApiException;
import com.galbeno.tenderee_zdj.utils.NetUtil;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import io.reactivex.subscribers.DefaultSubscriber;
import retrofit2.HttpException;

/**
 * 结果原样交给 _onNext；错误转成给用户看的文字交给 _onError（不弹提示、不关加载框，由调用方处理）
 */
public abstract class RxSubscriber<T> extends DefaultSubscriber<T> {
    private final Context mContext;

    public RxSubscriber(Context context) {
        mContext = context;
    }

    public abstract void _onNext(T t);

    public abstract void _onError(String message);

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        // Logs the stack trace before the text is produced.
        e.printStackTrace();
        _onError(getMessage(e));
    }

    @Override
    public void onComplete() {
    }

    private String getMessage(Throwable e) {
        // Loss of network is reported first, whatever the error type; a null context skips this
        // check.
        if (mContext != null && !NetUtil.isNetConnected(mContext)) {
            return mContext.getString(R.string.unavailable_network);
        }
        if (e instanceof ApiException) {
            return e.getMessage();
        }
        // Checked before IOException because a socket timeout is also an IOException and would
        // otherwise get the generic connection message.
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        }
        if (e instanceof IOException) {
            return "网络连接失败，请检查网络后重试";
        }
        if (e instanceof HttpException) {
            // The HTTP status goes into the text, so a 500 reply shows 500 in brackets.
            return "服务器异常(" + ((HttpException) e).code() + ")，请稍后重试";
        }
        if (e instanceof JsonParseException) {
            return "数据解析失败";
        }
        return "请求失败，请稍后重试";
    }
}
