/*
 * Runnable with a selector and two objects. With 0 it sends the dispatcher and an exception to
 * n_2.a_2.a, which forwards them to the listener, and any other value passes a NativeAd to t_2.b.
 */
package com.applovin.exoplayer2.m;

import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.t_2;

/** Runs one of several callbacks, selected by {@code c}. */
public final class v_2 implements Runnable {
    public final int c;
    public final Object d;
    public final Object e;

    /**
     * The argument order matches u_2: first object, selector, second object.
     */
    public v_2(Object first, int kind, Object second) {
        this.c = kind;
        this.d = first;
        this.e = second;
    }

    @Override
    public final void run() {
        int kind = this.c;
        Object second = this.e;
        Object first = this.d;
        switch (kind) {
            case 0:
                n_2.a_2.a((n_2.a_2) first, (Exception) second);
                return;
            default:
                t_2.b((t_2) first, (NativeAd) second);
                return;
        }
    }
}
