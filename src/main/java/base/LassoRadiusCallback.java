package base;

import android.graphics.Bitmap;

import com.bralatec.auto.blur.activities.FirstActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Receives the blur made at FirstActivity's lassoRadiusSeekbar radius and shows it as ultraView's blurred layer. */
public final class LassoRadiusCallback implements Function1<Bitmap, Unit> {
    public final FirstActivity activity;

    public LassoRadiusCallback(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Bitmap blurred) {
        // The blur runs on a worker; the view is touched on the UI thread. A null source keeps the photo.
        activity.runOnUiThread(() -> activity.getBinding().ultraView.setImages(null, blurred));
        return Unit.INSTANCE;
    }
}
