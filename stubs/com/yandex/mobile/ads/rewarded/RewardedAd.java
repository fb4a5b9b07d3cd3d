// Stand-in for the Yandex Mobile Ads RewardedAd and its internal show bridge: no ad network, so nothing is shown.
package com.yandex.mobile.ads.rewarded;

public final class RewardedAd {
    public static void a(RewardedAd rewardedAd) {
    }
}
