// Stand-in for the Yandex Mobile Ads AdRequest type: only passed along.
package com.yandex.mobile.ads.common;

public final class AdRequest {
}
