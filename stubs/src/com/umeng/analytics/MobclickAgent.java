// Stand-in for Umeng analytics (MobclickAgent): the real SDK phones home and fails under Robolectric; sign-ins are only kept here.
package com.umeng.analytics;

public final class MobclickAgent {
    private static String profileId;

    public static void onProfileSignIn(String id) {
        profileId = id;
    }
}
