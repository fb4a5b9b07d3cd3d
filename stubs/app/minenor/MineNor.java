// Stand-in for the zipoapps premium helper's exit-ad manager (MineNor, "ExitAds"): no ad network, so no ad view is ever made.
package app.minenor;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MineNor {
    /** Whether the exit ad is on screen; the app's listeners clear it when the ad closes. */
    public boolean adVisible;

    /** No banner can be loaded: answers null at once. */
    public static Object getBannerView(MineNor mineNor, Activity activity, Continuation<? super View> continuation) {
        return null;
    }

    /** No native ad can be loaded: answers null at once. */
    public Object getNativeAdView(Context context, ViewGroup container, boolean useTestAds, Continuation<? super View> continuation) {
        return null;
    }

    /** Nothing to load; finishes at once. */
    public Object loadNativeAppLovinExitAd(Context context, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
