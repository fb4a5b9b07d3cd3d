package base;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import databinding.FirstActivityBinding;

/** Reset: when the finger lifts, ultraView drops all edits (it then asks for a fresh blur). */
public final class ResetTouchListener implements View.OnTouchListener {
    public final FirstActivityBinding binding;

    public ResetTouchListener(FirstActivityBinding binding) {
        this.binding = binding;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            binding.ultraView.reset();
        }
        // Taking the DOWN is what brings the UP here.
        return true;
    }
}
