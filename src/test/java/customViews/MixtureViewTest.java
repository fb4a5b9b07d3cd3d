/*
 * Robolectric tests for MixtureView, which shows one picture outside a movable shape and a second
 * one inside it. Each test lays out a view of fixed size, passes two bitmaps to setSourceBitmaps
 * (the second is the one seen inside the shape), chooses an Operation, and then reads rendered
 * pixels or the shape's matrix. event() builds MotionEvents with several pointers, so drags and
 * pinches can be replayed directly through onTouchEvent.
 */
package customViews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.Screens.laidOut;
import static support.Screens.shown;
import static support.Screens.solid;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import com.bralatec.auto.blur.customViews.MixtureView;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import operations.Operation;
import ultra.UltraShape;

@RunWith(RobolectricTestRunner.class)
public class MixtureViewTest {

    private static MixtureView view(int width, int height) {
        return laidOut(new MixtureView(RuntimeEnvironment.getApplication(), null), width, height);
    }

    private static MotionEvent event(int action, float... xy) {
        // xy holds x, y pairs, so the pointer count is half its length and the pointer ids run 0
        // to count-1.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long t = SystemClock.uptimeMillis();
        // Down time and event time are equal, with no meta state, buttons, edge flags or source,
        // and a precision of 1.
        return MotionEvent.obtain(t, t, action, count, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    @Test
    public void shapeShowsBlurInsideAndInvertSwaps() {
        MixtureView view = view(200, 200);
        view.setSourceBitmaps(solid(200, 200, Color.RED), solid(200, 200, Color.BLUE));
        view.setOperation(Operation.EFFECTS);

        Bitmap screen = shown(view);
        // The centre lies inside the shape and shows the second bitmap; corner (5, 5) lies outside
        // and shows the first.
        assertEquals(Color.BLUE, screen.getPixel(100, 100));
        assertEquals(Color.RED, screen.getPixel(5, 5));

        view.toggleInvert();
        screen = shown(view);
        assertEquals(Color.RED, screen.getPixel(100, 100));
        assertEquals(Color.BLUE, screen.getPixel(5, 5));
    }

    @Test
    public void processBitmapRendersAtSourceSizeAndRepeats() {
        // The photo is wider than tall, so it sits centred in the square view.
        MixtureView view = view(200, 200);
        view.setSourceBitmaps(solid(200, 100, Color.RED), solid(200, 100, Color.BLUE));
        view.setOperation(Operation.EFFECTS);

        Bitmap[] out = new Bitmap[2];
        // Each result is copied, so the second call cannot change the first result even if the
        // same bitmap object is handed back.
        view.processBitmap(b -> { out[0] = b.copy(Bitmap.Config.ARGB_8888, false); return Unit.INSTANCE; });
        view.processBitmap(b -> { out[1] = b.copy(Bitmap.Config.ARGB_8888, false); return Unit.INSTANCE; });

        // The output matches the 200x100 source, not the 200x200 view.
        assertEquals(200, out[0].getWidth());
        assertEquals(100, out[0].getHeight());
        // (100, 90) is near the middle of the 100 px high photo, inside the shape; (100, 20) is
        // near its top edge, outside it.
        assertEquals(Color.BLUE, out[0].getPixel(100, 90));
        assertEquals(Color.RED, out[0].getPixel(100, 20));
        // Identical output from two calls shows that rendering does not change the view's state.
        assertTrue(out[0].sameAs(out[1]));
    }

    @Test
    public void motionDrawsTrailAlongTheDrag() {
        // A red square on white; the trail of copies should carry red to where the square is dragged.
        Bitmap photo = solid(200, 100, Color.WHITE);
        Canvas canvas = new Canvas(photo);
        // The red square covers x 20 to 40 and y 40 to 60.
        canvas.clipRect(20, 40, 40, 60);
        canvas.drawColor(Color.RED);
        MixtureView view = view(200, 100);
        view.setSourceBitmaps(photo, photo);
        view.setOperation(Operation.MOTION);
        view.setIterations(5);
        // Before the drag, x = 130 is plain white.
        assertEquals(Color.WHITE, shown(view).getPixel(130, 50));

        // The drag starts at the square's centre (30, 50) and moves it 100 px to the right.
        view.onTouchEvent(event(MotionEvent.ACTION_DOWN, 30, 50));
        view.onTouchEvent(event(MotionEvent.ACTION_MOVE, 130, 50));
        view.onTouchEvent(event(MotionEvent.ACTION_UP, 130, 50));

        Bitmap screen = shown(view);
        int trailEnd = screen.getPixel(130, 50);
        // At the end of the drag the trail tints the pixel red: red stays above 240 while green
        // falls below 230.
        assertTrue(Color.green(trailEnd) < 230 && Color.red(trailEnd) > 240);
        // Beyond the end of the drag nothing is painted.
        assertEquals(Color.WHITE, screen.getPixel(190, 50));
        // The photo itself stays where it was.
        assertTrue(Color.red(screen.getPixel(25, 45)) > 240 && Color.green(screen.getPixel(25, 45)) < 180);
    }

    @Test
    public void pinchAfterDragKeepsTheDraggedShape() {
        MixtureView view = view(200, 200);
        view.setSourceBitmaps(solid(200, 200, Color.RED), solid(200, 200, Color.BLUE));
        view.setOperation(Operation.EFFECTS);
        UltraShape shape = (UltraShape) view.ultraShapeLazy.getValue();

        view.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
        view.onTouchEvent(event(MotionEvent.ACTION_MOVE, 130, 100));
        Matrix dragged = new Matrix(shape.matrix);
        // POINTER_DOWN with pointer index 1 shifted into the action bits means a second finger is
        // going down.
        int pointerDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        view.onTouchEvent(event(pointerDown, 130, 100, 170, 100));
        // Both fingers stay 40 px apart, so this pinch asks for no change in scale.
        view.onTouchEvent(event(MotionEvent.ACTION_MOVE, 130, 100, 170, 100));

        // Putting down the second finger must not reset or jump the shape: its matrix stays as the
        // drag left it.
        assertEquals(dragged, shape.matrix);
    }
}
