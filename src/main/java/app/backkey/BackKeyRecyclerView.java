/*
 * Gives a RecyclerView a back-key hook that runs before the input method sees the key. A
 * BackFocusHelper holds the listener and keeps the list focused. The key handler tracks one press
 * from its first down to its up. Visibility and window-focus callbacks request focus again so the
 * hook keeps receiving keys.
 */
package app.backkey;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BackKeyRecyclerView extends RecyclerView {

    public final BackFocusHelper backHelper;

    public BackKeyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backHelper = new BackFocusHelper(this);
    }

    public BackKeyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backHelper = new BackFocusHelper(this);
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
        BackFocusHelper backFocusHelper = this.backHelper;
        // handled stays false unless a tracked down arrives or the listener consumes the up; false
        // hands the event to the superclass.
        boolean handled;
        // 4 is KEYCODE_BACK
        if (backFocusHelper.listener != null && keyCode == KeyEvent.KEYCODE_BACK) {
            int action = event.getAction();
            View ownerView = backFocusHelper.ownerView;
            // Only the first down, with repeat count 0, starts tracking and is consumed; held-key
            // repeats are not handled here and go to the superclass.
            if (action == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                KeyEvent.DispatcherState dispatcherState = ownerView.getKeyDispatcherState();
                if (dispatcherState != null) {
                    dispatcherState.startTracking(event, backFocusHelper);
                }
                handled = true;
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                // handleUpEvent matches this up to the tracked down, so isTracking below is true
                // only for a press that began with a tracked down.
                KeyEvent.DispatcherState dispatcherState = ownerView.getKeyDispatcherState();
                if (dispatcherState != null) {
                    dispatcherState.handleUpEvent(event);
                }
                // Example: a short press gives a tracked, uncanceled up, and the listener's return
                // value decides; returning false passes the up on to the superclass.
                if (event.isTracking() && !event.isCanceled()) {
                    handled = backFocusHelper.listener.onBackClick();
                } else {
                    handled = false;
                }
            } else {
                handled = false;
            }
        } else {
            handled = false;
        }
        if (!handled) {
            if (!super.onKeyPreIme(keyCode, event)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        // Runs on any visibility change of this view or an ancestor, so a list that reappears
        // takes focus again.
        this.backHelper.requestFocusIfNeeded();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        BackFocusHelper backFocusHelper = this.backHelper;
        if (hasWindowFocus) {
            backFocusHelper.requestFocusIfNeeded();
        }
    }

    public void setOnBackClickListener(BackFocusHelper.OnBackClickListener onBackClickListener) {
        // Picks one descendant-focusability mode when a listener is given and another when it is
        // cleared, before the listener is stored and focus is requested.
        setDescendantFocusability(onBackClickListener != null ? 131072 : 262144);
        BackFocusHelper backFocusHelper = this.backHelper;
        backFocusHelper.listener = onBackClickListener;
        backFocusHelper.requestFocusIfNeeded();
    }
}
