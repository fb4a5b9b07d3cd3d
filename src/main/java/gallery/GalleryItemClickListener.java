/*
 * Implements Kotlin's one-argument function type, so this Java class can be passed where the
 * adapter expects a lambda that takes a position.
 */
package gallery;

import android.content.Intent;

import com.bralatec.auto.blur.activities.FullImageActivity;
import com.bralatec.auto.blur.activities.GalleryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tap on a gallery item (the adapter hands over its position): remembers it and opens the
 * picture full screen through the gallery's result launcher.
 */
public final class GalleryItemClickListener implements Function1<Integer, Unit> {
    public final GalleryActivity activity;

    public GalleryItemClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Integer position) {
        // The position is stored before launching, so the gallery still knows which item was
        // opened when the result comes back.
        activity.selectedPosition = position;
        // The Integer is unboxed for the extra, so a null position would throw
        // NullPointerException.
        activity.resultLauncher.launch(new Intent(activity, FullImageActivity.class).putExtra("pos", (int) position));
        return Unit.INSTANCE;
    }
}
