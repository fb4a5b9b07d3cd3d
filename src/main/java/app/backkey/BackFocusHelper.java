/*
 * Keeps a view focused while a back listener is attached, so it can receive the back key; a null
 * listener switches the behaviour off, and the owner re-runs requestFocusIfNeeded when its
 * listener, visibility or window focus changes.
 */
package app.backkey;

import android.view.View;

public final class BackFocusHelper {
    public OnBackClickListener listener;
    public final View ownerView;

    public BackFocusHelper(View ownerView) {
        this.ownerView = ownerView;
    }

    public final void requestFocusIfNeeded() {
        if (this.listener == null) {
            return;
        }
        View view = this.ownerView;
        if (view.hasWindowFocus()) {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            if (view.isShown()) {
                view.requestFocus();
            } else if (view.hasFocus()) {
                View rootView = view.getRootView();
                if (rootView != null) {
                    rootView.requestFocus(33);
                }
            }
        }
    }

    public interface OnBackClickListener {
        boolean onBackClick();
    }
}
