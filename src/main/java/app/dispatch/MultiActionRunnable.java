/*
 * Dispatches on kind over two captured objects, where first is the receiver and second its
 * argument. Kinds 1 to 3 each forward the pair to their own static call and return, and any kind
 * other than 0 to 3 forwards it to the remaining call.
 */
package app.dispatch;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.impl.qt0;

import kotlin.jvm.internal.Intrinsics;

public final class MultiActionRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Unlike the three-object runnables, kind sits between the two objects here, so arguments are
     * passed as (first, kind, second).
     */
    public MultiActionRunnable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                QueryDatabase queryDatabase = (QueryDatabase) this.first;
                String sql = (String) this.second;
                Intrinsics.checkNotNullParameter(queryDatabase, "this$0");
                Intrinsics.checkNotNullParameter(sql, "$sql");
                throw null;
            case 1:
                // Both objects are cast before the call, so a mismatched pair fails with
                // ClassCastException before any work starts.
                com.applovin.exoplayer2.b.g_2.a_2.g((com.applovin.exoplayer2.b.g_2.a_2) this.first, (String) this.second);
                return;
            case 2:
                com.applovin.exoplayer2.m.n_2.a_2.h((com.applovin.exoplayer2.m.n_2.a_2) this.first,
                        (com.applovin.exoplayer2.m.o_2) this.second);
                return;
            case 3:
                com.yandex.mobile.ads.banner.g_2.a((com.yandex.mobile.ads.banner.g_2) this.first, (AdRequest) this.second);
                return;
            default:
                qt0.g((qt0) this.first, (ImpressionData) this.second);
        }
    }
}
