/*
 * Adds only a constructor; invoking it hands the combined filter to ultraView, as the base class
 * does.
 */
package ui;

import com.bralatec.auto.blur.activities.SecondActivity;

/** Shows the adjusted picture after a saturation change. */
public final class SaturationResultCallback extends AdjustedResultCallback {
    public SaturationResultCallback(SecondActivity activity) {
        super(activity);
    }
}
