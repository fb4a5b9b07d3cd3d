/*
 * Holds three objects and a kind, and run casts them to the types that kind expects before making
 * one call. Every kind other than 0 hands the three, in constructor order, to a single static
 * call.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.ac_2;
import com.yandex.mobile.ads.impl.cn;
import com.yandex.mobile.ads.impl.yv;

import androidx.sqlite.db.SupportSQLiteQuery;
import kotlin.jvm.internal.Intrinsics;

public final class QueryInterceptorRunnable implements Runnable {
    public final int kind;
    public final Object second;
    public final Object third;
    /**
     * Declared last but assigned first in the constructor; the casts in run, not field order,
     * define what each slot must hold.
     */
    public final Object first;

    public QueryInterceptorRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                QueryDatabase queryDatabase = (QueryDatabase) this.first;
                SupportSQLiteQuery query = (SupportSQLiteQuery) this.second;
                QueryInterceptorProgram queryInterceptorProgram = (QueryInterceptorProgram) this.third;
                Intrinsics.checkNotNullParameter(queryDatabase, "this$0");
                Intrinsics.checkNotNullParameter(query, "$query");
                Intrinsics.checkNotNullParameter(queryInterceptorProgram, "$queryInterceptorProgram");
                query.getSql();
                throw null;
            default:
                // A wrong type in any of the three slots fails with ClassCastException here,
                // before the call is made.
                ac_2.a_2.i((ac_2.a_2) this.first, (yv) this.second,
                        (cn) this.third);
        }
    }
}
