/*
 * Adds only a constructor; invoking it hands the combined filter to ultraView, as the base class
 * does.
 */
package ui;

import com.bralatec.auto.blur.activities.SecondActivity;

/** Shows the adjusted picture after an exposure change. */
public final class ExposureResultCallback extends AdjustedResultCallback {
    public ExposureResultCallback(SecondActivity activity) {
        super(activity);
    }
}
