// Stand-in for WorkManager's DelayMetCommandHandler start/stop bridge: no WorkManager runs here, so there is no work to start.
package androidx.work.impl.background.systemalarm;

public final class c_2 {
    public static void b(c_2 handler) {
    }
}
