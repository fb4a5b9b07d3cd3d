package ui;

import android.graphics.Bitmap;

import com.bralatec.auto.blur.activities.SecondActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Receives the blur made at the shapes radius slider's radius and swaps it in as ultraView's blurred layer. */
public final class ShapesBlurCallback extends Lambda<Unit> implements Function1<Bitmap, Unit> {
    public final SecondActivity activity;

    public ShapesBlurCallback(SecondActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Bitmap blurred) {
        // The blur runs off the main thread; a null source keeps ultraView's current photo.
        activity.runOnUiThread(() -> activity.getBinding().ultraView.setImages(null, blurred));
        return Unit.INSTANCE;
    }
}
