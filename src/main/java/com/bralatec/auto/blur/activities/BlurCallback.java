/*
 * Receives a blurred bitmap from the blur step and hands it to a BlurResultRunnable posted on the
 * activity's UI thread. That runnable also gets the original bitmap, the optional action JSON and
 * the Gson instance captured when this callback was built.
 */
package com.bralatec.auto.blur.activities;

import android.graphics.Bitmap;

import com.google.gson.Gson;

import kotlin.Unit;

import databinding.FirstActivityBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BlurCallback extends Lambda<Unit> implements Function1<Bitmap, Unit> {
    public final FirstActivity activity;
    public final FirstActivityBinding binding;
    public final Bitmap originalBitmap;
    public final String json;
    public final Gson gson;

    public BlurCallback(FirstActivity activity, FirstActivityBinding binding, Bitmap originalBitmap, String json, Gson gson) {
        // Arity 1 matches the single Bitmap parameter of Function1.
        super(1);
        this.activity = activity;
        this.binding = binding;
        this.originalBitmap = originalBitmap;
        this.json = json;
        this.gson = gson;
    }

    @Override
    public final Unit invoke(Bitmap param) {
        Bitmap blurBitmap = (Bitmap) param;
        // A null bitmap throws here, before any runnable is built or any view is touched.
        Intrinsics.checkNotNullParameter(blurBitmap, "blurBitmap");

        BlurResultRunnable r = new BlurResultRunnable(
                binding,
                originalBitmap,
                blurBitmap,
                json,
                gson,
                activity
        );
        // View changes must happen on the main thread, so the work is posted instead of run here.
        // invoke returns before the views change.
        activity.runOnUiThread(r);

        // The function type needs a return value, so callers only get Unit.
        return Unit.INSTANCE;
    }
}
