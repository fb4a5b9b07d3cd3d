package ui;

import android.graphics.Bitmap;

import com.bralatec.auto.blur.activities.SecondActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Receives the picture with all adjustments applied after a brightness change and shows it in ultraView. */
public final class BrightnessResultCallback extends Lambda<Unit> implements Function1<Bitmap, Unit> {
    public final SecondActivity activity;

    public BrightnessResultCallback(SecondActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Bitmap adjusted) {
        activity.getBinding().ultraView.setAdjustedBitmap(adjusted);
        return Unit.INSTANCE;
    }
}
