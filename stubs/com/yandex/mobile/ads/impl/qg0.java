// Stand-in for a Yandex Mobile Ads internal (background loader started with a callback): no ad network, so nothing starts.
package com.yandex.mobile.ads.impl;

import android.content.Context;

public final class qg0 {
    public static void c(Context context, wa0 source, a_2 callback) {
    }

    public interface a_2 {
    }
}
