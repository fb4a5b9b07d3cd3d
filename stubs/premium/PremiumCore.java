// Stand-in for the zipoapps PremiumHelper singleton (PremiumHelper.getInstance()) and its analytics: one shared instance, no billing or analytics backend behind it.
package premium;

import ads.AdCatalog;

public final class PremiumCore {
    public static final Companion Companion = new Companion();
    private static PremiumCore instance;
    private boolean purchased;

    public final Analytics analytics = new Analytics();

    /** Nothing is sold here: "not purchased" unless a test's own call set it. */
    public boolean hasActivePurchase() {
        return purchased;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public static final class Companion {
        public PremiumCore getInstance() {
            if (instance == null) {
                instance = new PremiumCore();
            }
            return instance;
        }
    }

    public static final class Analytics {
        /** No analytics backend: the report is dropped. */
        public void reportAdShown(AdCatalog.AdType type, String placement) {
        }
    }
}
