/*
 * The runnable is built with a view and a kind, then posted so that run() executes on the view's
 * thread. Kind 4 needs the view to be a ZoomWindowView; any other kind does nothing.
 */
package tasks;

import android.view.View;

import com.bralatec.auto.blur.customViews.ZoomWindowView;

/**
 * Runs a view update posted to the view's thread; kind picks the update.
 */
public final class ViewRunnable implements Runnable {
    public final View view;
    public final int kind;

    public ViewRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                // The zoom loupe shows the bitmap it was handed.
                ZoomWindowView zoomWindow = (ZoomWindowView) view;
                zoomWindow.setImageBitmap(zoomWindow.getBitmap());
                break;
        }
    }
}
