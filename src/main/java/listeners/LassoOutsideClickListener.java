/*
 * A click switches ultraView to outside mode and moves the activated state from lassoInsideBtn to
 * lassoOutsideBtn, so the pair shows the side now chosen.
 */
package listeners;

import android.view.View;

import databinding.FirstActivityBinding;

/** The lasso panel's outside button (kind 1): blurs everything outside the drawn lasso. */
public final class LassoOutsideClickListener implements View.OnClickListener {
    public final FirstActivityBinding binding;
    public final int kind;

    public LassoOutsideClickListener(FirstActivityBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        binding.ultraView.setLassoInside(false);
        // Both buttons are set rather than one toggled, so exactly one is lit whatever state they
        // were in before.
        binding.lassoOutsideBtn.setActivated(true);
        binding.lassoInsideBtn.setActivated(false);
    }
}
