package app.minenor;

import android.content.Context;
import android.view.ViewGroup;

import coroutinebase.Resumable;
import coroutineimpl.SuspendDebugInfo;
import coroutineimpl.SuspendStep;

/**
 * Keeps getNativeAdView's state across suspensions: context, container, animated and label persist
 * between resumes.
 */
@SuspendDebugInfo(className = "com.zipoapps.ads.minenor.MineNor", fileName = "MineNor.kt", lineNumbers = {295, 299, 301}, methodName = "getNativeAdView")
public final class NativeAdViewContinuation extends SuspendStep {

    public MineNor mineNor;
    public Context context;
    public ViewGroup container;
    public boolean animated;
    public Object result;
    public int label;
    public final MineNor outer;

    public NativeAdViewContinuation(MineNor outer, Resumable<? super NativeAdViewContinuation> completion) {
        super((Resumable) completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= 0x80000000;
        // Re-enters with null and false arguments; this step carries the saved state.
        return this.outer.getNativeAdView(null, null, false, this);
    }
}
