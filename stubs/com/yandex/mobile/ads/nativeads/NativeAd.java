// Stand-in for the Yandex Mobile Ads NativeAd type: only passed along.
package com.yandex.mobile.ads.nativeads;

public interface NativeAd {
}
