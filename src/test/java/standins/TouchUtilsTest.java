/*
 * Checks three small helpers: converting dp to pixels with the system density, telling whether
 * code runs on the main thread, and turning JSON values back into compact JSON text.
 */
package standins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

import app.touch.DensityUtils;
import app.touch.JsonArrayValue;
import app.touch.JsonObjectValue;
import app.touch.MainThread;

@RunWith(RobolectricTestRunner.class)
public class TouchUtilsTest {
    @Test
    public void dpToPxRoundsWithSystemDensity() {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // 7 dp times the density, rounded to the nearest pixel.
        assertEquals(Math.round(7 * density), DensityUtils.dpToPx(7));
    }

    @Test
    public void mainThreadIsOnlyTheMainLooperThread() throws Exception {
        // Robolectric runs the test on its main looper thread, so the check is true here.
        assertTrue(MainThread.isMainThread());
        // Starts as true, so only the worker's own call can make it false.
        AtomicBoolean elsewhere = new AtomicBoolean(true);
        Thread worker = new Thread(() -> elsewhere.set(MainThread.isMainThread()));
        worker.start();
        // join makes the worker's write visible before the value is read.
        worker.join();
        assertFalse(elsewhere.get());
    }

    @Test
    public void jsonValuesGiveBackTheirJsonText() throws Exception {
        // The output is compact: the space in the input JSON is not kept.
        assertEquals("[1,\"a\"]", new JsonArrayValue(new JSONArray("[1, \"a\"]")).asJsonString());
        assertEquals("{\"k\":true}", new JsonObjectValue(new JSONObject("{\"k\": true}")).asJsonString());
    }
}
