/*
 * Loads a picture from a content Uri as a coroutine body. It opens the Uri three times, because
 * each decode consumes its stream: once for the dimensions only, once for a power-of-two
 * downsampled bitmap, and once for the EXIF orientation. Whatever happens inside, exactly one
 * result is posted to the activity's UI thread.
 */
package app.blur;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.exifinterface.media.ExifInterface;

import java.io.InputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Runs the work for BlurProcessor.blurFromUri on the IO dispatcher: decodes the picture behind uri
 * (downsampled so its longer side stays within MAX_SIDE), reads its EXIF rotation and hands
 * BlurResult(bitmap, degree) to result on the main thread. A failed load hands BlurResult(null, 0).
 */
@DebugMetadata(c = "com.example.auto.blur.blurFun.MyBlur$blurFromUri$1", f = "MyBlur.kt", l = {}, m = "invokeSuspend")
public final class UriLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public static final int MAX_SIDE = 2048;

    public final AppCompatActivity context;
    public final Uri uri;
    public final Function1<? super BlurProcessor.BlurResult, Unit> result;

    public UriLoadTask(AppCompatActivity context, Uri uri, Function1<? super BlurProcessor.BlurResult, Unit> result, Continuation<? super UriLoadTask> completion) {
        super(2, (Continuation) completion);
        this.context = context;
        this.uri = uri;
        this.result = result;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UriLoadTask(context, uri, result, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds that instance and runs its body at once, with Unit as the resume value.
        return ((UriLoadTask) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows if the coroutine was resumed with a failure, before any stream is opened.
        kotlin.ResultKt.throwOnFailure(value);
        Bitmap bitmap = null;
        int degree = 0;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            // Doubles the sample until the longer side fits. For 5000x3000: 5000/1 and 5000/2
            // exceed 2048, 5000/4 = 1250 does not, so sample 4 gives about 1250x750. If the bounds
            // pass failed, the sizes are -1 and the sample stays 1.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            // The loop only produces powers of two, the only sample sizes BitmapFactory honours
            // exactly.
            options.inSampleSize = sample;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                // Only the rotation is read; it is not applied to the bitmap but passed to the
                // caller alongside it.
                degree = new ExifInterface(in).getRotationDegrees();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null bitmap always reports rotation 0, so every failure looks the same to the caller.
        BlurProcessor.BlurResult loaded = new BlurProcessor.BlurResult(bitmap, bitmap == null ? 0 : degree);
        // The body runs on a worker, so the callback is posted to the UI thread, where it may
        // touch views.
        context.runOnUiThread(() -> result.invoke(loaded));
        return Unit.INSTANCE;
    }
}
