/*
 * Robolectric tests for the editing screen that applies shape blur, colour filters, adjustments
 * and overlays to a photo shown by the binding's ultraView. Each test starts it through
 * Screens.launch with a synthetic striped photo and an optional ActionType, then waits for the
 * blurred layer. Results are checked by rendering the picture and sampling pixels at fractions of
 * its size, with mixed() telling blurred stripes from sharp ones. Back first closes an open panel
 * and drops uncommitted work, then finishes. Save hands the result to FitRectActivity through the
 * application fields.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Screens.await;
import static support.Screens.solid;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.auto.blur.activities.FitRectActivity;
import com.bralatec.auto.blur.activities.SecondActivity;
import com.bralatec.auto.blur.app.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.Screens;

import databinding.SecondActivityBinding;
import kotlinx.coroutines.CoroutineScopeKt;
import enums.ActionType;
import enums.BlurMode;
import premium.PremiumCore;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {

    /** Left quarter flat grey (for colour checks), the rest 10 px red/blue stripes (blur mixes them). */
    private static Bitmap photo() {
        // Grey 128 is the base, so the later brightness and contrast checks have a known starting
        // value.
        Bitmap photo = solid(200, 120, Color.rgb(128, 128, 128));
        Canvas canvas = new Canvas(photo);
        Paint paint = new Paint();
        // Stripes start at x 50, so the strip below x 50, under a fraction of 0.25, stays grey.
        for (int x = 50; x < 200; x += 10) {
            // Red where x/10 is even: x 100 gives 10, red; x 50 gives 5, blue.
            paint.setColor((x / 10) % 2 == 0 ? Color.RED : Color.BLUE);
            canvas.drawRect(x, 0, x + 10, 120, paint);
        }
        return photo;
    }

    private static SecondActivity launch(ActionType action) throws Exception {
        SecondActivity activity = Screens.launch(SecondActivity.class, photo(), action);
        // The blurred layer is built asynchronously; waiting keeps pixel checks from seeing a
        // half-ready view.
        await(() -> activity.getBinding().ultraView.getBlurredBitmap() != null);
        return activity;
    }

    private static void tapItem(RecyclerView recycler, int position) throws InterruptedException {
        // An off-screen position has no holder until it is laid out, so the recycler is scrolled
        // first and the await polls until the holder exists.
        recycler.scrollToPosition(position);
        await(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The rendered picture's pixel at a fraction of its size. */
    private static int pixel(SecondActivity activity, float fx, float fy) {
        Bitmap result = activity.getBinding().ultraView.renderResult();
        // Fractions keep the checks independent of the render size. For example, at 200x120, (0.5,
        // 0.5) samples (100, 60), a red stripe in the sharp photo.
        return result.getPixel((int) (result.getWidth() * fx), (int) (result.getHeight() * fy));
    }

    private static Paint whitePaint() {
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        return paint;
    }

    private static boolean mixed(int color) {
        // A sharp stripe is pure red or pure blue, so one channel is 0; a blur averages
        // neighbouring stripes and lifts both above 40. Grey 128 also passes, so the tests use
        // this only where there are stripes.
        return Color.red(color) > 40 && Color.blue(color) > 40;
    }

    @Test
    public void shapesBlurLoadsBothLayersAndOpensShapesPanel() throws Exception {
        SecondActivity activity = launch(ActionType.SHAPES_BLUR);
        SecondActivityBinding b = activity.getBinding();
        // SHAPES_BLUR starts in BlurMode.SHAPES with the shapes panel open in place of the action
        // bar.
        assertEquals(BlurMode.SHAPES, b.ultraView.getOperation());
        assertEquals(View.VISIBLE, b.shapesBlurOptions.getVisibility());
        assertEquals(View.GONE, b.actions.getVisibility());
        // The activity keeps the loaded photo on the application.
        assertNotNull(((MyApplication) activity.getApplication()).loadedBitmap);
        // The sharp photo shows; the blurred layer mixes the stripes.
        assertFalse(mixed(pixel(activity, 0.5F, 0.5F)));
        Bitmap blurred = b.ultraView.getBlurredBitmap();
        // The centre of the blurred layer mixes stripes even though the shown picture there is
        // still sharp.
        assertTrue(mixed(blurred.getPixel(blurred.getWidth() / 2, blurred.getHeight() / 2)));
    }

    @Test
    public void photoFiltersOpensFiltersPanelAndFilterTapRecolours() throws Exception {
        SecondActivity activity = launch(ActionType.PHOTO_FILTERS);
        SecondActivityBinding b = activity.getBinding();
        assertEquals(BlurMode.MATRIX_FILTER, b.ultraView.getOperation());
        assertEquals(View.VISIBLE, b.filterOptions.getVisibility());

        // "Invert" is the last filter: grey 128 becomes 127, red becomes cyan.
        int before = pixel(activity, 0.5F, 0.5F);
        // The last index is the item count minus 1.
        tapItem(b.filtersRecycler, b.filtersRecycler.getAdapter().getItemCount() - 1);
        int after = pixel(activity, 0.5F, 0.5F);
        // The tolerance of 2 covers rounding in the colour matrix.
        assertEquals(255 - Color.red(before), Color.red(after), 2);
        assertEquals(255 - Color.blue(before), Color.blue(after), 2);
    }

    @Test
    public void adjustmentsFollowTheSliderAndCombine() throws Exception {
        // With a null action no panel opens, so the test starts at the action bar.
        SecondActivity activity = launch(null);
        SecondActivityBinding b = activity.getBinding();
        // A committed circle blur in the middle: a second shape keeps it, back drops the second.
        b.shapesBlur.performClick();
        tapItem(b.shapesRecycler, 0);
        tapItem(b.shapesRecycler, 1);
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Kept to check that brightness acts on the blurred circle too.
        int blurred = pixel(activity, 0.5F, 0.5F);
        assertTrue(mixed(blurred));
        b.adjustments.performClick();
        assertEquals(BlurMode.ADJUST, b.ultraView.getOperation());

        // Brightness (item 0): 180 adds 30 to the grey quarter and to the blurred circle.
        tapItem(b.adjustmentRecycler, 0);
        assertEquals(150F, b.adjustStrengthSeekbar.getValue(), 0F);
        b.adjustStrengthSeekbar.setValue(180F);
        // x at 0.1 is in the grey quarter: 128 + 30 = 158.
        assertEquals(158, Color.green(pixel(activity, 0.1F, 0.5F)), 2);
        assertEquals(Color.green(blurred) + 30, Color.green(pixel(activity, 0.5F, 0.5F)), 2);

        // Contrast (item 1) starts neutral; 50 scales by 1.5 around mid-grey, on top of brightness.
        tapItem(b.adjustmentRecycler, 1);
        assertEquals(0F, b.adjustStrengthSeekbar.getValue(), 0F);
        b.adjustStrengthSeekbar.setValue(50F);
        // Contrast acts on the brightened grey: (158 - 128) * 1.5 + 128 = 173.
        assertEquals(173, Color.green(pixel(activity, 0.1F, 0.5F)), 2);

        // Back to brightness: its slider value comes back.
        tapItem(b.adjustmentRecycler, 0);
        // Each adjustment keeps its own slider value, so switching back restores 180 rather than
        // the contrast value.
        assertEquals(180F, b.adjustStrengthSeekbar.getValue(), 0F);
    }

    @Test
    public void shapeTapBlursInsideAndSupSubToggleTheSide() throws Exception {
        SecondActivity activity = launch(ActionType.SHAPES_BLUR);
        SecondActivityBinding b = activity.getBinding();
        tapItem(b.shapesRecycler, 0);
        // A new shape starts in sup, which blurs inside it. The corner at (0.9, 0.1) is x 180, a
        // red stripe, so it stays sharp.
        assertTrue(b.supCard.isActivated());
        assertTrue(mixed(pixel(activity, 0.5F, 0.5F)));
        assertFalse(mixed(pixel(activity, 0.9F, 0.1F)));

        // sub blurs outside the shape instead, so the centre and the corner swap between sharp and
        // mixed.
        b.subCard.performClick();
        assertTrue(b.subCard.isActivated());
        assertFalse(b.supCard.isActivated());
        assertFalse(mixed(pixel(activity, 0.5F, 0.5F)));
        assertTrue(mixed(pixel(activity, 0.9F, 0.1F)));

        b.supCard.performClick();
        assertTrue(b.supCard.isActivated());
        assertFalse(b.subCard.isActivated());
        assertTrue(mixed(pixel(activity, 0.5F, 0.5F)));

        // A second shape keeps the first as an undo step; undo and redo follow the history.
        tapItem(b.shapesRecycler, 1);
        // Undo becomes active asynchronously, hence the await; after redo, nothing is left to
        // redo.
        await(b.undo::isActivated);
        b.undo.performClick();
        await(b.redo::isActivated);
        b.redo.performClick();
        await(() -> !b.redo.isActivated());
    }

    @Test
    public void overlayTapAndFlipChangeThePicture() throws Exception {
        SecondActivity activity = launch(null);
        SecondActivityBinding b = activity.getBinding();
        b.overlays.performClick();
        // The overlay panel shows the flip buttons and hides undo.
        assertEquals(View.VISIBLE, b.horizontalFlip.getVisibility());
        assertEquals(View.INVISIBLE, b.undo.getVisibility());

        Bitmap plain = b.ultraView.renderResult();
        tapItem(b.overlayRecycler, 0);
        Bitmap overlaid = b.ultraView.renderResult();
        assertFalse(plain.sameAs(overlaid));

        // The bundled overlays are symmetric: an overlay with only its top-left quarter lit shows the flips.
        Bitmap corner = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        new Canvas(corner).drawRect(0, 0, 20, 20, whitePaint());
        // setOverlay sets the overlay directly, bypassing the list.
        b.ultraView.setOverlay(corner);
        Bitmap unflipped = b.ultraView.renderResult();
        b.horizontalFlip.performClick();
        assertTrue(b.horizontalFlip.isActivated());
        Bitmap flipped = b.ultraView.renderResult();
        // Each flip moves the lit quarter to another corner, so every render differs from the one
        // before.
        assertFalse(unflipped.sameAs(flipped));
        b.verticalFlip.performClick();
        assertTrue(b.verticalFlip.isActivated());
        assertFalse(flipped.sameAs(b.ultraView.renderResult()));
    }

    @Test
    public void bannerShowsOnlyWhileNothingIsPurchased() throws Exception {
        SecondActivity activity = launch(ActionType.SHAPES_BLUR);
        assertEquals(View.VISIBLE, activity.findViewById(com.bralatec.auto.blur.photo.R.id.banner).getVisibility());

        // PremiumCore is a shared instance whose purchased flag would leak into other tests, so
        // finally always resets it.
        PremiumCore helper = PremiumCore.Companion.getInstance();
        helper.setPurchased(true);
        try {
            // A new activity is launched so the banner is checked on a screen built while the flag
            // is true.
            activity = launch(ActionType.SHAPES_BLUR);
            assertEquals(View.GONE, activity.findViewById(com.bralatec.auto.blur.photo.R.id.banner).getVisibility());
        } finally {
            helper.setPurchased(false);
        }
    }

    @Test
    public void backClosesThePanelThenFinishes() throws Exception {
        SecondActivity activity = launch(ActionType.SHAPES_BLUR);
        SecondActivityBinding b = activity.getBinding();
        tapItem(b.shapesRecycler, 0);

        // The first back closes the shapes panel, sets the operation to NONE and discards the
        // tapped but uncommitted shape.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.VISIBLE, b.actions.getVisibility());
        assertEquals(View.GONE, b.shapesBlurOptions.getVisibility());
        assertEquals(BlurMode.NONE, b.ultraView.getOperation());
        // The uncommitted shape is dropped.
        assertFalse(mixed(pixel(activity, 0.5F, 0.5F)));
        assertFalse(activity.isFinishing());

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void destroyCancelsTheUndoRedoCollectors() {
        // No photo and no await: only the lifecycle matters here, since destroy must cancel the
        // scope that holds the undo and redo collectors.
        SecondActivity activity = Robolectric.buildActivity(SecondActivity.class).setup().destroy().get();
        assertFalse(CoroutineScopeKt.isActive(activity.getScope()));
    }

    @Test
    public void nextHandsTheResultToFitRect() throws Exception {
        SecondActivity activity = launch(ActionType.SHAPES_BLUR);
        SecondActivityBinding b = activity.getBinding();
        tapItem(b.shapesRecycler, 0);
        // The header save button acts as next: it sets sourceBitmap and blurBitmap, the same
        // fields FitRectActivityTest seeds by hand, then starts FitRectActivity and finishes.
        b.header.savePhotoBtn.performClick();

        MyApplication app = (MyApplication) activity.getApplication();
        // Shape 0 blurs the centre, so the handed-on picture must be mixed there.
        assertTrue(mixed(app.sourceBitmap.getPixel(app.sourceBitmap.getWidth() / 2, app.sourceBitmap.getHeight() / 2)));
        assertNotEquals(null, app.blurBitmap);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FitRectActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
