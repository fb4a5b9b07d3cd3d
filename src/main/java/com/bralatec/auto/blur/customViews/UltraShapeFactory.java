package com.bralatec.auto.blur.customViews;

import android.content.Context;

import ultra.UltraShape;

import vf.a_2;

import wf.l_2;

public final class UltraShapeFactory extends l_2 implements a_2 {
    /**
     * The context passed to the view is kept so UltraShape can load resources, as setOperation
     * does through its context.
     */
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
