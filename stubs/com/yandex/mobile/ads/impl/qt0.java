// Stand-in for a Yandex Mobile Ads internal (ad event bridges): no ad network, so its calls do nothing.
package com.yandex.mobile.ads.impl;

import com.yandex.mobile.ads.common.ImpressionData;

public final class qt0 {
    public static void e(qt0 target) {
    }

    public static void g(qt0 target, ImpressionData impressionData) {
    }
}
