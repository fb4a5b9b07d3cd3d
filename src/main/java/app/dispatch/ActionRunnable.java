/*
 * Defers one of several actions behind a single Runnable: run casts the stored target to the type
 * its kind expects and calls the matching action, so each kind must be paired with a target of
 * that type or run fails with ClassCastException.
 */
package app.dispatch;

import com.google.android.material.carousel.CarouselLayoutManager;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The kind picks which action runs on the target.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((QueryDatabase) this.target, "this$0");
                throw null;
            case 1:
                androidx.work.impl.background.systemalarm.c_2.b(
                        (androidx.work.impl.background.systemalarm.c_2) this.target);
                return;
            // Every kind other than 0 and 1 lands here, reading the carousel's current alignment
            // and setting that same value back.
            default:
                ((CarouselLayoutManager) this.target).setCarouselAlignment(((CarouselLayoutManager) this.target).getCarouselAlignment());
        }
    }
}
