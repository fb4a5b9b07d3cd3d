/*
 * Helpers for the activity and view tests. A bitmap is written to a temporary PNG whose URI, along
 * with a Gson-encoded ActionType, is passed as an extra to a started activity. A view is measured
 * and laid out at an exact size and then drawn into a bitmap of that size. await pumps the paused
 * main looper until a condition holds or ten seconds pass.
 */
package support;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import enums.ActionType;

/** What the activity and view tests share: a photo file, a started screen, a laid-out view and what it draws. */
public final class Screens {
    private Screens() {
    }

    /** Runs the main looper (layout, posted work) while blurs and image loads finish on their worker threads. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // The deadline is ten seconds of wall-clock time, checked before each round.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // idleFor moves the main looper's clock 20 ms ahead and runs what falls due, and the
            // real 10 ms sleep lets worker threads progress, so each round costs at least 10 ms of
            // real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /** Writes photo to a temporary PNG file. */
    public static Uri savePng(Bitmap photo) throws Exception {
        // The file is created in the JVM's temporary directory and is not deleted afterwards.
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Starts an editor with photo's file as "path" and action as "operation" (each left out when null). */
    public static <T extends Activity> T launch(Class<T> type, Bitmap photo, ActionType action) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // The extra holds the URI's string form, a file: URI, not a plain filesystem path.
        if (photo != null) intent.putExtra("path", savePng(photo).toString());
        if (action != null) intent.putExtra("operation", new Gson().toJson(action));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** Measures and lays out view at exactly width x height. */
    public static <V extends View> V laidOut(V view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        return view;
    }

    /** What view draws, at its size. */
    public static Bitmap shown(View view) {
        // The view must already be laid out: with a width or height of 0, createBitmap throws
        // IllegalArgumentException.
        Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        return screen;
    }
}
