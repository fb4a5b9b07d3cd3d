// Stand-in for a Yandex Mobile Ads internal (ad event dispatcher bridge): no ad network, so nothing is dispatched.
package com.yandex.mobile.ads.impl;

public final class ac_2 {
    public static final class a_2 {
        public static void i(a_2 dispatcher, yv event, cn info) {
        }
    }
}
