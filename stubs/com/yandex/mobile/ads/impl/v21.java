// Stand-in for a Yandex Mobile Ads internal (ad image layout bridge): no ad is shown, so there is nothing to lay out.
package com.yandex.mobile.ads.impl;

import android.graphics.RectF;
import android.widget.ImageView;

public final class v21 {
    public static void b(v21 target, RectF bounds, ImageView imageView) {
    }
}
