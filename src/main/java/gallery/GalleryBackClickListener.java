/*
 * Holds an activity and finishes it on every click. The gallery closes and the task returns to
 * whatever screen lies below it.
 */
package gallery;

import android.app.Activity;
import android.view.View;

/** Back on the gallery screen. Kind 0, the only one the gallery uses, finishes the screen. */
public final class GalleryBackClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public GalleryBackClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
