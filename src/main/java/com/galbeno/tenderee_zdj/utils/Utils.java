/*
 * Builds the local file path for a download.
 */
package com.galbeno.tenderee_zdj.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class Utils {
    /**
     * 下载文件的保存路径：应用私有的 Download 目录 + 链接的最后一段文件名，同一链接总是得到同一路径
     */
    public static String getSaveFilePath(Context context, String downloadUrl) {
        // getExternalFilesDir returns null when shared storage is unavailable; the path then falls
        // back to a Download folder under the internal app files.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        dir.mkdirs();
        // Only the last path segment is used, so a query string is ignored: a path ending in
        // /files/app.apk gives app.apk. An empty URL, or a path with no segments, falls back to
        // the package name plus .apk.
        String name = TextUtils.isEmpty(downloadUrl) ? null : Uri.parse(downloadUrl).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = context.getPackageName() + ".apk";
        }
        return new File(dir, name).getAbsolutePath();
    }
}
