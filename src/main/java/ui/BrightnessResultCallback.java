/*
 * Adds only a constructor; invoking it hands the combined filter to ultraView, as the base class
 * does.
 */
package ui;

import com.bralatec.auto.blur.activities.SecondActivity;

/** Shows the adjusted picture after a brightness change. */
public final class BrightnessResultCallback extends AdjustedResultCallback {
    public BrightnessResultCallback(SecondActivity activity) {
        super(activity);
    }
}
