/*
 * Packs a kind and two objects into a Runnable, so that work chosen by the kind can be handed off
 * and run later. Only kind 3 is handled; any other kind throws when the Runnable runs, not when it
 * is built.
 */
package com.applovin.exoplayer2.d;

import android.graphics.Bitmap;

import com.bralatec.auto.blur.activities.FitRectActivity;

/** Runs one of several callbacks, selected by {@code c}. */
public final class d0_2 implements Runnable {
    public final int c;
    public final Object d;
    public final Object e;

    /**
     * The kind sits between the two objects in the argument list: the first object becomes d and
     * the second becomes e.
     */
    public d0_2(Object first, int kind, Object second) {
        this.c = kind;
        this.d = first;
        this.e = second;
    }

    @Override
    public final void run() {
        switch (this.c) {
            case 3:
                // A finished blur of the fit screen becomes the frame's back.
                FitRectActivity activity = (FitRectActivity) this.d;
                Bitmap blurBitmap = (Bitmap) this.e;
                activity.getBinding().ultraFitView.setBlurBitmap(blurBitmap);
                return;
            default:
                throw new IllegalArgumentException("Unknown kind " + this.c);
        }
    }
}
