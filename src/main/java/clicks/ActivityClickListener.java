/*
 * Handles the editors' shared header action by kind; only kind 1 acts, and any other kind ignores
 * the click. For kind 1 it stores the rendered edit and the blur on the MyApplication instance, so
 * the bitmaps reach FitRectActivity without going into the Intent. It then opens that screen and
 * finishes the editor, so back does not return to it.
 */
package clicks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bralatec.auto.blur.activities.FirstActivity;
import com.bralatec.auto.blur.activities.FitRectActivity;
import com.bralatec.auto.blur.activities.SecondActivity;
import com.bralatec.auto.blur.app.MyApplication;
import com.bralatec.auto.blur.customViews.UltraView;

/**
 * The editors' activity click listener; kind 1 = the header's next card: the edited picture and
 * its blur go to MyApplication, and the frame screen takes over.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Activity activity;
    public final UltraView ultraView;
    public final int kind;

    public ActivityClickListener(FirstActivity activity, int kind) {
        // The public constructors accept either editor and read its UltraView from the binding
        // once, so the listener must be built after the binding exists.
        this(activity, activity.getBinding().ultraView, kind);
    }

    public ActivityClickListener(SecondActivity activity, int kind) {
        this(activity, activity.getBinding().ultraView, kind);
    }

    private ActivityClickListener(Activity activity, UltraView ultraView, int kind) {
        this.activity = activity;
        this.ultraView = ultraView;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                MyApplication app = (MyApplication) activity.getApplication();
                // Both bitmaps are taken before finish while the view is still live; they stay on
                // the application object after this activity is gone.
                app.sourceBitmap = ultraView.renderResult();
                app.blurBitmap = ultraView.getBlurredBitmap();
                activity.startActivity(new Intent(activity, FitRectActivity.class));
                activity.finish();
                break;
        }
    }
}
