/*
 * On the UI thread, gives the fit-rect screen's UltraFitView a front bitmap and its blurred copy.
 */
package com.bralatec.auto.blur.activities;

import android.graphics.Bitmap;

import databinding.ActivityFitRectBinding;

public final class MaskBlurRunnable implements Runnable{
    public final ActivityFitRectBinding binding;
    public final Bitmap bitmap;
    public final Bitmap blurredBitmap;

    public MaskBlurRunnable(ActivityFitRectBinding binding, Bitmap bitmap, Bitmap blurredBitmap) {
        this.binding = binding;
        this.bitmap = bitmap;
        this.blurredBitmap = blurredBitmap;
    }

    @Override
    public final void run() {
        // frontBitmap is set directly before setBlurBitmap, so the front image is already in place
        // when the blur setter runs.
        binding.ultraFitView.frontBitmap = bitmap;
        binding.ultraFitView.setBlurBitmap(blurredBitmap);
    }

}
