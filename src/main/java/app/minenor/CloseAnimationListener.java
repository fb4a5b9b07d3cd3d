package app.minenor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.t_2;

import com.bralatec.auto.blur.photo.R;

import support.KotlinExtensions;

public final class CloseAnimationListener extends AnimatorListenerAdapter {
    public final Activity activity;
    public final ViewGroup container;
    public final MineNor mineNor;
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
        // 8 = GONE hides the slid-out ad container.
        this.container.setVisibility(8);
        // Keeps the emptied close container at least 250 dp tall (1 = COMPLEX_UNIT_DIP).
        viewGroup.setMinimumHeight((int) TypedValue.applyDimension(1, 250.0f, activity.getResources().getDisplayMetrics()));
        MineNor mineNor = this.mineNor;
        // A reload is scheduled only when the activity is a t_2; the progress view below is shown
        // either way.
        if (activity instanceof t_2) {
            KotlinExtensions.lifecycleScope((t_2) activity).f(new ExitAdReloadTask(mineNor, activity, this.animated, null));
        }
        View findViewById = activity.findViewById(R.id.ph_ad_close_progress);
        findViewById.setVisibility(0);
    }
}
