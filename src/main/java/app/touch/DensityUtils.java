package app.touch;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import support.KotlinExtensions;

public final class DensityUtils {
    public static final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

    /**
     * Uses system metrics, so 8 dp at density 2.75 gives 22 px.
     */
    public static final int dpToPx(int dp) {
        return KotlinExtensions.roundToInt(dp * displayMetrics.density);
    }
}
