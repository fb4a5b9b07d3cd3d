/*
 * Holds the saved state of MineNor's getNativeAdView suspending call, keeping the target, context,
 * container and animated flag in fields between resumes. invokeSuspend stores the resumed value
 * and re-enters getNativeAdView with null and false arguments and this object as its continuation.
 */
package app.minenor;

import android.content.Context;
import android.view.ViewGroup;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zipoapps.ads.minenor.MineNor", f = "MineNor.kt", l = {295, 299, 301}, m = "getNativeAdView")
public final class NativeAdViewContinuation extends ContinuationImpl {

    public MineNor mineNor;
    public Context context;
    public ViewGroup container;
    public boolean animated;
    public Object result;
    // The resume point of getNativeAdView; its high bit is set before re-entry.
    public int label;
    public final MineNor outer;

    public NativeAdViewContinuation(MineNor outer, Continuation<? super NativeAdViewContinuation> completion) {
        super((Continuation) completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.outer.getNativeAdView(null, null, false, this);
    }
}
