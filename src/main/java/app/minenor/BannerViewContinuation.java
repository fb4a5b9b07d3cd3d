/*
 * Holds the saved state of MineNor's getBannerView suspending call. invokeSuspend records the
 * value delivered on resumption and re-enters getBannerView with a null activity argument and this
 * object as its continuation.
 */
package app.minenor;

import android.app.Activity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Keeps getBannerView's state across suspensions: mineNor, activity and label persist between
 * resumes.
 */
@DebugMetadata(c = "com.zipoapps.ads.minenor.MineNor", f = "MineNor.kt", l = {367, 372}, m = "getBannerView")
public final class BannerViewContinuation extends ContinuationImpl {

    public MineNor mineNor;
    public Activity activity;
    // The value or failure delivered when the suspended call resumes.
    public Object result;
    // The resume point of getBannerView; invokeSuspend sets its high bit before re-entry.
    public int label;
    public final MineNor outer;

    public BannerViewContinuation(MineNor outer, Continuation<? super BannerViewContinuation> completion) {
        super((Continuation) completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= 0x80000000;
        return MineNor.getBannerView(this.outer, null, this);
    }
}
