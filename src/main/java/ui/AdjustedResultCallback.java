/*
 * Abstract base of the five per-adjustment callbacks. The subclasses add only a constructor, so
 * all of them show the combined filter the same way, by passing it to ultraView.setAdjustment.
 */
package ui;

import android.graphics.ColorFilter;

import com.bralatec.auto.blur.activities.SecondActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Receives the filter of all adjustments after an adjustment change and shows it on ultraView's whole picture. */
public abstract class AdjustedResultCallback extends Lambda<Unit> implements Function1<ColorFilter, Unit> {
    public final SecondActivity activity;

    protected AdjustedResultCallback(SecondActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(ColorFilter adjustment) {
        activity.getBinding().ultraView.setAdjustment(adjustment);
        return Unit.INSTANCE;
    }
}
