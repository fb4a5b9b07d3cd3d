/*
 * Resets the first editing screen after a blur result. It sets the mode to NONE and gives the
 * UltraView the original and blurred bitmaps. The flip view is then fitted to the app-wide source
 * bitmap, not to the originalBitmap field.
 */
package com.bralatec.auto.blur.activities;

import android.graphics.Bitmap;

import databinding.FirstActivityBinding;

import enums.BlurMode;

import kotlin.jvm.internal.Intrinsics;

public final class FlipResultRunnable implements Runnable {
    public final FirstActivityBinding binding;
    public final Bitmap originalBitmap;
    public final Bitmap blurredBitmap;
    public final FirstActivity activity;

    public FlipResultRunnable(FirstActivityBinding binding, Bitmap originalBitmap, Bitmap blurredBitmap, FirstActivity activity) {
        this.binding = binding;
        this.originalBitmap = originalBitmap;
        this.blurredBitmap = blurredBitmap;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Set operations to NONE
        binding.ultraView.setOperations(BlurMode.NONE);

        // Apply blurred and original bitmap
        binding.ultraView.setImages(originalBitmap, blurredBitmap);

        // Pass original bitmap to flip view
        FirstActivityBinding fb = binding;
        Bitmap original = activity.getApp().sourceBitmap;
        // Throws if the application's sourceBitmap is null, before fitBitmap runs.
        Intrinsics.checkNotNull(original);
        fb.flipView.fitBitmap(original);
    }
}
