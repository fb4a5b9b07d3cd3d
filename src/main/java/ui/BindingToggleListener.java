/*
 * Kind 1 flips ultraView's overlay top to bottom through flipOverlay(false) and toggles
 * verticalFlip. Other kinds do nothing.
 */
package ui;

import android.view.View;

import databinding.SecondActivityBinding;

/** Second editor's binding click listener; kind 1 = verticalFlip: mirror the overlay top to bottom. */
public final class BindingToggleListener implements View.OnClickListener {
    public final SecondActivityBinding binding;
    public final int kind;

    public BindingToggleListener(SecondActivityBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                binding.ultraView.flipOverlay(false);
                // The state is toggled, not set, so the button tracks an odd or even count of
                // presses. OverlayClickCallback turns it off for each new overlay.
                binding.verticalFlip.setActivated(!binding.verticalFlip.isActivated());
                break;
        }
    }
}
