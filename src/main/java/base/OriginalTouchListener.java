/*
 * Shows or hides the first editor's flipView from raw touch events on the view it is attached to.
 * It consumes every event by returning true, so that view gets no click or long-press handling of
 * its own.
 */
package base;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import databinding.FirstActivityBinding;

/** Hold to compare: flipView shows the original photo over the edit until the finger lifts. */
public final class OriginalTouchListener implements View.OnTouchListener {
    public final FirstActivityBinding binding;

    public OriginalTouchListener(FirstActivityBinding binding) {
        this.binding = binding;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                binding.flipView.setVisibility(View.VISIBLE);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // CANCEL is handled with UP so the original is hidden again when a parent takes
                // over the gesture.
                binding.flipView.setVisibility(View.INVISIBLE);
                break;
        }
        return true;
    }
}
