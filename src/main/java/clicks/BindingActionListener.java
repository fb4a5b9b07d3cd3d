/*
 * Dispatches second-editor actions by kind; only kind 2 acts. It mirrors the overlay through
 * ultraView and flips the horizontalFlip button's activated state on each click, while other kinds
 * ignore the click.
 */
package clicks;

import android.view.View;

import databinding.SecondActivityBinding;

/** Second editor's binding click listener; kind 2 = horizontalFlip: mirror the overlay left to right. */
public final class BindingActionListener implements View.OnClickListener {
    public final SecondActivityBinding binding;
    public final int kind;

    public BindingActionListener(SecondActivityBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2:
                binding.ultraView.flipOverlay(true);
                binding.horizontalFlip.setActivated(!binding.horizontalFlip.isActivated());
                break;
        }
    }
}
