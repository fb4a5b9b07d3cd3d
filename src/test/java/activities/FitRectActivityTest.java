/*
 * Robolectric tests for the screen that frames an edited photo over a background. Each test seeds
 * the application's sourceBitmap and blurBitmap through launch(), builds FitRectActivity, and
 * waits until its UltraFitRectView holds a frame bitmap and a back bitmap of its own. Tests then
 * drive the ratio, colour and background pickers through openItem, the strength slider through raw
 * touch events, and the back and save buttons. Results are checked by sampling the rendered view
 * just inside the frame's left edge with backPixel. The save test follows the hand-off into
 * SixthActivity and reads the PNG it writes.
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
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.blur.utils.FileSaver;

import com.bralatec.auto.blur.activities.FitRectActivity;
import com.bralatec.auto.blur.activities.FourthActivity;
import com.bralatec.auto.blur.activities.SixthActivity;
import com.bralatec.auto.blur.app.MyApplication;
import com.bralatec.auto.blur.customViews.UltraFitRectView;
import com.bralatec.auto.blur.photo.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import databinding.ActivityFitRectBinding;

@RunWith(RobolectricTestRunner.class)
public class FitRectActivityTest {

    /** A portrait photo (red left half, blue right half) over a green blur, as the editors hand them on. */
    private static FitRectActivity launch() throws Exception {
        // The activity reads its input from these application fields, so they must be set before
        // buildActivity. The photo is 100 by 200, taller than wide, so when it is fit-centred in
        // the wider frame, the frame's left strip shows the back rather than the photo.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.sourceBitmap = solid(100, 200, Color.BLUE);
        Canvas canvas = new Canvas(app.sourceBitmap);
        // Clipping to x 0..50 makes drawColor paint only the left half red and leaves the right
        // half blue.
        canvas.clipRect(0, 0, 50, 200);
        canvas.drawColor(Color.RED);
        app.blurBitmap = solid(100, 200, Color.GREEN);
        // setup() runs the create, start and resume steps, so the view exists when the binding is
        // read.
        FitRectActivity activity = Robolectric.buildActivity(FitRectActivity.class).setup().get();
        UltraFitRectView view = activity.getBinding().ultraFitView;
        // The photo is framed at once; the processor's blur of it then replaces the handed-on one.
        await(() -> view.frameBitmap != null && view.backBitmap != null && view.backBitmap != app.blurBitmap);
        return activity;
    }

    /** The frame's left edge as drawn: the back, beside the fit-centred portrait photo. */
    private static int backPixel(UltraFitRectView view) {
        // Samples the frame's vertical centre row, where the back is beside the photo.
        return backPixel(view, (int) view.rect.centerY());
    }

    private static int backPixel(UltraFitRectView view, int y) {
        // rect.left is cut to an int before the offset is added, so the sample lands 3 to 4 px
        // inside the edge even when the edge is fractional.
        return shown(view).getPixel((int) view.rect.left + 3, y);
    }

    /**
     * Opens a picker panel by clicking its card and selects the item at position. Idling the main
     * looper for 100 ms after each click lets posted layout work run, so the recycler has view
     * holders to find.
     */
    private static View openItem(MaterialCardView card, RecyclerView recycler, int position) throws Exception {
        card.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A null holder means the list was not laid out; the assertion fails plainly instead of
        // with a NullPointerException on the click.
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        holder.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The holder is looked up again, so the returned view reflects the state after selection.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void photoIsFramedThreeByTwoOverItsBlur() throws Exception {
        UltraFitRectView view = launch().getBinding().ultraFitView;
        // 1.5 is width over height for a 3:2 frame; the 0.02 tolerance covers integer rounding of
        // the frame size.
        assertEquals(1.5f, view.frameBitmap.getWidth() / (float) view.frameBitmap.getHeight(), 0.02f);
        int back = backPixel(view);
        assertEquals(255, Color.alpha(back));
        // The handed-on blur is green, so a back where red outweighs green shows that the
        // activity's own blur of the red and blue photo is drawn.
        assertTrue(Color.red(back) > Color.green(back));
    }

    @Test
    public void ratioItemReshapesTheFrameAndShowsSelected() throws Exception {
        ActivityFitRectBinding b = launch().getBinding();
        View item = openItem(b.ratio, b.ratioRecycler, 1);
        // Ratio item 1 gives a square frame.
        assertEquals(b.ultraFitView.frameBitmap.getWidth(), b.ultraFitView.frameBitmap.getHeight());
        // Selection is shown by the card stroke: the tapped item gets a positive width and item 0
        // drops to 0, so only one item is marked.
        assertTrue(((MaterialCardView) item).getStrokeWidth() > 0);
        assertEquals(0, ((MaterialCardView) b.ratioRecycler.findViewHolderForAdapterPosition(0).itemView).getStrokeWidth());
    }

    @Test
    public void colourItemFillsTheFrame() throws Exception {
        ActivityFitRectBinding b = launch().getBinding();
        openItem(b.colors, b.colorsRecycler, 3);
        // The whole packed ARGB value is compared, so the colour must fill the back with no
        // blending.
        assertEquals(Color.parseColor("#F44336"), backPixel(b.ultraFitView));
    }

    @Test
    public void backgroundImageReplacesTheBlurAndTheEmptyEntryBringsItBack() throws Exception {
        ActivityFitRectBinding b = launch().getBinding();
        UltraFitRectView view = b.ultraFitView;
        openItem(b.background, b.backgroundRecycler, 1);
        // Polls instead of asserting at once, so an asynchronous picture load has time to finish.
        await(() -> Color.blue(backPixel(view)) > 200 && Color.red(backPixel(view)) < 80);
        // Kept so that, when entry 0 is tapped, the swap to a new bitmap can be seen by reference.
        Bitmap image = view.backBitmap;
        // The picture fills the frame from its top row to its bottom row.
        assertEquals(backPixel(view), backPixel(view, (int) view.rect.top + 1));
        assertEquals(backPixel(view), backPixel(view, (int) view.rect.bottom - 2));

        // Entry 0 is the empty entry: it restores the blur, which is red at the left edge as in
        // the first test.
        b.backgroundRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> view.backBitmap != image);
        assertTrue(Color.red(backPixel(view)) > 200);
    }

    @Test
    public void strengthSliderBlursThePhotoAgain() throws Exception {
        ActivityFitRectBinding b = launch().getBinding();
        Bitmap before = b.ultraFitView.backBitmap;
        Slider slider = b.adjustStrengthSeekbar;
        long t = SystemClock.uptimeMillis();
        float y = slider.getHeight() / 2f;
        // DOWN and UP land at the slider's full width with the same x, so the thumb jumps to the
        // right end and no drag is needed.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, slider.getWidth(), y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, slider.getWidth(), y, 0));
        assertEquals(1000f, slider.getValue(), 0f);

        // Waits for the reference to change, then compares content, so a re-blur that gave
        // identical pixels would still fail.
        await(() -> b.ultraFitView.backBitmap != before);
        Bitmap after = b.ultraFitView.backBitmap;
        assertFalse(after.sameAs(before));
        int back = backPixel(b.ultraFitView);
        assertEquals(255, Color.alpha(back));
        // The back still comes from the red and blue photo, not from the green bitmap that was
        // handed on.
        assertTrue(Color.red(back) > 100);
    }

    @Test
    public void backClosesThePanelThenGoesHome() throws Exception {
        FitRectActivity activity = launch();
        ActivityFitRectBinding b = activity.getBinding();
        // Opening the colour panel hides the action bar. The first back press must only close the
        // panel and bring the actions back.
        b.colors.performClick();
        assertEquals(View.VISIBLE, b.colorOptions.getVisibility());
        assertEquals(View.GONE, b.actions.getVisibility());

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, b.colorOptions.getVisibility());
        assertEquals(View.VISIBLE, b.actions.getVisibility());
        assertFalse(activity.isFinishing());

        // The header back button does not only finish: it starts FourthActivity and then finishes.
        b.header.backBtn.performClick();
        assertEquals(FourthActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveHandsTheFramedPictureToTheSaveScreen() throws Exception {
        FitRectActivity activity = launch();
        UltraFitRectView view = activity.getBinding().ultraFitView;
        // Save fills app.resultBitmap and starts SixthActivity without delay, so no await is
        // needed before the checks.
        activity.getBinding().header.savePhotoBtn.performClick();

        MyApplication app = (MyApplication) activity.getApplication();
        assertEquals(view.frameBitmap.getWidth(), app.resultBitmap.getWidth());
        assertEquals(view.frameBitmap.getHeight(), app.resultBitmap.getHeight());
        // The result is in frame coordinates: x 3 matches rect.left + 3, and the centre row less
        // rect.top gives the same row, so both pixels must agree.
        assertEquals(backPixel(view), app.resultBitmap.getPixel(3, (int) (view.rect.centerY() - view.rect.top)));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SixthActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.ACTION_SEND, next.getAction());

        // The started intent is replayed into a real SixthActivity. It saves in the background and
        // reports this through the status text.
        SixthActivity sixth = Robolectric.buildActivity(SixthActivity.class, next).setup().get();
        TextView status = sixth.findViewById(R.id.saveStatus);
        await(() -> status.getText().toString().startsWith("Saved"));
        File[] saved = FileSaver.picturesDir(app).listFiles((d, name) -> name.endsWith(".png"));
        // Exactly one PNG proves a single save, since each test starts with its own empty files
        // folder.
        assertEquals(1, saved.length);
        byte[] bytes = Files.readAllBytes(saved[0].toPath());
        Bitmap png = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(view.frameBitmap.getWidth(), png.getWidth());
        assertEquals(view.frameBitmap.getHeight(), png.getHeight());
    }
}
