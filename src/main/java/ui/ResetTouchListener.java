/*
 * Either editor's binding can build it, and only its ultraView is kept. Returning true consumes
 * every event the button gets, so its normal click handling never runs and the reset comes only
 * from ACTION_UP.
 */
package ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.bralatec.auto.blur.customViews.UltraView;

import databinding.FirstActivityBinding;
import databinding.SecondActivityBinding;

/** The editors' reset button: lifting the finger clears every edit (ultraView then asks for a fresh blur). */
public final class ResetTouchListener implements View.OnTouchListener {
    public final UltraView ultraView;

    public ResetTouchListener(FirstActivityBinding binding) {
        this.ultraView = binding.ultraView;
    }

    public ResetTouchListener(SecondActivityBinding binding) {
        this.ultraView = binding.ultraView;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Only a normal finger lift resets the edits. ACTION_CANCEL, sent for example when a
            // parent takes over the gesture, leaves them in place.
            ultraView.reset();
        }
        // Taking ACTION_DOWN is what brings the ACTION_UP here.
        return true;
    }
}
