/*
 * Starts CustomSettingsActivity under Robolectric to check app-wide setup: the screen runs in
 * night mode, it shares the application's helper, and its close button finishes it.
 */
package standins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;

import com.bralatec.auto.blur.activities.CustomSettingsActivity;
import com.bralatec.auto.blur.app.MyApplication;
import com.bralatec.auto.blur.photo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppShellTest {
    @Test
    public void screensOpenInNightModeAndShareOneHelper() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        CustomSettingsActivity activity = Robolectric.buildActivity(CustomSettingsActivity.class).setup().get();

        // Only the night bits of uiMode are compared, so other mode flags do not affect the check.
        int night = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        assertEquals(Configuration.UI_MODE_NIGHT_YES, night);
        // The helper reached through the activity's application is the same object as the one
        // reached through the runtime's, so there is one instance per application.
        assertSame(app.getHelper(), ((MyApplication) activity.getApplication()).getHelper());
    }

    @Test
    public void settingsCloseButtonLeaves() {
        CustomSettingsActivity activity = Robolectric.buildActivity(CustomSettingsActivity.class).setup().get();

        // A click on the view with id closeBtn must finish the activity.
        activity.findViewById(R.id.closeBtn).performClick();

        assertTrue(activity.isFinishing());
    }
}
