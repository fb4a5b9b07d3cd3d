/*
 * Exercises small library callbacks under Robolectric: extractors that read the context, the video
 * event dispatcher that posts listener callbacks through a Handler, a runnable that clears a
 * view's surface texture, window-insets bounds, and integer-keyed validators. The dispatcher tests
 * depend on the main looper staying paused, so posted callbacks stay queued until the test idles
 * it. That lets a test check both that nothing runs early and the order things run in later. The
 * Listener turns each callback into a short string so a whole run can be compared as one list.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Insets;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowInsetsAnimation;

import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.e.b.d_2;
import com.applovin.exoplayer2.e.c.f_2;
import com.applovin.exoplayer2.e.i.a0_2;
import com.applovin.exoplayer2.e.i.b0_2;
import com.applovin.exoplayer2.e.i.c0_2;
import com.applovin.exoplayer2.m.a.i_2;
import com.applovin.exoplayer2.m.a.j_2;
import com.applovin.exoplayer2.m.n_2;
import com.applovin.exoplayer2.m.o_2;
import com.applovin.exoplayer2.m.p_2;
import com.applovin.exoplayer2.v_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryDispatchTest {

    /** Records which video callback arrived, in order. */
    private static final class Listener implements n_2 {
        final List<String> events = new ArrayList<>();

        @Override public void a(int count, long time) { events.add("dropped " + count); }
        @Override public void a(long time, int count) { events.add("frame offset " + count); }
        @Override public void a(e_2 data) { events.add("enabled"); }
        @Override public void a(o_2 data) { events.add("size " + data.width + "x" + data.height); }
        @Override public void a(v_2 input, h_2 result) { events.add("format " + input.sampleMimeType + " " + result.decoderName); }
        @Override public void a(Exception exception) { events.add("error " + exception.getMessage()); }
        @Override public void a(Object target, long time) { events.add("first frame"); }
        @Override public void a(String name) { events.add("released " + name); }
        @Override public void a(String name, long time, long duration) { events.add("initialized " + name); }
        /**
         * a_ receives only the input format and logs no decoder name, which keeps it apart from
         * the two-argument format callback above.
         */
        @Override public void a_(v_2 input) { events.add("format " + input.sampleMimeType); }
        @Override public void b(e_2 data) { events.add("disabled"); }
    }

    @Test
    public void versionExtractorsReadTheAppAndTheDevice() {
        Context app = RuntimeEnvironment.getApplication();
        // With Robolectric's defaults these extractors give 34, 24 and an empty string; only the
        // last one depends on the device features.
        assertEquals("34", new a0_2(0).extract(app));
        assertEquals("24", new b0_2(0).extract(app));
        assertEquals("", new c0_2(0).extract(app));
        // Turning on FEATURE_WATCH in the shadow package manager is what makes c0_2(0) answer
        // watch instead of an empty string.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_WATCH, true);
        assertEquals("watch", new c0_2(0).extract(app));
    }

    @Test
    public void videoEventsReachTheListenerThroughTheHandlerInOrder() {
        Listener listener = new Listener();
        // Callbacks go to the main looper's handler, which Robolectric keeps paused, so the
        // listener hears nothing until the looper is idled.
        n_2.a_2 dispatcher = new n_2.a_2(new Handler(Looper.getMainLooper()), listener);

        dispatcher.a(new e_2());
        dispatcher.a("avc", 1L, 2L);
        // This single call produces two listener events, the format alone and then the format with
        // the decoder name, so eight dispatcher calls give nine events.
        dispatcher.a(new v_2.a_2().f("video/avc").a(), new h_2("avc"));
        dispatcher.a(new o_2(640, 360));
        dispatcher.a(3, 100L);
        dispatcher.a(new IllegalStateException("codec"));
        dispatcher.a("avc");
        dispatcher.b(new e_2());
        // Still empty, because every callback is waiting in the looper queue.
        assertTrue(listener.events.isEmpty());

        // Running the queue delivers the callbacks in the order they were posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("enabled", "initialized avc", "format video/avc", "format video/avc avc", "size 640x360",
                "dropped 3", "error codec", "released avc", "disabled"), listener.events);
    }

    @Test
    public void withoutAListenerNothingIsPosted() {
        // With a null listener the dispatcher must post nothing, which the idle looper confirms.
        n_2.a_2 dispatcher = new n_2.a_2(new Handler(Looper.getMainLooper()), null);

        dispatcher.a(new o_2(640, 360));
        dispatcher.a("avc");
        dispatcher.b(new e_2());

        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void surfaceViewCleanUpRunnableReleasesTheSurface() {
        i_2 view = new i_2();
        // A texture is set so the runnable has something to release; afterwards the field must be
        // null.
        view.surfaceTexture = new SurfaceTexture(0);

        new j_2(view, 0).run();

        assertNull(view.surfaceTexture);
    }

    @Test
    public void boundsKeepTheLowerAndUpperInsets() {
        // Bottom insets of 10 and 300 become the lower and upper bound, in that order.
        WindowInsetsAnimation.Bounds bounds = p_2.b(Insets.of(0, 0, 0, 10), Insets.of(0, 0, 0, 300));

        assertEquals(Insets.of(0, 0, 0, 10), bounds.getLowerBound());
        assertEquals(Insets.of(0, 0, 0, 300), bounds.getUpperBound());
    }

    @Test
    public void validatorsAcceptOrRejectByKind() {
        // The int passed to each validator selects the rule it applies: kind 16 accepts 1.0 but
        // not 1.5, kind 17 rejects 0L, and kind 0 accepts 360 but rejects 361.
        assertTrue(new d_2(16).validate(1.0d));
        assertFalse(new d_2(16).validate(1.5d));
        assertFalse(new d_2(17).validate(0L));
        assertTrue(new d_2(0).validate(360L));
        assertFalse(new d_2(0).validate(361L));
        assertFalse(new f_2(2).validate(""));
        assertFalse(new f_2(0).validate(0.0d));
        assertTrue(new a0_2(6).validate(0L));
        assertFalse(new a0_2(4).validate(""));
        assertTrue(new b0_2(24).validate(0.5d));
        assertFalse(new c0_2(99).validate(-1L));
        // isValid takes a list: the empty list fails for c0_2(7), and a single-item list passes
        // for b0_2(10).
        assertFalse(new c0_2(7).isValid(Collections.emptyList()));
        assertTrue(new b0_2(10).isValid(Collections.singletonList("item")));
        // c0_2(99) given a string throws ClassCastException instead of returning false.
        assertThrows(ClassCastException.class, () -> new c0_2(99).validate("text"));
    }
}
