// Stand-in for the Yandex Mobile Ads ImpressionData type: only passed along.
package com.yandex.mobile.ads.common;

public interface ImpressionData {
}
