package com.bralatec.auto.blur.app;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.appcompat.app.i_2;

import bf.a_2;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import n8.h_2;

public final class MyApplication extends Application {
    public h_2 helper;
    public Bitmap sourceBitmap, blurBitmap, resultBitmap;
    /** The scaled, unblurred photo that a reset blurs again. */
    public Bitmap loadedBitmap;

    /**
     * Built on the first call and stored, so later calls return the same instance.
     */
    public final h_2 getHelper() {
        if (helper == null) {
            helper = h_2.a();
        }
        return helper;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // switch the default mode to 2 and re-apply it to every live delegate
        if (i_2.d_4 != 2) {
            i_2.d_4 = 2;
            // Iterate while holding the lock on i_2.j; entries whose delegate has been
            // garbage-collected are skipped.
            synchronized (i_2.j) {
                Iterator<WeakReference<i_2>> iterator = i_2.i.iterator();
                while (iterator.hasNext()) {
                    i_2 delegate = iterator.next().get();
                    if (delegate != null) {
                        delegate.d();
                    }
                }
            }
        }
        a_2.a(this);
    }
}
