/*
 * Adds only a constructor; invoking it hands the combined filter to ultraView, as the base class
 * does.
 */
package ui;

import com.bralatec.auto.blur.activities.SecondActivity;

/** Shows the adjusted picture after a contrast change. */
public final class ContrastResultCallback extends AdjustedResultCallback {
    public ContrastResultCallback(SecondActivity activity) {
        super(activity);
    }
}
