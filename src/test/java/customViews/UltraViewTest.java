/*
 * Robolectric tests for UltraView's blur modes (brush, auto, lasso, magic) and its undo and redo
 * history. setUp lays out a 100x100 view whose sharp picture is red with green from x = 60, and
 * whose blurred picture is solid blue, so any blue pixel in renderResult shows blur. touch()
 * replays a whole stroke through dispatchTouchEvent, and count() reads the current undo or redo
 * count from its StateFlow.
 */
package customViews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;

import com.bralatec.auto.blur.customViews.UltraView;

import enums.BlurMode;
import kotlinx.coroutines.flow.StateFlow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UltraViewTest {
    private UltraView view;
    private int initBlurCalls;

    @Before
    public void setUp() {
        view = new UltraView(RuntimeEnvironment.getApplication(), null);
        view.layout(0, 0, 100, 100);
        Bitmap sharp = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        sharp.eraseColor(Color.RED);
        for (int y = 0; y < 100; y++) for (int x = 60; x < 100; x++) sharp.setPixel(x, y, Color.GREEN);
        Bitmap blurred = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        blurred.eraseColor(Color.BLUE);
        view.setImages(sharp, blurred);
        // Counts the calls the view makes to its blur listener; only the reset test checks this
        // number.
        view.setBlurListener(() -> initBlurCalls++);
        // A brush size of 10 keeps a stroke along y = 50 from reaching y = 20, which the tests
        // check stays sharp.
        view.blurSize = 10;
    }

    /** Down at the first point, moves through the rest, up at the last. */
    private void touch(float... xy) {
        // Index of the last pair's x; the up event reuses that point.
        int last = xy.length - 2;
        for (int i = 0; i <= last; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Event times are just increasing indexes, which is enough to keep the events in
            // order.
            view.dispatchTouchEvent(MotionEvent.obtain(0, i, action, xy[i], xy[i + 1], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, xy.length, MotionEvent.ACTION_UP, xy[last], xy[last + 1], 0));
    }

    private int pixel(int x, int y) {
        return view.renderResult().getPixel(x, y);
    }

    private int count(boolean undo) {
        return ((StateFlow<Integer>) (undo ? view.getUndoMutableShardFlow() : view.getRedoMutableShardFlow())).getValue();
    }

    @Test
    public void brushBlursThenUnblurs() {
        view.setOperations(BlurMode.FILTERS);
        touch(10, 50, 50, 50, 90, 50);
        assertEquals(Color.BLUE, pixel(30, 50));
        assertEquals(Color.RED, pixel(30, 20));
        view.applyBlur = false;
        touch(10, 50, 90, 50);
        assertEquals(Color.RED, pixel(30, 50));
        // Blurring and unblurring each add one undo entry.
        assertEquals(2, count(true));
    }

    @Test
    public void autoBlursAllAndManualBrushPaintsSharpBack() {
        view.setOperations(BlurMode.AUTO);
        assertEquals(Color.BLUE, pixel(5, 5));
        // In AUTO mode everything starts blurred, and the manual brush paints the sharp picture
        // back along the stroke.
        view.setManual(true);
        touch(10, 50, 50, 50);
        assertEquals(Color.RED, pixel(30, 50));
        assertEquals(Color.BLUE, pixel(30, 20));
    }

    @Test
    public void lassoBlursInsideOrOutside() {
        view.setOperations(BlurMode.LASSO);
        // The four corners outline the square from 20 to 50; setLassoInside then picks which side
        // of the outline is blurred.
        touch(20, 20, 50, 20, 50, 50, 20, 50);
        view.setLassoInside(true);
        assertEquals(Color.BLUE, pixel(35, 35));
        assertEquals(Color.RED, pixel(5, 5));
        // The first lasso is undone before drawing again, so the outside case is checked on its
        // own.
        view.undo();
        touch(20, 20, 50, 20, 50, 50, 20, 50);
        view.setLassoInside(false);
        assertEquals(Color.RED, pixel(35, 35));
        assertEquals(Color.BLUE, pixel(5, 5));
    }

    @Test
    public void magicBlursTheConnectedAreaOfOneColour() {
        view.setOperations(BlurMode.MAGIC);
        // The tap lands on green, so only the connected green area (x 60 to 99) turns blue, and
        // the red part stays sharp.
        touch(80, 50);
        assertEquals(Color.BLUE, pixel(95, 5));
        assertEquals(Color.RED, pixel(30, 50));
    }

    @Test
    public void undoRedoCountsAndReset() {
        view.setOperations(BlurMode.FILTERS);
        touch(10, 20, 90, 20);
        touch(10, 70, 90, 70);
        view.undo();
        assertEquals(1, count(true));
        // After one stroke is undone, one entry is left in each history.
        assertEquals(1, count(false));
        assertEquals(Color.RED, pixel(50, 70));
        view.redo();
        assertEquals(Color.BLUE, pixel(50, 70));
        view.undo();
        touch(10, 40, 90, 40);
        // A new stroke after an undo clears the redo history.
        assertEquals(0, count(false));
        view.reset();
        assertEquals(0, count(true));
        assertEquals(Color.RED, pixel(50, 20));
        // reset calls the blur listener exactly once, and nothing earlier in this test calls it.
        assertEquals(1, initBlurCalls);
    }
}
