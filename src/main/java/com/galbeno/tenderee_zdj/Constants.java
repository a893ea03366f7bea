/*
 * Holds app-wide settings: an Android 10 check and a reassignable server base URL.
 */
package com.galbeno.tenderee_zdj;

import android.os.Build;

public class Constants {
    /** Android 10 及以上：文件存到应用私有目录 */
    public static final boolean ISANDROIDQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    /** 服务器地址，以 / 结尾 */
    public static String SERVER_URL = "http://127.0.0.1:8089/ebid/";
}
