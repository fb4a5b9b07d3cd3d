package app.touch;

import com.yandex.mobile.ads.rewarded.RewardedAd;

import kotlin.jvm.functions.Function0;

public final class DelegatingRunnable implements Runnable {
    public final int id;
    public final Object target;

    public DelegatingRunnable(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void run() {
        int id = this.id;
        Object target = this.target;
        // id 0 expects a Function0 target and any other id a RewardedAd; a mismatch throws
        // ClassCastException.
        switch (id) {
            case 0:
                ((Function0) target).invoke();
                return;
            default:
                RewardedAd.a((RewardedAd) target);
                return;
        }
    }
}
