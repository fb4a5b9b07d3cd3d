/*
 * Takes a faded-out container out of layout when its animation ends, by setting it to GONE instead
 * of leaving it transparent.
 */
package app.minenor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class CloseContainerHider extends AnimatorListenerAdapter {
    public final ViewGroup container;

    public CloseContainerHider(ViewGroup viewGroup) {
        this.container = viewGroup;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.container.setVisibility(View.GONE);
    }
}
