/*
 * Closes the activity on any click, whatever kind holds; finishing returns to the previous screen
 * in the task.
 */
package base;

import android.app.Activity;
import android.view.View;

/** The header's back card (kind 0): leaves the screen. */
public final class HeaderClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public HeaderClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
