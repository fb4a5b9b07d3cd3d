// Stand-in for the Yandex Mobile Ads InitializationListener type: only passed along.
package com.yandex.mobile.ads.common;

public interface InitializationListener {
}
