/*
 * Starts closing the exit ad on click. The backdrop container fades out while the ad container
 * slides down, and each animation's end listener finishes the work.
 */
package app.minenor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public final class ExitAdCloseListener implements View.OnClickListener {
    public final ViewGroup container;
    public final MineNor mineNor;
    public final ViewGroup adContainer;
    public final Activity activity;
    public final boolean animated;

    public ExitAdCloseListener(ViewGroup viewGroup, MineNor mineNor, ViewGroup viewGroup2, Activity activity, boolean animated) {
        this.container = viewGroup;
        this.mineNor = mineNor;
        this.adContainer = viewGroup2;
        this.activity = activity;
        this.animated = animated;
    }

    @Override
    public final void onClick(View view) {
        MineNor mineNor = this.mineNor;
        Activity activity = this.activity;
        ViewGroup container = this.container;
        container.animate().alpha(0.0F).setDuration(500L).setListener(new CloseContainerHider(container)).start();
        // adVisible is cleared at once, not after the animations end.
        mineNor.adVisible = false;
        ViewGroup adContainer = this.adContainer;
        // The ad slides down by the container's height as read at click time, starting 200 ms
        // after the fade begins; for example, a 600 px container moves it 600 px over 500 ms.
        adContainer.animate().translationY(container.getHeight()).setStartDelay(200L).setDuration(500L).setInterpolator(new FastOutSlowInInterpolator())
                .setListener(new CloseAnimationListener(activity, adContainer, mineNor, animated)).start();
    }
}
