/*
 * Takes the finished blurred bitmap for the fit-rect screen and posts a d0_2 task to the UI
 * thread. That task carries the activity, the int 3 and the bitmap.
 */
package com.bralatec.auto.blur.activities;

import android.graphics.Bitmap;

import com.applovin.exoplayer2.d.d0_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FitRectBlurCallback extends Lambda<Unit> implements Function1<Bitmap, Unit> {
    public final FitRectActivity activity;

    public FitRectBlurCallback(FitRectActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Bitmap param) {
        Bitmap blurred = (Bitmap) param;
        // A null bitmap throws here, so nothing gets posted.
        Intrinsics.checkNotNullParameter(blurred, "blurBitmap");

        // Run on UI thread
        activity.runOnUiThread(new d0_2(activity, 3, blurred));
        return Unit.INSTANCE;
    }
}
