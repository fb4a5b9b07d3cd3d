// Stand-in for the Yandex Mobile Ads SliderAd type: only passed along.
package com.yandex.mobile.ads.nativeads;

public interface SliderAd {
}
