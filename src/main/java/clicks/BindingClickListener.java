/*
 * Maps second-editor click kinds to actions; only kind 3 acts, forwarding to ultraView.undo, and
 * any other kind ignores the click.
 */
package clicks;

import android.view.View;

import databinding.SecondActivityBinding;

/** Second editor's binding click listener; kind 3 = undo. */
public final class BindingClickListener implements View.OnClickListener {
    public final SecondActivityBinding binding;
    public final int kind;

    public BindingClickListener(SecondActivityBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
                binding.ultraView.undo();
                break;
        }
    }
}
