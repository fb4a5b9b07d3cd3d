/*
 * Puts a source bitmap and its blurred copy into the second screen's UltraView. It can be built on
 * any thread, but it must run on the UI thread because it changes a view.
 */
package com.bralatec.auto.blur.activities;

import android.graphics.Bitmap;

import databinding.SecondActivityBinding;

public final class BlurUiRunnable implements Runnable {
    public final SecondActivityBinding binding;
    public final Bitmap bitmap;
    public final Bitmap blurredBitmap;

    public BlurUiRunnable(SecondActivityBinding binding, Bitmap bitmap, Bitmap blurredBitmap) {
        this.binding = binding;
        this.bitmap = bitmap;
        this.blurredBitmap = blurredBitmap;
    }

    @Override
    public final void run() {
        binding.ultraView.setImages(bitmap, blurredBitmap);
    }
}
