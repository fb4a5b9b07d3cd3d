/*
 * Finishes closing the exit ad once the ad container's slide-out ends. It empties the close
 * container, hides the slid container and restores a minimum height. It also shows a progress view
 * while a new exit ad loads through ExitAdReloadTask.
 */
package app.minenor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bralatec.auto.blur.photo.R;

public final class CloseAnimationListener extends AnimatorListenerAdapter {
    public final Activity activity;
    public final ViewGroup container;
    public final MineNor mineNor;
    /**
     * Not read here; it is passed on to ExitAdReloadTask.
     */
    public final boolean animated;

    public CloseAnimationListener(Activity activity, ViewGroup viewGroup, MineNor mineNor, boolean animated) {
        this.activity = activity;
        this.container = viewGroup;
        this.mineNor = mineNor;
        this.animated = animated;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Activity activity = this.activity;
        ViewGroup viewGroup = (ViewGroup) activity.findViewById(R.id.ph_ad_close_container);
        viewGroup.removeAllViews();
        this.container.setVisibility(View.GONE);
        // Sets the emptied close container's minimum height to 250 units, scaled by applyDimension
        // with the screen's display metrics, so it keeps its size while the next ad loads.
        viewGroup.setMinimumHeight((int) TypedValue.applyDimension(1, 250.0f, activity.getResources().getDisplayMetrics()));
        MineNor mineNor = this.mineNor;
        // A reload is scheduled only when the activity is a LifecycleOwner; the progress view below is shown
        // either way.
        if (activity instanceof LifecycleOwner) {
            // launchWhenCreated runs the task only while the activity's lifecycle is at least
            // CREATED, inside that lifecycle's scope.
            LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) activity).launchWhenCreated(new ExitAdReloadTask(mineNor, activity, this.animated, null));
        }
        View findViewById = activity.findViewById(R.id.ph_ad_close_progress);
        findViewById.setVisibility(View.VISIBLE);
    }
}
