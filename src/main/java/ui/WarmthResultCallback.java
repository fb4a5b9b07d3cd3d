/*
 * Adds only a constructor; invoking it hands the combined filter to ultraView like the base class.
 */
package ui;

import com.bralatec.auto.blur.activities.SecondActivity;

/** Shows the adjusted picture after a warmth change. */
public final class WarmthResultCallback extends AdjustedResultCallback {
    public WarmthResultCallback(SecondActivity activity) {
        super(activity);
    }
}
