// Stand-in for Umeng analytics (MobclickAgent): the real SDK phones home and fails under Robolectric; sign-ins go nowhere here.
package com.umeng.analytics;

public final class MobclickAgent {

    public static void onProfileSignIn(String id) {
    }
}
