/*
 * Carries three captured objects and a kind, and run unpacks them into the types that kind needs
 * before making one call. Kinds 1 and 2 forward all three objects, in order, to static calls; kind
 * 1 passes an InitializationListener along. Every kind other than 0, 1 and 2 shows an original and
 * a blurred bitmap together in the activity's view.
 */
package app.dispatch;

import android.content.Context;
import android.graphics.Bitmap;

import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.impl.cf0;
import com.yandex.mobile.ads.impl.qg0;
import com.yandex.mobile.ads.impl.wa0;
import com.bralatec.auto.blur.activities.SecondActivity;

import androidx.sqlite.db.SupportSQLiteQuery;
import kotlin.jvm.internal.Intrinsics;

public final class InitBlurRunnable implements Runnable {
    public final int kind;
    /**
     * The meaning of first, second and third depends on kind; for the default kind they are the
     * source bitmap, the activity and the blurred bitmap.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public InitBlurRunnable(Object first, Object second, Object third, int kind) {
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
            case 1:
                cf0.a((cf0) this.first, (Context) this.second,
                        (InitializationListener) this.third);
                return;
            case 2:
                qg0.c((Context) this.first, (wa0) this.second,
                        (qg0.a_2) this.third);
                return;
            default:
                // Only the activity and the blurred bitmap go through a null check; the source
                // bitmap may be null, and then nothing is shown.
                Bitmap bitmap = (Bitmap) this.first;
                SecondActivity activity = (SecondActivity) this.second;
                Bitmap blurBitmap = (Bitmap) this.third;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(blurBitmap, "$blurBitmap");
                if (bitmap != null) {
                    // Static read kept as the activity class does it.
                    int initialValue = SecondActivity.INITIAL_VALUE;
                    // The original image is passed first and the blurred one second, so the view
                    // receives the pair in that order.
                    activity.getBinding().ultraView.setImages(bitmap, blurBitmap);
                }
        }
    }
}
