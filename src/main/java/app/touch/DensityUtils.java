/*
 * Converts dp to pixels using metrics read once from system resources; for example, 10 dp at
 * density 2.75 gives 27.5, which rounds to 28 px.
 */
package app.touch;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import kotlin.math.MathKt;

public final class DensityUtils {
    public static final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

    public static final int dpToPx(int dp) {
        return MathKt.roundToInt(dp * displayMetrics.density);
    }
}
