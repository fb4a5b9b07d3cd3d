/*
 * Robolectric tests for BlurProcessor. They cover scaling into a small working bitmap, the
 * asynchronous blur and motion-blur jobs, cancelling an older job, the Gaussian kernel's weights,
 * and loading a photo from a URI together with its EXIF rotation. The await helper turns the
 * callback-based blur into a blocking call using a latch, so assertions run only after the result
 * has arrived.
 */
package app.blur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlurProcessorTest {

    /** Left half black, right half white. */
    private static Bitmap halves(int w, int h) {
        int[] colors = new int[w * h];
        // i % w is the column, so for w = 600 columns 0 to 299 are black and 300 to 599 are white,
        // on every row.
        for (int i = 0; i < colors.length; i++) colors[i] = i % w < w / 2 ? Color.BLACK : Color.WHITE;
        return Bitmap.createBitmap(colors, w, h, Bitmap.Config.ARGB_8888);
    }

    private static Bitmap await(BlurProcessor processor, int radius) throws InterruptedException {
        AtomicReference<Bitmap> out = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        processor.blur(radius, bitmap -> {
            out.set(bitmap);
            done.countDown();
            return Unit.INSTANCE;
        });
        // The 20 second limit makes a callback that never fires fail the test instead of hanging
        // it.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        return out.get();
    }

    @Test
    public void blurIsDeliveredAtTheLargeSizeAndBlurred() throws Exception {
        BlurProcessor processor = new BlurProcessor();
        // scaleBitmap returns the display-sized bitmap and keeps a reduced copy in
        // processor.bitmap; a 600 px wide source ends up 150 px wide there.
        Bitmap large = processor.scaleBitmap(new BlurProcessor.BlurResult(halves(600, 400), 0), 300, 300);
        assertEquals(150, processor.bitmap.getWidth());
        Bitmap blurred = await(processor, 10);
        // The blur is computed on the small copy but delivered at the large size.
        assertEquals(large.getWidth(), blurred.getWidth());
        assertEquals(large.getHeight(), blurred.getHeight());
        // The middle column is where black meets white; unblurred it would read 0 or 255, so a
        // value strictly between 40 and 215 proves the edge was mixed.
        int edge = Color.red(blurred.getPixel(blurred.getWidth() / 2, 100));
        assertTrue("edge " + edge, edge > 40 && edge < 215);
    }

    @Test
    public void newerBlurCancelsTheOlderJob() throws Exception {
        BlurProcessor processor = new BlurProcessor();
        // Assigned directly, bypassing scaleBitmap, so the job works on the full 600x400 picture.
        processor.bitmap = halves(600, 400);
        AtomicReference<Bitmap> older = new AtomicReference<>();
        processor.blur(25, bitmap -> {
            older.set(bitmap);
            return Unit.INSTANCE;
        });
        assertNotNull(await(processor, 25));
        // Gives the first job time to deliver if it had survived; a null reference afterwards
        // means its callback never ran.
        Thread.sleep(300);
        assertNull(older.get());
    }

    @Test
    public void noBitmapNoJob() {
        BlurProcessor processor = new BlurProcessor();
        processor.blur(5, bitmap -> Unit.INSTANCE);
        // With no bitmap set, blur returns before creating a job, so blurJob stays null.
        assertNull(processor.blurJob);
    }

    @Test
    public void radiusZeroOnASmallImmutablePictureStaysOpaque() throws Exception {
        BlurProcessor processor = new BlurProcessor();
        processor.scaleBitmap(new BlurProcessor.BlurResult(halves(100, 100), 0), 100, 100);
        Bitmap blurred = await(processor, 0);
        // Color.WHITE includes full alpha, so this checks both that radius 0 leaves the picture
        // unchanged and that it stays opaque.
        assertEquals(Color.WHITE, blurred.getPixel(90, 50));
    }

    @Test
    public void motionBlurSmearsAlongOneAxisOnly() throws Exception {
        int[] colors = new int[40 * 40];
        // A single white column at x = 20 on black.
        for (int i = 0; i < colors.length; i++) colors[i] = i % 40 == 20 ? Color.WHITE : Color.BLACK;
        BlurProcessor processor = new BlurProcessor();
        processor.scaleBitmap(new BlurProcessor.BlurResult(Bitmap.createBitmap(colors, 40, 40, Bitmap.Config.ARGB_8888), 0), 40, 40);
        AtomicReference<Bitmap> out = new AtomicReference<>();
        for (boolean vertical : new boolean[]{true, false}) {
            CountDownLatch done = new CountDownLatch(1);
            processor.motionBlur(vertical, 3, bitmap -> {
                out.set(bitmap);
                done.countDown();
                return Unit.INSTANCE;
            });
            assertTrue(done.await(20, TimeUnit.SECONDS));
            // (21, 20) is the horizontal neighbour of the white column: a vertical smear leaves it
            // black (0), while a horizontal smear spreads white into it.
            int beside = Color.red(out.get().getPixel(21, 20));
            assertEquals(vertical, beside == 0);
        }
    }

    @Test
    public void scaleBitmapCapsAt150AndRotates() {
        BlurProcessor processor = new BlurProcessor();
        Bitmap large = processor.scaleBitmap(new BlurProcessor.BlurResult(halves(400, 200), 90), 300, 600);
        // The 90 degree turn makes 400x200 into 200x400; capping the height at 150 scales the
        // width to 75, while the large bitmap keeps the requested 300x600.
        assertEquals(75, processor.bitmap.getWidth());
        assertEquals(150, processor.bitmap.getHeight());
        assertEquals(300, large.getWidth());
        assertEquals(600, large.getHeight());
    }

    @Test
    public void kernelSumsToOne() {
        float sum = 0F;
        // The weights are normalised, so their sum is 1 within float rounding.
        for (float weight : BlurProcessor.gaussianKernel(4)) sum += weight;
        assertEquals(1F, sum, 1e-4F);
    }

    @Test
    public void blurFromUriDecodesWithExifDegreeOnMainThread() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AtomicReference<BlurProcessor.BlurResult> result = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        // A JPEG whose EXIF says "rotate 90" (orientation 6)
        File jpeg = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            halves(64, 32).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(jpeg.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        new BlurProcessor().blurFromUri(Uri.fromFile(jpeg), activity, loaded -> {
            result.set(loaded);
            thread.set(Thread.currentThread());
            return Unit.INSTANCE;
        });
        // The callback is posted to the main looper, which Robolectric keeps paused, so the test
        // idles it every 50 ms for up to 200 rounds, about 10 seconds.
        for (int i = 0; i < 200 && result.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The width stays 64, so decoding does not rotate the pixels; the rotation is reported
        // separately as degree 90.
        assertEquals(64, result.get().bitmap.getWidth());
        assertEquals(90, result.get().degree);
        // The result must be delivered on the main thread.
        assertEquals(Looper.getMainLooper().getThread(), thread.get());
    }
}
