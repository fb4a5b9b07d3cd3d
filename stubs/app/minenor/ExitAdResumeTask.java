// Stand-in for the zipoapps exit-ad manager's on-resume block (load the exit ad when enabled): exit ads are never enabled here.
package app.minenor;

import android.app.Activity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ExitAdResumeTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MineNor mineNor;
    public final Activity activity;

    public ExitAdResumeTask(MineNor mineNor, Activity activity, Continuation<? super ExitAdResumeTask> completion) {
        super(2, (Continuation) completion);
        this.mineNor = mineNor;
        this.activity = activity;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new ExitAdResumeTask(mineNor, activity, (Continuation) completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ExitAdResumeTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
