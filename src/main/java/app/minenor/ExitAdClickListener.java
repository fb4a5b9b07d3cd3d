/*
 * One click listener serves three unrelated screens, chosen by id. Id 0 closes the exit-ad screen,
 * id 1 switches a photo screen to automatic blur, and any other id opens a text fragment's style
 * panel. The meaning and types of first and second depend on id.
 */
package app.minenor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bralatec.auto.blur.activities.FirstActivity;
import com.bralatec.auto.blur.photo.R;

import databinding.FirstActivityBinding;
import enums.BlurMode;
import fragments.TextFragment;

public final class ExitAdClickListener implements View.OnClickListener {
    /**
     * first and second must match this id's case; a wrong type throws ClassCastException on click.
     */
    public final int id;
    public final Object first;
    public final Object second;

    public ExitAdClickListener(Object first, int id, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        Object second = this.second;
        Object first = this.first;
        switch (id) {
            case 0: {
                Activity activity = (Activity) first;
                MineNor mineNor = (MineNor) second;
                ((ViewGroup) activity.findViewById(R.id.ph_ad_close_container)).removeAllViews();
                mineNor.adVisible = false;
                activity.finish();
                return;
            }
            case 1: {
                FirstActivity activity = (FirstActivity) first;
                FirstActivityBinding binding = (FirstActivityBinding) second;
                activity.getBinding().ultraView.setOperations(BlurMode.AUTO);
                // Turns manual mode off and deactivates the unblur button, so only the auto button
                // looks selected.
                binding.ultraView.setManual(false);
                binding.unBlurBtn.setActivated(false);
                View autoButton = binding.autoBtn;
                // The mode is set to AUTO on every click, and autoButton shows it active.
                autoButton.setActivated(true);
                return;
            }
            default: {
                TextFragment fragment = (TextFragment) first;
                View fragmentView = (View) second;
                fragment.textBinding.styleButton.setActivated(true);
                fragment.textBinding.keyboardButton.setActivated(false);
                // Hides the keyboard using the fragment view's window token, then shows the style
                // panel in its place.
                fragment.imm.hideSoftInputFromWindow(fragmentView.getWindowToken(), 0);
                fragment.textBinding.stylePanel.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
