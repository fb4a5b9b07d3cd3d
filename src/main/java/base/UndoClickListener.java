/*
 * Forwards a click to ultraView.undo in the first editor; how much is undone is up to UltraView.
 */
package base;

import android.view.View;

import databinding.FirstActivityBinding;

/** Undo (kind 0): ultraView steps back one edit. */
public final class UndoClickListener implements View.OnClickListener {
    public final FirstActivityBinding binding;
    public final int kind;

    public UndoClickListener(FirstActivityBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        binding.ultraView.undo();
    }
}
