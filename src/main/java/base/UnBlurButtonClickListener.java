/*
 * Turns on ultraView's manual mode and sets the two panel buttons' activated states, the manual
 * button on and auto off, so the panel shows which mode is active.
 */
package base;

import android.view.View;

import databinding.FirstActivityBinding;

/** The auto panel's manual button (kind 0): the brush paints the sharp photo back over the auto blur. */
public final class UnBlurButtonClickListener implements View.OnClickListener {
    public final FirstActivityBinding binding;
    public final int kind;

    public UnBlurButtonClickListener(FirstActivityBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        binding.ultraView.setManual(true);
        binding.unBlurBtn.setActivated(true);
        binding.autoBtn.setActivated(false);
    }
}
