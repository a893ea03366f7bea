// Stand-in for ansen's okhttp wrapper HTTPCaller: asynchronous file download over OkHttp 3 with progress on the main thread.
package com.ansen.http.net;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.ansen.http.entity.HttpConfig;

import io.github.lizhangqu.coreprogress.ProgressUIListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HTTPCaller {

    private static HTTPCaller sInstance;

    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private HttpConfig mConfig = new HttpConfig();

    public static synchronized HTTPCaller getInstance() {
        if (sInstance == null) {
            sInstance = new HTTPCaller();
        }
        return sInstance;
    }

    public void setHttpConfig(HttpConfig config) {
        mConfig = config;
    }

    /**
     * Writes url's body afresh to saveFilePath. Start, progress and finish (after the file is
     * closed) reach the listener on the main thread; a failure is only logged.
     */
    public void downloadFile(final String url, final String saveFilePath, Header[] headers, final ProgressUIListener listener) {
        if (!mConfig.isAgent() && System.getProperty("http.proxyHost") != null) {
            log("proxy set, request skipped: " + url);
            return;
        }
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Header header : headers) {
                builder.addHeader(header.name, header.value);
            }
        }
        log("download " + url);
        mClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                log("download failed: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    save(response, saveFilePath, listener);
                } catch (IOException e) {
                    log("download failed: " + e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void save(Response response, String saveFilePath, final ProgressUIListener listener) throws IOException {
        File file = new File(saveFilePath);
        file.delete();
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        final long total = response.body().contentLength();
        mMain.post(new Runnable() {
            @Override
            public void run() {
                listener.onUIProgressStart(total);
            }
        });
        long start = SystemClock.elapsedRealtime();
        long lastPost = 0;
        long done = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                long now = SystemClock.elapsedRealtime();
                if (now - lastPost >= 200 || done == total) {
                    lastPost = now;
                    final long current = done;
                    final float speed = current * 1000f / Math.max(1, now - start);
                    mMain.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onUIProgressChanged(current, total, total > 0 ? (float) current / total : 0, speed);
                        }
                    });
                }
            }
        }
        mMain.post(new Runnable() {
            @Override
            public void run() {
                listener.onUIProgressFinish();
            }
        });
    }

    private void log(String message) {
        if (mConfig.isDebug()) {
            Log.d(mConfig.getTagName(), message);
        }
    }
}
