/*
 * Carries the state of MineNor's native exit-ad loading call across suspensions. invokeSuspend
 * saves the value it was resumed with and calls the loader again with a null first argument and
 * this object as its continuation.
 */
package app.minenor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Keeps loadNativeAppLovinExitAd's state across suspensions; mineNor and label persist between
 * resumes.
 */
@DebugMetadata(c = "com.zipoapps.ads.minenor.MineNor", f = "MineNor.kt", l = 413, m = "loadNativeAppLovinExitAd")
public final class NativeAppLovinContinuation extends ContinuationImpl {

    public MineNor mineNor;
    /**
     * The outcome handed back when the suspended load resumes.
     */
    public Object result;
    public int label;
    public final MineNor outer;

    public NativeAppLovinContinuation(MineNor outer, Continuation<? super NativeAppLovinContinuation> completion) {
        super((Continuation) completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.outer.loadNativeAppLovinExitAd(null, this);
    }
}
