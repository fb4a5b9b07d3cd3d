/*
 * Runs ExitAdResumeTask for MineNor each time an activity resumes, and passes that activity to it.
 */
package app.minenor;

import android.app.Activity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import com.zipoapps.premiumhelper.util.b_2;

public final class ExitAdResumeListener extends b_2 {
    public final MineNor mineNor;

    public ExitAdResumeListener(MineNor mineNor) {
        this.mineNor = mineNor;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // A new scope on the main dispatcher is built on every resume, so each task starts at once
        // and runs apart from the others.
        MineNor mineNor = this.mineNor;
        // launched on the main dispatcher
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExitAdResumeTask(mineNor, activity, null));
    }
}
