// Stand-in for the Yandex Mobile Ads SDK initializer: there is no SDK to initialise.
package com.yandex.mobile.ads.impl;

import android.content.Context;

import com.yandex.mobile.ads.common.InitializationListener;

public final class cf0 {
    public static void a(cf0 initializer, Context context, InitializationListener listener) {
    }
}
