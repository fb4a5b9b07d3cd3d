/*
 * Runnable that holds two objects and an integer selector. With 0 it sends a decoder-counter
 * object to n_2.a_2.e, which reaches the listener. With 1 it passes a SliderAd to t_2.c. Any other
 * value takes a ThirdActivity and a blurred bitmap, and sets them as shape images on previewView
 * with a null first image.
 */
package com.applovin.exoplayer2.m;

import android.graphics.Bitmap;

import com.yandex.mobile.ads.nativeads.SliderAd;
import com.yandex.mobile.ads.nativeads.t_2;
import com.bralatec.auto.blur.activities.ThirdActivity;

import kotlin.jvm.internal.Intrinsics;

/** Runs one of several callbacks, selected by {@code c}. */
public final class u_2 implements Runnable {
    public final int c;
    public final Object d;
    public final Object e;

    /**
     * The selector sits between the two objects here, unlike s_2, where it comes last.
     */
    public u_2(Object first, int kind, Object second) {
        this.c = kind;
        this.d = first;
        this.e = second;
    }

    @Override
    public final void run() {
        int kind = this.c;
        Object second = this.e;
        Object first = this.d;
        switch (kind) {
            case 0:
                n_2.a_2.e((n_2.a_2) first, (com.applovin.exoplayer2.c.e_2) second);
                return;
            case 1:
                t_2.c((t_2) first, (SliderAd) second);
                return;
            default:
                ThirdActivity activity = (ThirdActivity) first;
                Bitmap blurBitmap = (Bitmap) second;
                // Throws if either captured value is null, before the view is touched.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(blurBitmap, "$blurBitmap");
                int flag = ThirdActivity.DEFAULT_FLAG;
                activity.getBinding().previewView.setShapeImages(null, blurBitmap);
                return;
        }
    }
}
