/*
 * Holds the blur editor's binding and forwards every click to its ultraView's redo, whichever view
 * was clicked.
 */
package history;

import android.view.View;

import databinding.FirstActivityBinding;

/** Redo (kind 1): ultraView repeats the last undone edit. */
public final class RedoClickListener implements View.OnClickListener {
    public final FirstActivityBinding binding;
    public final int kind;

    public RedoClickListener(FirstActivityBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        binding.ultraView.redo();
    }
}
