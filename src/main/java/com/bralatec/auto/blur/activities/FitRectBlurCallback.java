package com.bralatec.auto.blur.activities;

import android.graphics.Bitmap;

import com.applovin.exoplayer2.d.d0_2;

import core.UnitResult;

import functions.OneArgFunction;

import runtime.Checks;
import runtime.LambdaBase;

public final class FitRectBlurCallback extends LambdaBase implements OneArgFunction {
    public final FitRectActivity activity;

    public FitRectBlurCallback(FitRectActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object param) {
        Bitmap blurred = (Bitmap) param;
        // A null result throws here, before anything is posted. View work then goes through
        // runOnUiThread, which runs at once when already on the UI thread.
        Checks.checkNotNullParameter(blurred, "blurBitmap");

        // Run on UI thread
        activity.runOnUiThread(new d0_2(activity, 3, blurred));
        return UnitResult.INSTANCE;
    }
}
