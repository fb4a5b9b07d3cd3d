/*
 * Serves as the observer of the purchase flag. true hides the banner with GONE, which also frees
 * its layout space, and false shows it again. Each new value applies the visibility afresh.
 */
package ui;

import android.view.View;

import com.bralatec.auto.blur.activities.SecondActivity;
import com.bralatec.auto.blur.photo.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Observes the purchase state: the ad banner shows only while nothing is purchased. */
public final class PurchaseStateCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final SecondActivity activity;

    public PurchaseStateCallback(SecondActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Boolean purchased) {
        // The banner is looked up by id on every call instead of being kept.
        View banner = activity.findViewById(R.id.banner);
        banner.setVisibility(purchased ? View.GONE : View.VISIBLE);
        return Unit.INSTANCE;
    }
}
