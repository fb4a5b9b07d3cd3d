package app.minenor;

import android.app.Activity;

import androidx.activity.a0_2;

import com.android.billingclient.api.i0_2;
import com.zipoapps.premiumhelper.util.b_2;

public final class ExitAdResumeListener extends b_2 {
    public final MineNor mineNor;

    public ExitAdResumeListener(MineNor mineNor) {
        this.mineNor = mineNor;
    }

    /**
     * Each resume starts a new ExitAdResumeTask bound to the resumed activity.
     */
    @Override
    public final void onActivityResumed(Activity activity) {
        MineNor mineNor = this.mineNor;
        // launched on the main dispatcher
        a0_2.i(i0_2.h(kotlinx.coroutines.internal.k_2.a), null, new ExitAdResumeTask(mineNor, activity, null), 3);
    }
}
