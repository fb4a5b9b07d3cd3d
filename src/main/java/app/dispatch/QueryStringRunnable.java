/*
 * Pairs two objects with a kind; every kind other than 0 hands them as receiver and argument to
 * one static call. The constructor takes (first, kind, second).
 */
package app.dispatch;

import kotlin.jvm.internal.Intrinsics;

public final class QueryStringRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public QueryStringRunnable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                QueryDatabase queryDatabase = (QueryDatabase) this.first;
                String query = (String) this.second;
                Intrinsics.checkNotNullParameter(queryDatabase, "this$0");
                Intrinsics.checkNotNullParameter(query, "$query");
                throw null;
            default:
                // first and second are cast separately, so either one holding the wrong type fails
                // with ClassCastException at run time.
                com.applovin.exoplayer2.b.g_2.a_2.b((com.applovin.exoplayer2.b.g_2.a_2) this.first,
                        (com.applovin.exoplayer2.c.e_2) this.second);
        }
    }
}
