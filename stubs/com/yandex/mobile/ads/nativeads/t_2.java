// Stand-in for a Yandex Mobile Ads native-ad loader internal (loaded-ad bridges): no ad network, so no ad is ever delivered.
package com.yandex.mobile.ads.nativeads;

public final class t_2 {
    public static void b(t_2 loader, NativeAd nativeAd) {
    }

    public static void c(t_2 loader, SliderAd sliderAd) {
    }
}
