/*
 * Blurs a downscaled working copy of an image and hands back results sized for display.
 * scaleBitmap must run first: it stores a small preview in bitmap and leaves matrix holding the
 * scale from that preview up to the display size. Until then blur and motionBlur return without
 * doing anything. Each blur request cancels the job in blurJob and reads pixels from bitmap. It
 * runs gaussianKernel weights through blurHorizontal, blurVertical or both, then passes the
 * result, enlarged through matrix, to the callback unless the job was cancelled meanwhile.
 */
package app.blur;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;

import kotlinx.coroutines.BuildersKt;
import androidx.appcompat.app.AppCompatActivity;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Job;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class BlurProcessor {

    /**
     * Main-dispatcher scope that owns the blur jobs; each launch overrides the dispatcher with
     * Dispatchers.getDefault(), so the pixel work and the callback run off the main thread.
     */
    public final CoroutineScope scope;
    /**
     * The one pending blur or motion-blur job; both methods cancel it before storing their own, so
     * either kind of request supersedes the other.
     */
    public Job blurJob;

    /**
     * Small working bitmap set by scaleBitmap; while it is null, blur and motionBlur return
     * without calling the callback.
     */
    public Bitmap bitmap;
    /**
     * Reused transform: during scaleBitmap it briefly holds rotation plus fit scale, and
     * afterwards only the scale from bitmap to the large display size, which the blur jobs apply
     * to their output.
     */
    public final Matrix matrix;

    public BlurProcessor() {
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        matrix = new Matrix();
    }

    /**
     * Blurs each row with the kernel centred on each pixel, alpha included. Taps past the left or
     * right edge reuse the edge pixel, so with radius 2 at x = 0 the offsets -2 and -1 both read
     * column 0. pixels and the result are row-major with index y * width + x; pixels needs at
     * least width * height entries, and kernel should have odd length since radius is length / 2.
     */
    public static int[] blurHorizontal(int width, int height, float[] kernel, int[] pixels) {
        int[] colors = new int[width * height];

        int radius = kernel.length / 2;

        for (int y = 0; y < height; y++) {
            int yi = y * width;
            for (int x = 0; x < width; x++) {
                float alpha = 0F;
                float red = 0F;
                float green = 0F;
                float blue = 0F;
                for (int xb = -radius; xb <= radius; xb++) {
                    float factor = kernel[radius + xb];
                    // Zero weights contribute nothing, so they are skipped.
                    if (factor == 0F) continue;

                    int xi;
                    if (xb < 0) {
                        xi = Math.max(0, x + xb);
                    } else {
                        xi = Math.min(width - 1, x + xb);
                    }

                    int color = pixels[xi + yi];
                    alpha += Color.alpha(color) * factor;
                    red += Color.red(color) * factor;
                    green += Color.green(color) * factor;
                    blue += Color.blue(color) * factor;
                }
                // Adding 0.5 before the int cast rounds to nearest, so 127.6 becomes 128;
                // clampColor then keeps float error inside 0..255.
                colors[yi + x] = Color.argb(clampColor((int) (alpha + 0.5)), clampColor((int) (red + 0.5)), clampColor((int) (green + 0.5)), clampColor((int) (blue + 0.5)));
            }
        }

        return colors;
    }

    /**
     * Column counterpart of blurHorizontal with the same edge clamping and rounding; it walks
     * column by column but writes the same row-major layout.
     */
    public static int[] blurVertical(int width, int height, float[] kernel, int[] pixels) {
        int[] colors = new int[width * height];

        int radius = kernel.length / 2;

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                float red = 0F;
                float green = 0F;
                float blue = 0F;
                for (int yb = -radius; yb <= radius; yb++) {
                    float factor = kernel[radius + yb];
                    if (factor == 0F) continue;

                    int yi;
                    if (yb < 0) {
                        yi = Math.max(0, y + yb);
                    } else {
                        yi = Math.min(height - 1, y + yb);
                    }

                    int color = pixels[x + (yi * width)];
                    red += Color.red(color) * factor;
                    green += Color.green(color) * factor;
                    blue += Color.blue(color) * factor;
                }

                // The vertical pass keeps each pixel's own alpha.
                colors[x + (y * width)] = Color.argb(Color.alpha(pixels[x + (y * width)]), clampColor((int) (red + 0.5)), clampColor((int) (green + 0.5)), clampColor((int) (blue + 0.5)));
            }
        }

        return colors;
    }

    public static int clampColor(int color) {
        if (color < 0) return 0;
        else if (color > 255) return 255;
        else return color;
    }

    /**
     * Starts UriLoadTask on a fresh IO-dispatcher scope and returns at once; that job is not
     * stored in blurJob, so later blur calls do not cancel it. uri and context must not be null,
     * while result is not checked here.
     */
    public void blurFromUri(Uri uri, AppCompatActivity context, Function1<? super BlurResult, Unit> result) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(context, "context");
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UriLoadTask(context, uri, result, null));
    }

    /**
     * Builds 2 * radius + 1 weights with sigma = max(radius, 1) / 3, so the window reaches three sigma on
     * each side. For radius 3, sigma is 1 and the normalized weights for x = -3..3 are about
     * 0.004, 0.054, 0.242, 0.399, 0.242, 0.054, 0.004.
     */
    public static float[] gaussianKernel(int radius) {
        // radius must be zero or more: a negative value makes the array length negative and the
        // allocation throws. Radius 0 gives a single weight that normalizes to 1, leaving every
        // pixel unchanged.
        int size_ = (int) Math.ceil(radius);
        float[] kernel = new float[size_ * 2 + 1];
        float sigma_ = Math.max(radius, 1) / 3F;
        float v = 2 * sigma_ * sigma_;
        // sd is one constant divisor shared by every weight, so it cancels out in the
        // normalization below.
        double sd = sigma_ * (Math.PI * 2);
        float f = radius * radius;
        float sum = 0F;
        int i = 0;
        int index = 0;
        for (int x = -size_; x <= size_; x++, i++) {
            int dist = x * x;
            if (dist > f) {
                kernel[index] = 0F;
            } else {
                float ve = (float) ((float) Math.exp(-dist / v) / sd);
                kernel[i] = ve;
                sum += ve;
            }
            index++;
        }

        // Normalize so the weights sum to one.
        for (i = 0; i < kernel.length; i++) {
            kernel[i] = kernel[i] / sum;
        }

        return kernel;
    }


    /**
     * radius goes straight to gaussianKernel, so it must be zero or more; the callback receives a
     * new bitmap already enlarged through matrix.
     */
    public final void blur(int radius, Function1<? super Bitmap, Unit> callback) {
        if (this.bitmap == null) {
            return;
        }

        // Only the newest request is kept. The previous job is cancelled before blurJob is
        // replaced.
        Job job = this.blurJob;
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }

        Job newJob = BuildersKt.launch(scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new BlurTask(this, radius, callback, null));
        this.blurJob = newJob;
    }


    /**
     * Blurs along one axis only, columns when vertical is true and rows otherwise, so the smear
     * runs in that direction. The vertical pass keeps each pixel's alpha while the horizontal pass
     * blurs it. It shares blurJob with blur, so it also cancels a pending full blur.
     */
    public final void motionBlur(boolean vertical, int radius, Function1<? super Bitmap, Unit> callback) {
        Log.d("POGO", "motionBlur: "+this.bitmap);

        Bitmap current = this.bitmap;
        if (current == null) {
            return;
        }

        Log.d("POGO", "motionBlur: "+current);
        Job job = this.blurJob;
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }

        // Coroutine body for one motion-blur request; as an inner class it reads bitmap and matrix
        // from the enclosing processor when it runs, not when it is launched.
        @DebugMetadata(c = "com.example.auto.blur.blurFun.MyBlur$motionBlur$1", f = "MyBlur.kt", l = {}, m = "invokeSuspend")
        final class MotionBlurTask extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object scope;
            private final boolean vertical;
            private final int radius;
            private final Function1<? super Bitmap, Unit> callback;

            MotionBlurTask(boolean vertical, int radius, Function1<? super Bitmap, Unit> callback, Continuation<? super MotionBlurTask> completion) {
                super(2, (Continuation) completion);
                this.vertical = vertical;
                this.radius = radius;
                this.callback = callback;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                MotionBlurTask task = new MotionBlurTask(vertical, radius, callback, (Continuation) completion);
                task.scope = value;
                return (Continuation<Unit>) (Continuation) task;
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                return ((MotionBlurTask) (Object) create(value, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows a failure passed in on resume; there are no suspension points, so the
                // whole body runs in one go.
                kotlin.ResultKt.throwOnFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                BlurProcessor processor = BlurProcessor.this;
                Bitmap source = processor.bitmap;
                Intrinsics.checkNotNull(source);
                Bitmap widthSource = processor.bitmap;
                Intrinsics.checkNotNull(widthSource);
                int width = widthSource.getWidth();
                Bitmap heightSource = processor.bitmap;
                Intrinsics.checkNotNull(heightSource);
                // The mutable ARGB_8888 copy receives the blurred pixels, so bitmap itself is not
                // modified.
                Bitmap copy = source.copy(Bitmap.Config.ARGB_8888, true);
                Intrinsics.checkNotNullExpressionValue(copy, "createBitmap(...)");
                int[] blurred;
                if (vertical) {
                    Bitmap input = processor.bitmap;
                    Intrinsics.checkNotNull(input);
                    float[] kernel = gaussianKernel((int) (float) radius);
                    int inputWidth = input.getWidth();
                    int inputHeight = input.getHeight();
                    int[] pixels = new int[inputWidth * inputHeight];
                    input.getPixels(pixels, 0, inputWidth, 0, 0, inputWidth, inputHeight);
                    blurred = blurVertical(inputWidth, inputHeight, kernel, pixels);
                } else {
                    Bitmap input = processor.bitmap;
                    Intrinsics.checkNotNull(input);
                    float[] kernel = gaussianKernel((int) (float) radius);
                    int inputWidth = input.getWidth();
                    int inputHeight = input.getHeight();
                    int[] pixels = new int[inputWidth * inputHeight];
                    input.getPixels(pixels, 0, inputWidth, 0, 0, inputWidth, inputHeight);
                    blurred = blurHorizontal(inputWidth, inputHeight, kernel, pixels);
                }
                Bitmap strideSource = processor.bitmap;
                Intrinsics.checkNotNull(strideSource);
                int stride = strideSource.getWidth();
                Bitmap targetWidthSource = processor.bitmap;
                Intrinsics.checkNotNull(targetWidthSource);
                int targetWidth = targetWidthSource.getWidth();
                Bitmap targetHeightSource = processor.bitmap;
                Intrinsics.checkNotNull(targetHeightSource);
                copy.setPixels(blurred, 0, stride, 0, 0, targetWidth, targetHeightSource.getHeight());
                // A job cancelled while computing skips the callback, so a superseded request
                // never delivers a stale result.
                if (CoroutineScopeKt.isActive(coroutineScope)) {
                    Bitmap scaled = Bitmap.createBitmap(copy, 0, 0, copy.getWidth(), copy.getHeight(), processor.matrix, false);
                    Intrinsics.checkNotNullExpressionValue(scaled, "createBitmap(...)");
                    callback.invoke(scaled);
                    copy.recycle();
                }
                return Unit.INSTANCE;
            }
        }

        Job newJob = BuildersKt.launch(this.scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new MotionBlurTask(vertical, radius, callback, null));

        this.blurJob = newJob;
    }

    public final Bitmap scaleBitmap(BlurResult result, int maxWidth, int maxHeight) {
        float scale;
        Intrinsics.checkNotNullParameter(result, "result");
        int degree = result.degree;
        Log.d("MyBlur", "scaleBitmap: "+degree);
        Bitmap bitmapInternal = result.bitmap;
        if (bitmapInternal == null) return null;


        // The working bitmap is capped at 150 px per side to keep the per-pixel blur cheap:
        // 3000x2000 gets min(0.05, 0.075) = 0.05 and becomes 150x100, while 120x90 keeps scale 1.
        if (bitmapInternal.getWidth() <= 150 && bitmapInternal.getHeight() <= 150) {
            scale = 1F;
        } else {
            float limit = 150;
            scale = Math.min(limit / bitmapInternal.getWidth(), limit / bitmapInternal.getHeight());
        }

        Matrix previewMatrix = new Matrix();
        // Only positive degrees rotate; the large matrix below uses the same check.
        if (degree > 0) {
            previewMatrix.postRotate(degree);
        }
        previewMatrix.postScale(scale, scale);
        // Replaces the working bitmap that later blur calls read.
        bitmap = Bitmap.createBitmap(bitmapInternal, 0, 0, bitmapInternal.getWidth(), bitmapInternal.getHeight(), previewMatrix, false);
        Log.d("POGO", "scaleBitmap: "+((bitmap == null) ? null : bitmap.getWidth())+" "+((bitmap == null) ? null : bitmap.getHeight()));

        // This fit factor uses the rotated size and can exceed 1, which enlarges the image.
        // 3000x2000 into 1080x1920 gives min(0.36, 0.96) = 0.36.
        float w = degree % 180 != 0 ? Math.min((float) maxHeight / bitmapInternal.getWidth(), (float) maxWidth / bitmapInternal.getHeight()) : Math.min((float) maxWidth / bitmapInternal.getWidth(), (float) maxHeight /  bitmapInternal.getHeight());
        // For a quarter turn the limits swap: 3000x2000 at 90 degrees into 1080x1920 uses
        // min(1920/3000, 1080/2000) = 0.54, giving 1080x1620.
        Matrix largeMatrix = matrix;
        largeMatrix.reset();
        if (degree > 0) {
            largeMatrix.postRotate(degree);
        }
        largeMatrix.postScale(w, w);

        Bitmap large = Bitmap.createBitmap(bitmapInternal, 0, 0, bitmapInternal.getWidth(), bitmapInternal.getHeight(), largeMatrix, false);
        Intrinsics.checkNotNullExpressionValue(large, "createBitmap(...)");
        float largeWidth = large.getWidth();
        Intrinsics.checkNotNull(bitmap);
        // wh and hh map the small bitmap onto large per axis: 150x100 up to 1080x720 gives 7.2 on
        // both.
        float wh = largeWidth / (float)bitmap.getWidth();

        float largeHeight = large.getHeight();
        Intrinsics.checkNotNull(bitmap);
        float hh = largeHeight / (float)bitmap.getHeight();
        // From here on the matrix scales the small working bitmap up to the large size.
        largeMatrix.reset();
        largeMatrix.postScale(wh, hh);
        Log.d("MyBlur", "scaleBitmap:large  "+large.getWidth()+" "+large.getHeight()+" "+bitmap.getWidth()+" "+bitmap.getHeight());
        // Returns the large image; the working bitmap and the matrix stay set as side effects for
        // later blur calls.
        return large;
    }

    /**
     * Pairs a decoded bitmap with its rotation in degrees for scaleBitmap, which returns null when
     * the bitmap is null.
     */
    public static final class BlurResult {
        public final Bitmap bitmap;
        public final int degree;

        public BlurResult(Bitmap bitmap, int degree) {
            this.bitmap = bitmap;
            this.degree = degree;
        }

        /**
         * Two results match when their bitmaps are equal by equals, with null allowed, and their
         * degrees are the same.
         */
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BlurResult)) {
                return false;
            }
            final BlurResult that = (BlurResult) other;
            if (!Intrinsics.areEqual(this.bitmap, that.bitmap)) {
                return false;
            }
            return this.degree == that.degree;
        }

        /**
         * Combines as bitmapHash * 31 + degree, with a null bitmap hashing as 0, consistent with
         * equals.
         */
        public final int hashCode() {
            int degreeHash;
            int bitmapHash;
            if (this.bitmap == null) {
                bitmapHash = 0;
            } else {
                bitmapHash = this.bitmap.hashCode();
            }
            degreeHash = Integer.hashCode(this.degree);
            return bitmapHash * 31 + degreeHash;
        }

        public final String toString() {
            return "Result(bitmap=" + this.bitmap + ", degree=" + this.degree + ')';
        }
    }
}
