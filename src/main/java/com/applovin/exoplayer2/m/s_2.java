/*
 * Runnable that holds three objects and an integer selector, and casts them according to the
 * selector when run. With 0 it passes a dispatcher, a format input and a result to n_2.a_2.c,
 * which notifies the listener. With 1 it hands them to v21.b. Any other value treats them as a
 * source bitmap, a FirstActivity and a blurred bitmap, and sets both bitmaps on the binding's
 * ultraView.
 */
package com.applovin.exoplayer2.m;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.widget.ImageView;

import com.yandex.mobile.ads.impl.v21;
import com.bralatec.auto.blur.activities.FirstActivity;

import kotlin.jvm.internal.Intrinsics;

/** Runs one of several callbacks, selected by {@code c}. */
public final class s_2 implements Runnable {
    public final int c;
    public final Object d;
    public final Object e;
    public final Object f;

    public s_2(Object first, Object second, Object third, int kind) {
        this.c = kind;
        this.d = first;
        this.e = second;
        this.f = third;
    }

    @Override
    public final void run() {
        int kind = this.c;
        Object third = this.f;
        Object second = this.e;
        Object first = this.d;
        switch (kind) {
            case 0:
                n_2.a_2.c((n_2.a_2) first, (com.applovin.exoplayer2.v_2) second, (com.applovin.exoplayer2.c.h_2) third);
                return;
            case 1:
                v21.b((v21) first, (RectF) second, (ImageView) third);
                return;
            default:
                Bitmap bitmap = (Bitmap) first;
                FirstActivity activity = (FirstActivity) second;
                Bitmap blurBitmap = (Bitmap) third;
                // The Kotlin checks throw if the activity or the blurred bitmap is null. A null
                // source bitmap just skips the update.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(blurBitmap, "$blurBitmap");
                if (bitmap != null) {
                    int flag = FirstActivity.DEFAULT_FLAG;
                    activity.getBinding().ultraView.setImages(bitmap, blurBitmap);
                    return;
                }
                return;
        }
    }
}
