/*
 * Reports each display of the exit-ad banner to analytics as a BANNER shown under the exit_ad
 * placement; closing is ignored.
 */
package app.minenor;

import ads.AdCatalog;
import ads.AdEventListener;

import premium.PremiumCore;

public final class ExitBannerAdCallback extends AdEventListener {
    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdShown() {
        PremiumCore premiumCore = PremiumCore.Companion.getInstance();
        AdCatalog.AdType adType = AdCatalog.AdType.BANNER;
        premiumCore.analytics.reportAdShown(adType, "exit_ad");
    }
}
