// Stand-in for a Yandex Mobile Ads banner internal (load-with-request bridge): no ad network, so nothing is loaded.
package com.yandex.mobile.ads.banner;

import com.yandex.mobile.ads.common.AdRequest;

public final class g_2 {
    public static void a(g_2 banner, AdRequest request) {
    }
}
