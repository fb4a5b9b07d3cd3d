/*
 * Takes one argument, hence super(1), and forwards the tapped model's matrix to
 * ultraView.setFilter. It keeps no state between taps, so each call acts only on the model it is
 * given.
 */
package ui;

import com.bralatec.auto.blur.activities.SecondActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import photo.editor.FiltersModel;

/** A filter item was tapped: ultraView shows the picture through its colour matrix. */
public final class FilterClickCallback extends Lambda<Unit> implements Function1<FiltersModel, Unit> {
    public final SecondActivity activity;

    public FilterClickCallback(SecondActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(FiltersModel model) {
        activity.getBinding().ultraView.setFilter(model.matrix);
        return Unit.INSTANCE;
    }
}
