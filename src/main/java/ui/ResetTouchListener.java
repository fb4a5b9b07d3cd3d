package ui;

import android.view.MotionEvent;
import android.view.View;

import databinding.SecondActivityBinding;

/** The reset button: lifting the finger clears every edit (ultraView then calls back onReset). */
public final class ResetTouchListener implements View.OnTouchListener {
    public final SecondActivityBinding binding;

    public ResetTouchListener(SecondActivityBinding binding) {
        this.binding = binding;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            binding.ultraView.reset();
        }
        // Taking ACTION_DOWN is what brings the ACTION_UP here.
        return true;
    }
}
