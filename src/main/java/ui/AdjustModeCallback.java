/*
 * Takes one argument, hence super(1). It clears the processor's applied filters before it swaps
 * the source, so no adjustment made on the old picture carries over to the new one.
 */
package ui;

import android.graphics.Bitmap;

import com.bralatec.auto.blur.activities.SecondActivity;

import filters.FilterProcessor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the picture that ultraView hands out when the adjustments panel opens and makes it the
 * source of the filter processor; adjustments start afresh from it.
 */
public final class AdjustModeCallback extends Lambda<Unit> implements Function1<Bitmap, Unit> {
    public final SecondActivity activity;

    public AdjustModeCallback(SecondActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Bitmap source) {
        FilterProcessor filterProcessor = activity.getFilterProcessor();
        // After this, no adjustment key is found among the applied filters, so
        // AdjustmentClickCallback moves the slider to neutral values until adjustments are made
        // again.
        filterProcessor.getAppliedFilters().clear();
        filterProcessor.setSourceBitmap(source);
        return Unit.INSTANCE;
    }
}
