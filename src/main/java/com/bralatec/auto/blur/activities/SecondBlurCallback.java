/*
 * Blur-completion callback for the second screen. It checks the blurred bitmap, then posts a
 * SecondBlurUiRunnable that pairs it with the source bitmap captured at construction, so the view
 * update happens on the UI thread.
 */
package com.bralatec.auto.blur.activities;

import android.graphics.Bitmap;

import kotlin.Unit;

import databinding.SecondActivityBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SecondBlurCallback extends Lambda<Unit> implements Function1<Bitmap, Unit> {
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
    public final Unit invoke(Bitmap param) {
        Bitmap blurred = (Bitmap) param;
        // A null input throws before anything is posted.
        Intrinsics.checkNotNullParameter(blurred, "blurBitmap");

        activity.runOnUiThread(new SecondBlurUiRunnable(binding, bitmap, blurred));
        return Unit.INSTANCE;
    }
}
