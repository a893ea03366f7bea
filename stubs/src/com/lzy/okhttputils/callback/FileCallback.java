// Stand-in for okhttputils' FileCallback: saves a response body to destFileDir/destFileName, reporting progress on the main thread.
package com.lzy.okhttputils.callback;

import android.os.SystemClock;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.BaseRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class FileCallback {

    private final String mDestFileDir;
    private final String mDestFileName;

    public FileCallback(String destFileDir, String destFileName) {
        mDestFileDir = destFileDir;
        mDestFileName = destFileName;
    }

    public void onBefore(BaseRequest request) {
    }

    /** progress is 0..1, networkSpeed in bytes per second. */
    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    public abstract void onResponse(boolean isFromCache, File file, Request request, Response response);

    /** response is null when no answer came. */
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
        if (e != null) {
            e.printStackTrace();
        }
    }

    /** Runs on the download thread. */
    public File saveFile(Response response) throws IOException {
        File dir = new File(mDestFileDir);
        dir.mkdirs();
        File file = new File(dir, mDestFileName);
        final long total = response.body().contentLength();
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
                    final long speed = current * 1000 / Math.max(1, now - start);
                    OkHttpUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            downloadProgress(current, total, total > 0 ? (float) current / total : 0, speed);
                        }
                    });
                }
            }
        }
        return file;
    }
}
