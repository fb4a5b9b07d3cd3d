package app.minenor;

import coroutinebase.Resumable;
import coroutineimpl.SuspendDebugInfo;
import coroutineimpl.SuspendStep;

/**
 * Keeps loadNativeAppLovinExitAd's state across suspensions; mineNor and label persist between
 * resumes.
 */
@SuspendDebugInfo(className = "com.zipoapps.ads.minenor.MineNor", fileName = "MineNor.kt", lineNumbers = 413, methodName = "loadNativeAppLovinExitAd")
public final class NativeAppLovinContinuation extends SuspendStep {

    public MineNor mineNor;
    public Object result;
    public int label;
    public final MineNor outer;

    public NativeAppLovinContinuation(MineNor outer, Resumable<? super NativeAppLovinContinuation> completion) {
        super((Resumable) completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= 0x80000000;
        // Re-enters with a null argument; this step carries the saved state.
        return this.outer.loadNativeAppLovinExitAd(null, this);
    }
}
