package com.bralatec.auto.blur.activities;

import android.graphics.Bitmap;

import core.UnitResult;

import databinding.SecondActivityBinding;

import functions.OneArgFunction;

import runtime.Checks;
import runtime.LambdaBase;

public final class SecondBlurCallback extends LambdaBase implements OneArgFunction {
    public final SecondActivity activity;
    public final SecondActivityBinding binding;
    public final Bitmap bitmap;

    public SecondBlurCallback(SecondActivity activity, SecondActivityBinding binding, Bitmap bitmap) {
        super(1);
        this.activity = activity;
        this.binding = binding;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object param) {
        Bitmap blurred = (Bitmap) param;
        // A null bitmap throws here, so no UI update is queued for it.
        Checks.checkNotNullParameter(blurred, "blurBitmap");

        // View work moves to the UI thread, and the binding captured at construction is the one
        // updated.
        activity.runOnUiThread(new SecondBlurUiRunnable(binding, bitmap, blurred));
        return UnitResult.INSTANCE;
    }
}
