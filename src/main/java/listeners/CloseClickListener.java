/*
 * One listener type serves two screens: kind picks both the action and the type that target is
 * cast to, so the constructor arguments must pair up, kind 1 with a CustomSettingsActivity and any
 * other kind with a FullImageActivity.
 */
package listeners;

import android.view.View;

import com.bralatec.auto.blur.activities.CustomSettingsActivity;
import com.bralatec.auto.blur.activities.FullImageActivity;

/**
 * Kind 1: the settings screen's close button leaves the screen. Kind 2: the full image screen's
 * open button shows or hides the edit, share and delete buttons.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CloseClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Every kind other than 1 falls to the default branch; a target of the wrong type throws
        // ClassCastException when clicked.
        switch (this.kind) {
            case 1:
                CustomSettingsActivity.onCloseClicked((CustomSettingsActivity) this.target);
                return;
            default:
                ((FullImageActivity) this.target).toggleControls();
        }
    }
}
