package app.minenor;

import android.app.Activity;

import coroutinebase.Resumable;
import coroutineimpl.SuspendDebugInfo;
import coroutineimpl.SuspendStep;

/**
 * Keeps getBannerView's state across suspensions: mineNor, activity and label persist between
 * resumes.
 */
@SuspendDebugInfo(className = "com.zipoapps.ads.minenor.MineNor", fileName = "MineNor.kt", lineNumbers = {367, 372}, methodName = "getBannerView")
public final class BannerViewContinuation extends SuspendStep {

    public MineNor mineNor;
    public Activity activity;
    public Object result;
    public int label;
    public final MineNor outer;

    public BannerViewContinuation(MineNor outer, Resumable<? super BannerViewContinuation> completion) {
        super((Resumable) completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= 0x80000000;
        // Re-enters getBannerView with a null argument; this step carries the saved state.
        return MineNor.getBannerView(this.outer, null, this);
    }
}
