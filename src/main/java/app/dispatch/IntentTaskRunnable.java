/*
 * Runs a deferred action chosen by kind over three captured objects. Every kind other than 0
 * passes an intent to a handler and then completes a task source, so anyone waiting on that task
 * is released once handling ends.
 */
package app.dispatch;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import service.IntentHandler;

public final class IntentTaskRunnable implements Runnable {
    public final int kind;
    /**
     * Field declaration order differs from the constructor's parameter order; the constructor
     * decides which argument lands in which slot.
     */
    public final Object second;
    public final Object third;
    public final Object first;

    public IntentTaskRunnable(Object first, Object second, Object third, int kind) {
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
                String sql = (String) this.second;
                List inputArguments = (List) this.third;
                Intrinsics.checkNotNullParameter(queryDatabase, "this$0");
                Intrinsics.checkNotNullParameter(sql, "$sql");
                Intrinsics.checkNotNullParameter(inputArguments, "$inputArguments");
                throw null;
            default:
                IntentHandler handler = (IntentHandler) this.first;
                Intent intent = (Intent) this.second;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.third;
                int state = IntentHandler.DEFAULT_STATE;
                handler.getClass();
                // The task completes whether or not handling the intent succeeds.
                try {
                    handler.handleIntent(intent);
                } finally {
                    // If handleIntent throws, the task is still completed with a null result and
                    // the exception then propagates out of run. A TaskCompletionSource throws on a
                    // second setResult, so each runnable should run only once per source.
                    taskCompletionSource.setResult(null);
                }
        }
    }
}
