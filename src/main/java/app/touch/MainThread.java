/*
 * Provides one shared handler for posting work to the main thread, and a check for whether the
 * caller is running on that thread.
 */
package app.touch;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }
}
