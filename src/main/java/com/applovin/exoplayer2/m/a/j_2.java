/*
 * Runnable that keeps one target and an integer selector, and when run passes the target to i_2.a
 * if the selector is 0, or to d_2.e for any other value.
 */
package com.applovin.exoplayer2.m.a;

import com.yandex.mobile.ads.banner.d_2;

/** Runs one of several callbacks, selected by {@code c}. */
public final class j_2 implements Runnable {
    public final int c;
    public final Object d;

    public j_2(Object target, int kind) {
        this.c = kind;
        this.d = target;
    }

    @Override
    public final void run() {
        int kind = this.c;
        Object target = this.d;
        switch (kind) {
            case 0:
                i_2.a((i_2) target);
                return;
            default:
                d_2.e((d_2) target);
                return;
        }
    }
}
