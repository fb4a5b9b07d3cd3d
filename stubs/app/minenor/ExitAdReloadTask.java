// Stand-in for the zipoapps exit-ad manager's reload block (loadExitAd run by launchWhenCreated): there is no ad network to load from.
package app.minenor;

import android.app.Activity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ExitAdReloadTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MineNor mineNor;
    public final Activity activity;
    public final boolean useTestAds;

    public ExitAdReloadTask(MineNor mineNor, Activity activity, boolean useTestAds, Continuation<? super ExitAdReloadTask> completion) {
        super(2, (Continuation) completion);
        this.mineNor = mineNor;
        this.activity = activity;
        this.useTestAds = useTestAds;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new ExitAdReloadTask(mineNor, activity, useTestAds, (Continuation) completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ExitAdReloadTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
