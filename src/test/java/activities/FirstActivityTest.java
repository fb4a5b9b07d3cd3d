/*
 * Each test launches FirstActivity through support.Screens with a generated photo and an
 * ActionType, and waits for the photo and its blur, which load asynchronously. It then acts
 * through the binding and asserts on view state, on pixels at the photo's red and blue edge, or on
 * the next activity started.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Screens.await;
import static support.Screens.shown;
import static support.Screens.solid;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bralatec.auto.blur.activities.FirstActivity;
import com.bralatec.auto.blur.activities.FitRectActivity;
import com.bralatec.auto.blur.app.MyApplication;
import com.bralatec.auto.blur.customViews.UltraView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import support.Screens;

import databinding.FirstActivityBinding;
import enums.ActionType;
import enums.BlurMode;

/**
 * Robolectric supplies the Android classes on the JVM, along with the main looper and the toast
 * and activity records the tests read.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

    /** A photo with a hard edge: red left half, blue right half. */
    private static Bitmap photo() {
        // Blue 200x120 base. The clip limits drawColor to x 0 to 100, so the colour edge falls
        // exactly on the centre column.
        Bitmap photo = solid(200, 120, Color.BLUE);
        Canvas canvas = new Canvas(photo);
        canvas.clipRect(0, 0, 100, 120);
        canvas.drawColor(Color.RED);
        return photo;
    }

    private static FirstActivity launch(ActionType action, boolean withPath) throws Exception {
        // Without a path, a null photo is passed and nothing is awaited, since no image will load.
        FirstActivity activity = Screens.launch(FirstActivity.class, withPath ? photo() : null, action);
        if (withPath) {
            // Waiting for both the drawable and the blurred bitmap keeps the later pixel and touch
            // checks from racing the load.
            await(() -> activity.getBinding().flipView.getDrawable() != null);
            await(() -> activity.getBinding().ultraView.getBlurredBitmap() != null);
        }
        return activity;
    }

    private static void stroke(View view) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        // A horizontal drag across the middle, 40 px in from each side, in 10 px steps. Event
        // times rise with x, so the gesture runs forward in time.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, y, 0));
        for (int x = 50; x <= view.getWidth() - 40; x += 10) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, view.getWidth() - 40, y, 0));
    }

    @Test
    public void blurEditorLoadsPhotoAndBlurAndOpensBlurPanel() throws Exception {
        FirstActivity activity = launch(ActionType.BLUR_EDITOR, true);
        FirstActivityBinding b = activity.getBinding();
        UltraView ultraView = b.ultraView;

        assertEquals(BlurMode.FILTERS, ultraView.getOperation());
        assertEquals(View.VISIBLE, b.blurOptions.getVisibility());
        assertEquals(View.GONE, b.actions.getVisibility());

        // The sharp photo is on screen; the blurred layer mixes the two halves at the edge.
        Bitmap shown = shown(ultraView);
        // This point is 20 px left of the view's centre. With the photo fitted centred it falls in
        // the red half, so the sharp photo shows strong red and little blue there.
        int left = shown.getPixel(ultraView.getWidth() / 2 - 20, ultraView.getHeight() / 2);
        assertTrue(Color.red(left) > 200 && Color.blue(left) < 60);
        Bitmap blurred = ultraView.getBlurredBitmap();
        // The centre column is the colour edge. Blurring lifts both red and blue above 40 there,
        // which a sharp pixel on either side would not show.
        int edge = blurred.getPixel(blurred.getWidth() / 2, blurred.getHeight() / 2);
        assertTrue(Color.red(edge) > 40 && Color.blue(edge) > 40);
    }

    @Test
    public void tryItStartsAutoModeWithAutoPanel() throws Exception {
        FirstActivity activity = launch(ActionType.TRY_IT, true);
        FirstActivityBinding b = activity.getBinding();
        assertEquals(BlurMode.AUTO, b.ultraView.getOperation());
        assertEquals(View.VISIBLE, b.autoOptions.getVisibility());
        assertTrue(b.autoBtn.isActivated());
    }

    @Test
    public void missingPathOnlyShowsToast() throws Exception {
        FirstActivity activity = launch(ActionType.BLUR_EDITOR, false);
        // Idling the main looper lets the posted toast appear before its text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("try again", ShadowToast.getTextOfLatestToast());
        // With no photo the editor stays on its action list and opens no panel.
        assertEquals(View.VISIBLE, activity.getBinding().actions.getVisibility());
    }

    @Test
    public void strokeEnablesUndoThenUndoEnablesRedo() throws Exception {
        FirstActivityBinding b = launch(ActionType.BLUR_EDITOR, true).getBinding();
        assertFalse(b.undo.isActivated());

        stroke(b.ultraView);
        // The activated state shows whether undo or redo is available. await covers the
        // asynchronous history update.
        await(b.undo::isActivated);
        assertFalse(b.redo.isActivated());

        b.undo.performClick();
        await(b.redo::isActivated);
        assertFalse(b.undo.isActivated());

        b.redo.performClick();
        await(b.undo::isActivated);
        assertFalse(b.redo.isActivated());
    }

    @Test
    public void backClosesPanelBeforeFinishing() throws Exception {
        FirstActivity activity = launch(ActionType.BLUR_EDITOR, false);
        FirstActivityBinding b = activity.getBinding();
        // The panel is opened by hand, since without a photo none opens on launch.
        b.magic.performClick();
        b.blur.performClick();
        assertEquals(View.VISIBLE, b.blurOptions.getVisibility());

        // The first back press only closes the panel and resets the mode; the second finishes the
        // activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, b.blurOptions.getVisibility());
        assertEquals(View.VISIBLE, b.actions.getVisibility());
        assertEquals(BlurMode.NONE, b.ultraView.getOperation());
        assertFalse(b.magic.isActivated());
        assertFalse(activity.isFinishing());

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nextHandsResultToFitRect() throws Exception {
        FirstActivity activity = launch(ActionType.TRY_IT, true);
        activity.getBinding().header.savePhotoBtn.performClick();

        MyApplication app = (MyApplication) activity.getApplication();
        // The results reach the next screen through fields on MyApplication, checked here.
        assertNotNull(app.sourceBitmap);
        assertNotNull(app.blurBitmap);
        // AUTO blurs the whole photo, so the handed-on result already mixes the halves at the edge.
        int edge = app.sourceBitmap.getPixel(app.sourceBitmap.getWidth() / 2, app.sourceBitmap.getHeight() / 2);
        assertTrue(Color.red(edge) > 40 && Color.blue(edge) > 40);
        // Robolectric records started activities instead of launching them, so the intent can be
        // inspected.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FitRectActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
