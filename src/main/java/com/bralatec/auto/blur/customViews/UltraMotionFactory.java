package com.bralatec.auto.blur.customViews;

import ultra.UltraMotion;

import vf.a_2;

import wf.l_2;

/**
 * One shared instance; each invoke returns a new UltraMotion.
 */
public final class UltraMotionFactory extends l_2 implements a_2 {
    public static final UltraMotionFactory instance = new UltraMotionFactory();

    public UltraMotionFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new UltraMotion();
    }
}
