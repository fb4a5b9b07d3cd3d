/*
 * Runs several small runnables and listeners directly and checks their effect on real Robolectric
 * views and tasks: resetting the blur editor's two bitmaps, refreshing a carousel's layout,
 * posting a video size to a listener, completing a task even when intent handling throws, and
 * calling a wrapped Kotlin function. Where work is posted to the main looper, the test idles the
 * looper itself, so each effect is checked only after the queued work has run.
 */
package standins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.exoplayer2.m.n_2;
import com.applovin.exoplayer2.m.o_2;
import com.bralatec.auto.blur.activities.SecondActivity;
import com.bralatec.auto.blur.customViews.UltraView;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.carousel.CarouselLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.dispatch.ActionRunnable;
import app.dispatch.InitBlurRunnable;
import app.dispatch.IntentTaskRunnable;
import app.touch.DelegatingRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import service.IntentHandler;

@RunWith(RobolectricTestRunner.class)
public class DispatchTest {
    private static Bitmap filled(int color) {
        // Solid 8x8 bitmaps, so any pixel, such as (4, 4), shows the fill colour.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void resetShowsBothBitmapsOnTheSecondEditor() {
        SecondActivity activity = Robolectric.buildActivity(SecondActivity.class).setup().get();
        // Runs whatever the activity posted during setup, so the binding and view are ready before
        // the runnable touches them.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap blur = filled(Color.BLUE);

        // The first bitmap is the original and the second the blurred one; after run the view
        // holds the blurred bitmap as given and renders the original's red at the centre.
        new InitBlurRunnable(filled(Color.RED), activity, blur, 3).run();

        UltraView view = activity.getBinding().ultraView;
        assertSame(blur, view.getBlurredBitmap());
        assertEquals(Color.RED, view.renderResult().getPixel(4, 4));
    }

    @Test
    public void carouselRunnableRefreshesKeylines() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        CarouselLayoutManager carousel = new CarouselLayoutManager();
        list.setLayoutManager(carousel);
        activity.setContentView(list);
        // Lets the first layout pass finish, so isLayoutRequested starts false and any later
        // request comes from the runnable.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(list.isLayoutRequested());

        new ActionRunnable(carousel, 2).run();

        assertTrue(list.isLayoutRequested());
    }

    @Test
    public void videoSizeReachesTheListenerThroughItsHandler() {
        List<Object> received = new ArrayList<>();
        // A dynamic proxy records the first argument of whatever listener method is called, so the
        // test needs no full listener class.
        n_2 listener = (n_2) Proxy.newProxyInstance(n_2.class.getClassLoader(), new Class<?>[]{n_2.class},
                (proxy, method, args) -> received.add(args[0]));
        o_2 size = new o_2(640, 480);

        new n_2.a_2(new Handler(Looper.getMainLooper()), listener).a(size);
        // The size is posted rather than delivered inline, so nothing arrives until the looper
        // runs.
        assertTrue(received.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(size), received);
    }

    @Test
    public void intentTaskCompletesEvenWhenHandlingFails() {
        List<Intent> handled = new ArrayList<>();
        // Records the intent and then fails, to check that the task completes no matter how
        // handling goes.
        IntentHandler handler = new IntentHandler() {
            @Override
            public void handleIntent(Intent intent) {
                handled.add(intent);
                throw new IllegalStateException("bad intent");
            }
        };
        Intent intent = new Intent("push");
        TaskCompletionSource<Void> task = new TaskCompletionSource<>();

        // Whether or not the exception escapes run, the assertions below must hold.
        try {
            new IntentTaskRunnable(handler, intent, task, 1).run();
        } catch (IllegalStateException expected) {
            // handling failed, and the task must still be done
        }

        assertEquals(List.of(intent), handled);
        assertTrue(task.getTask().isComplete());
        // The task completes with a null result, as a Void task does.
        assertNull(task.getTask().getResult());
    }

    @Test
    public void delegatingRunnableInvokesItsFunction() {
        // A one-element array lets the lambda count its calls.
        int[] calls = {0};
        Function0<Unit> action = () -> {
            calls[0]++;
            return Unit.INSTANCE;
        };

        new DelegatingRunnable(action, 0).run();

        assertEquals(1, calls[0]);
    }
}
