/*
 * Robolectric tests for ThirdActivity, the screen that previews a blur inside a movable shape. A
 * striped photo is used so that a pixel's colour shows whether it comes from the sharp picture or
 * from its blur. launch() starts the activity through Screens.launch and waits until the shape
 * holds a separate blurred bitmap, so every test begins with both images ready. The tests then
 * read rendered pixels and click the cards, invert, slider and header buttons. They check the
 * preview's operation, the bitmaps handed over through MyApplication, and the next activity that
 * is started.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Screens.await;
import static support.Screens.shown;
import static support.Screens.solid;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.bralatec.auto.blur.activities.FitRectActivity;
import com.bralatec.auto.blur.activities.ThirdActivity;
import com.bralatec.auto.blur.app.MyApplication;
import com.bralatec.auto.blur.customViews.MixtureView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Screens;

import databinding.ThirdActivityBinding;
import operations.Operation;
import ultra.UltraMotion;
import ultra.UltraShape;

@RunWith(RobolectricTestRunner.class)
public class ThirdActivityTest {

    /** Thin red and blue stripes: sharp they stay pure, blurred they turn purple. */
    private static Bitmap photo() {
        Bitmap photo = solid(200, 120, Color.BLUE);
        Canvas canvas = new Canvas(photo);
        // Each stripe covers x to x+3 and the step is 8, so the photo alternates red and blue
        // every 4 px, fine enough that even a small blur mixes them.
        for (int x = 0; x < 200; x += 8) {
            // save and restore undo each clip; without them the clip rectangles would intersect
            // and every stripe after the first would draw nothing.
            canvas.save();
            canvas.clipRect(x, 0, x + 4, 120);
            canvas.drawColor(Color.RED);
            canvas.restore();
        }
        return photo;
    }

    private static ThirdActivity launch() throws Exception {
        ThirdActivity activity = Screens.launch(ThirdActivity.class, photo(), null);
        UltraShape shape = (UltraShape) activity.getBinding().previewView.ultraShapeLazy.getValue();
        // A non-null blurBitmap is not enough: it must also differ from normalBitmap, which rules
        // out the blur field still pointing at the sharp picture.
        await(() -> shape.blurBitmap != null && shape.blurBitmap != shape.normalBitmap);
        return activity;
    }

    private static boolean mixed(int color) {
        // An even blur of the stripes gives roughly (128, 0, 128), which passes; pure red (255, 0,
        // 0) fails because its blue is 0.
        return Color.red(color) > 60 && Color.blue(color) > 60;
    }

    private static boolean pure(int color) {
        // True when either channel is nearly absent, as in a sharp red or blue stripe; a blurred
        // purple has both above 30.
        return Math.min(Color.red(color), Color.blue(color)) < 30;
    }

    @Test
    public void photoShowsItsBlurInsideTheShapeAndInvertSwaps() throws Exception {
        ThirdActivityBinding b = launch().getBinding();
        MixtureView view = b.previewView;
        assertEquals(Operation.EFFECTS, view.operation);
        // The view wraps the fitted photo (200x120 keeps its ratio).
        assertEquals(120.0 / 200, (double) view.getHeight() / view.getWidth(), 0.02);

        Bitmap screen = shown(view);
        // The centre lies inside the shape and shows the blur, while corner (2, 2) lies outside
        // and shows the sharp stripes; invert swaps the two regions.
        assertTrue(mixed(screen.getPixel(view.getWidth() / 2, view.getHeight() / 2)));
        assertTrue(pure(screen.getPixel(2, 2)));

        b.invert.performClick();
        screen = shown(view);
        assertTrue(pure(screen.getPixel(view.getWidth() / 2, view.getHeight() / 2)));
        assertTrue(mixed(screen.getPixel(2, 2)));
    }

    @Test
    public void cardsSwitchModesSliderSetsTrailAndBackFinishes() throws Exception {
        ThirdActivity activity = launch();
        ThirdActivityBinding b = activity.getBinding();
        b.motion.performClick();
        assertEquals(Operation.MOTION, b.previewView.operation);
        // The slider's float value ends up as the integer trail count of the motion layer.
        b.iterationsSeekbar.setValue(3f);
        assertEquals(3, ((UltraMotion) b.previewView.ultraMotionLazy.getValue()).iterations);
        b.effects.performClick();
        assertEquals(Operation.EFFECTS, b.previewView.operation);

        // The header's back button closes the screen with no further confirmation.
        b.header.backBtn.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nextHandsPictureAndItsBlurToFitRect() throws Exception {
        ThirdActivity activity = launch();
        MixtureView view = activity.getBinding().previewView;
        activity.getBinding().header.savePhotoBtn.performClick();
        MyApplication app = (MyApplication) activity.getApplication();
        // The save runs asynchronously, so the test waits until the blurred bitmap is placed on
        // the application.
        await(() -> app.blurBitmap != null);

        Bitmap picture = app.sourceBitmap;
        // The handed-over picture is the preview as rendered: its width matches the view, its
        // centre is blurred and its corner is sharp.
        assertEquals(view.getWidth(), picture.getWidth());
        assertTrue(mixed(picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2)));
        assertTrue(pure(picture.getPixel(2, 2)));
        // blurBitmap is blurred all over, so even the corner that is sharp in the picture shows
        // mixed colours here.
        assertTrue(mixed(app.blurBitmap.getPixel(2, 2)));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FitRectActivity.class.getName(), next.getComponent().getClassName());
        // Moving on to FitRectActivity also finishes this screen, so it does not stay on the back
        // stack.
        assertTrue(activity.isFinishing());
    }
}
