/*
 * Checks drawFilterCoroutine's cell filter where cell edges fall between pixels. The filter is
 * launched on the Default dispatcher in its own scope; the callback stores the finished bitmap and
 * await polls until it arrives. Sampled pixels then show which source corner each cell took its
 * colour from.
 */
package filters;

import static org.junit.Assert.assertEquals;
import static support.Screens.await;
import static support.Screens.solid;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawFilterCoroutineTest {

    @Test
    public void cellsOnFractionalRowsTakeTheirOwnCornerColour() throws Exception {
        // Left half red, right half blue; cells 2.5 px square.
        Bitmap src = solid(10, 10, Color.BLUE);
        Canvas canvas = new Canvas(src);
        // Columns 0 to 4 are red and 5 to 9 are blue.
        canvas.clipRect(0, 0, 5, 10);
        canvas.drawColor(Color.RED);
        Bitmap[] out = new Bitmap[1];
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> DrawFilterCoroutineKt.drawFilterCoroutine(scope, 1.25F, src, ShapeType.RECTANGLE, bitmap -> {
                    out[0] = bitmap;
                    return Unit.INSTANCE;
                }, continuation));
        await(() -> out[0] != null);
        // The second row of cells starts at y 2.5: its first cell samples (0, 2), not (5, 2).
        assertEquals(Color.RED, out[0].getPixel(1, 3));
        // A cell in the right half takes its own corner's blue, so only cells that start inside
        // the red half are red.
        assertEquals(Color.BLUE, out[0].getPixel(8, 3));
    }
}
