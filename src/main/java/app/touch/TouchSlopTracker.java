/*
 * Turns a horizontal drag on a view into a nested scroll. A down records the start point, a move
 * past the slop starts a horizontal nested scroll once, and an up or cancel ends it.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.ViewCompat;

public final class TouchSlopTracker {
    /**
     * Prevents a second startNestedScroll during one gesture; it resets on up and on cancel.
     */
    public boolean dragging;
    public float downX;
    public float downY;
    public final View view;
    public final float touchSlop;

    public TouchSlopTracker(View view, float touchSlop) {
        this.view = view;
        ViewCompat.setNestedScrollingEnabled(view, true);
        this.touchSlop = touchSlop;
    }

    public final void onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        View view = this.view;
        if (action == MotionEvent.ACTION_DOWN) {
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
            return;
        }
        if (action != MotionEvent.ACTION_UP) {
            if (action != MotionEvent.ACTION_MOVE) {
                if (action != MotionEvent.ACTION_CANCEL) {
                    // Any other action value returns with no change.
                    return;
                } else {
                    // Cancel resets the flag here and then falls through to stopNestedScroll
                    // below, just as up does.
                    this.dragging = false;
                }
            } else {
                // Example with slop 8 and a down at (100,100): a move to (110,104) starts
                // scrolling because 10 ≥ 8 and 10 > 4, while a move to (106,120) does not.
                float abs = Math.abs(motionEvent.getX() - this.downX);
                float abs2 = Math.abs(motionEvent.getY() - this.downY);
                // start a horizontal nested scroll once the drag passes the slop
                if (!this.dragging && abs >= this.touchSlop && abs > abs2) {
                    this.dragging = true;
                    ViewCompat.startNestedScroll(view, ViewCompat.SCROLL_AXIS_HORIZONTAL);
                }
                return;
            }
        }
        this.dragging = false;
        ViewCompat.stopNestedScroll(view);
    }
}
