/*
 * Robolectric tests for UltraBgView, a background photo with movable overlay items on top of it.
 * Each test lays out a square view, sets a solid or two-colour background and overlay items, and
 * drives touches through onTouchEvent. It then checks the bounds of the background and items, the
 * selection, and the bitmap that renderResult passes to its callback. In the handle tests the view
 * is drawn once before touching, because that is what positions the handles.
 */
package customViews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static support.Screens.laidOut;
import static support.Screens.shown;
import static support.Screens.solid;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.bralatec.auto.blur.customViews.UltraBgView;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import photo.editor.OverlayMode;
import qe.EditMode;

@RunWith(RobolectricTestRunner.class)
public class UltraBgViewTest {

    private static UltraBgView view(int size) {
        return laidOut(new UltraBgView(RuntimeEnvironment.getApplication(), null), size, size);
    }

    private static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // A single-pointer event with equal down and event times and no meta state.
        view.onTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void setBitmapCentresItAndFramesDragPans() {
        UltraBgView view = view(200);
        view.setBitmap(solid(200, 100, Color.RED));
        // 200x100 already fits a 200 px view at scale 1, so it is centred vertically: top = (200 -
        // 100) / 2 = 50.
        assertEquals(new RectF(0, 50, 200, 150), view.bounds);

        view.setOperation(EditMode.FRAMES);
        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        touch(view, MotionEvent.ACTION_MOVE, 130, 110);
        touch(view, MotionEvent.ACTION_UP, 130, 110);
        // In FRAMES mode the drag offset (30, 10) moves the background bounds by the same amount.
        assertEquals(new RectF(30, 60, 230, 160), view.bounds);
    }

    @Test
    public void aLargerPhotoIsFittedAndRenderedWhole() {
        UltraBgView view = view(200);
        Bitmap photo = solid(400, 200, Color.BLUE);
        Canvas canvas = new Canvas(photo);
        // Left half red, right half blue.
        canvas.clipRect(0, 0, 200, 200);
        canvas.drawColor(Color.RED);
        view.setBitmap(photo);
        // Fitted at scale 0.5 to 200x100 and centred just like the smaller photo.
        assertEquals(new RectF(0, 50, 200, 150), view.bounds);

        Bitmap[] out = new Bitmap[1];
        view.renderResult(b -> { out[0] = b; return Unit.INSTANCE; });
        // Pixel (390, 190) exists only if the render is at the photo's full 400x200 size, not at
        // its on-screen size.
        assertEquals(Color.RED, out[0].getPixel(10, 10));
        assertEquals(Color.BLUE, out[0].getPixel(390, 190));
    }

    @Test
    public void addItemPlacesItCentredAtHalfFitSizeAndSelected() {
        UltraBgView view = view(400);
        OverlayMode item = new OverlayMode(solid(100, 50, Color.GREEN));
        view.addItem(item);
        // min(400/100, 400/50) / 2 = 2, so 200x100 in the middle.
        assertEquals(new RectF(100, 150, 300, 250), item.bounds);
        // A newly added item becomes the selection.
        assertSame(item, view.selectedItem);
    }

    @Test
    public void rightBottomHandleScalesAndRotatesAroundTheCentre() {
        UltraBgView view = view(400);
        view.setOperation(EditMode.STICKER);
        OverlayMode item = new OverlayMode(solid(200, 200, Color.GREEN));
        view.addItem(item);
        shown(view); // drawing places the handles on the selected item's corners

        // A 200x200 item at half fit size in a 400 view sits at 100 to 300, so its right-bottom
        // handle is at (300, 300); moving it to (350, 350) grows the distance from the centre by
        // 1.5, giving bounds 50 to 350.
        touch(view, MotionEvent.ACTION_DOWN, 300, 300);
        touch(view, MotionEvent.ACTION_MOVE, 350, 350);
        assertEquals(new RectF(50, 50, 350, 350), item.bounds);
        // A quarter turn about the centre (200, 200) at the same distance.
        touch(view, MotionEvent.ACTION_MOVE, 50, 350);
        touch(view, MotionEvent.ACTION_UP, 50, 350);
        // Turning the handle from (350, 350) to (50, 350) about (200, 200) keeps the distance, so
        // only rotation changes, and the corner that was at (50, 50) ends at (350, 50).
        assertEquals(350, item.points[0], 0.01f);
        assertEquals(50, item.points[1], 0.01f);
    }

    @Test
    public void leftTopHandleDeletesTheItem() {
        UltraBgView view = view(400);
        view.setOperation(EditMode.EMOJI);
        view.addItem(new OverlayMode(solid(200, 200, Color.GREEN)));
        shown(view);

        // For this item the left-top handle is at (100, 100), the top-left corner of bounds 100 to
        // 300; a tap there removes the item and clears the selection.
        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        touch(view, MotionEvent.ACTION_UP, 100, 100);
        assertNull(view.selectedItem);
        assertTrue(view.items.isEmpty());
    }

    @Test
    public void renderResultDrawsItemsAtBackgroundSize() {
        UltraBgView view = view(200);
        view.setBitmap(solid(200, 100, Color.RED));
        // At half fit size the 100x50 item covers (50, 75) to (150, 125) in the view; the
        // background begins at y 50, so in the render it covers (50, 25) to (150, 75), which
        // contains (100, 50).
        view.addItem(new OverlayMode(solid(100, 50, Color.GREEN)));

        Bitmap[] out = new Bitmap[1];
        view.renderResult(b -> { out[0] = b; return Unit.INSTANCE; });
        assertEquals(200, out[0].getWidth());
        assertEquals(100, out[0].getHeight());
        assertEquals(Color.GREEN, out[0].getPixel(100, 50));
        assertEquals(Color.RED, out[0].getPixel(10, 10));
    }
}
