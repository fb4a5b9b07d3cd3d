/*
 * Holds a target and a kind, and run casts the target to the kind's expected type and hands it to
 * one static call: kind 1 goes to one call, and every kind other than 0 and 1 goes to the other.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.qt0;

import kotlin.jvm.internal.Intrinsics;

public final class BannerActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public BannerActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((QueryDatabase) this.target, "this$0");
                throw null;
            case 1:
                com.yandex.mobile.ads.banner.d_2.a((com.yandex.mobile.ads.banner.d_2) this.target);
                return;
            default:
                qt0.e((qt0) this.target);
        }
    }
}
