/*
 * Lazy initializer: each invoke builds a new UltraMotion, and MixtureView uses the shared instance
 * as the factory.
 */
package com.bralatec.auto.blur.customViews;

import ultra.UltraMotion;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class UltraMotionFactory extends Lambda implements Function0 {
    public static final UltraMotionFactory instance = new UltraMotionFactory();

    public UltraMotionFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new UltraMotion();
    }
}
