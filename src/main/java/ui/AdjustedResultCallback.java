package ui;

import android.graphics.Bitmap;

import com.bralatec.auto.blur.activities.SecondActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Receives the picture with all adjustments applied after an adjustment change and shows it in ultraView. */
public abstract class AdjustedResultCallback extends Lambda<Unit> implements Function1<Bitmap, Unit> {
    public final SecondActivity activity;

    protected AdjustedResultCallback(SecondActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Bitmap adjusted) {
        activity.getBinding().ultraView.setAdjustedBitmap(adjusted);
        return Unit.INSTANCE;
    }
}
