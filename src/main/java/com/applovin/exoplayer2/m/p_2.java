/*
 * Static helper that builds a WindowInsetsAnimation.Bounds from lower and upper insets.
 */
package com.applovin.exoplayer2.m;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;

public final class p_2 {

    public static WindowInsetsAnimation.Bounds b(Insets lower, Insets upper) {
        return new WindowInsetsAnimation.Bounds(lower, upper);
    }
}
