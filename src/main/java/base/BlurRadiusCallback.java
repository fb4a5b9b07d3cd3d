/*
 * Takes a blurred bitmap from a blur job and puts it into the editor's UltraView, posting the
 * update to the UI thread. The two constructors let the first and second editors hand over the
 * UltraView from their bindings, and the view is captured once at construction.
 */
package base;

import android.app.Activity;
import android.graphics.Bitmap;

import com.bralatec.auto.blur.activities.FirstActivity;
import com.bralatec.auto.blur.activities.SecondActivity;
import com.bralatec.auto.blur.customViews.UltraView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Receives the blur made at a radius slider's radius and shows it as the editor's blurred layer. */
public final class BlurRadiusCallback implements Function1<Bitmap, Unit> {
    public final Activity activity;
    public final UltraView ultraView;

    public BlurRadiusCallback(FirstActivity activity) {
        this.activity = activity;
        // The binding must already be inflated when the callback is built, since the view is read
        // here and never looked up again.
        this.ultraView = activity.getBinding().ultraView;
    }

    public BlurRadiusCallback(SecondActivity activity) {
        this.activity = activity;
        this.ultraView = activity.getBinding().ultraView;
    }

    @Override
    public final Unit invoke(Bitmap blurred) {
        // The blur runs on a worker; the view is touched on the UI thread. A null source keeps the photo.
        activity.runOnUiThread(() -> ultraView.setImages(null, blurred));
        return Unit.INSTANCE;
    }
}
