/*
 * Unless the outside card is on, it clicks supCard through performClick, which runs supCard's
 * click listener just as a real tap would. Only then does it pass the shape's drawable to
 * ultraView.
 */
package ui;

import com.bralatec.auto.blur.activities.SecondActivity;

import databinding.SecondActivityBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import photo.editor.ShapeModel;

/**
 * A shape item was tapped (ShapesAdapter has selected it): ultraView places that shape, blurring
 * inside it unless subCard (outside) is on.
 */
public final class ShapeClickCallback extends Lambda<Unit> implements Function1<ShapeModel, Unit> {
    public final SecondActivity activity;

    public ShapeClickCallback(SecondActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(ShapeModel model) {
        SecondActivityBinding binding = activity.getBinding();
        // With subCard on, the outside choice stays, so picking a new shape keeps the side the
        // user already chose.
        if (!binding.subCard.isActivated()) binding.supCard.performClick();
        binding.ultraView.setShape(model.drawable);
        return Unit.INSTANCE;
    }
}
