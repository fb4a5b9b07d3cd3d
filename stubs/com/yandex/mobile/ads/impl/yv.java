// Stand-in for a Yandex Mobile Ads internal data type: only passed along.
package com.yandex.mobile.ads.impl;

public final class yv {
}
