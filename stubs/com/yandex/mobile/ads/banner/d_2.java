// Stand-in for a Yandex Mobile Ads banner internal (banner view loader bridges): no ad network, so its calls do nothing.
package com.yandex.mobile.ads.banner;

public final class d_2 {
    public static void a(d_2 banner) {
    }

    public static void e(d_2 banner) {
    }
}
