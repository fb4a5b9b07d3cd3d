/*
 * Lazy initializer that builds an UltraShape from the context stored at construction, so
 * MixtureView creates it only on first use.
 */
package com.bralatec.auto.blur.customViews;

import android.content.Context;

import ultra.UltraShape;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class UltraShapeFactory extends Lambda implements Function0 {
    public final Context context;

    public UltraShapeFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return new UltraShape(this.context);
    }
}
