package com.bralatec.auto.blur.app;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatDelegate;

import bf.a_2;

import premium.PremiumCore;

public final class MyApplication extends Application {
    public PremiumCore helper;
    public Bitmap sourceBitmap, blurBitmap, resultBitmap;
    /** The scaled, unblurred photo that a reset blurs again. */
    public Bitmap loadedBitmap;

    /**
     * Built on the first call and stored, so later calls return the same instance.
     */
    public final PremiumCore getHelper() {
        if (helper == null) {
            helper = PremiumCore.Companion.getInstance();
        }
        return helper;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // switch the default mode to 2 and re-apply it to every live delegate
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        a_2.a(this);
    }
}
