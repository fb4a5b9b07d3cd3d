/*
 * setup must run first: it stores the bitmap that render uses and builds fitMatrix. drag reads
 * startX, startY, savedMatrix and touchInside as they were at touch-down, rebuilds matrix from
 * them and keeps bounds in step. draw derives the trail from the gap between where fitMatrix and
 * matrix place the picture's centre.
 */
package ultra;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The motion layer of MixtureView's MOTION mode. The picture stays fitted in the view; a moving
 * copy, placed by matrix, can be dragged and pinched. Between the picture and the moving copy
 * iterations copies make a trail, drawn with paint's alpha and darkened by shadeColor.
 */
public final class UltraMotion {
    public final Matrix matrix = new Matrix();
    public final Matrix tempMatrix = new Matrix();
    /** The matrix at touch-down; drags and pinches are measured from it. */
    public final Matrix savedMatrix = new Matrix();
    /** Fits the picture, centred, into the view. */
    public final Matrix fitMatrix = new Matrix();
    /** The moving copy's rectangle in view coordinates. */
    public final RectF bounds = new RectF();
    public final Paint paint;
    /**
     * The number of trail copies. At 0 or below the loop draws nothing and its division never
     * runs.
     */
    public int iterations = 10;
    /** Drawn over each trail copy; its alpha decides how dark the trail gets. */
    public int shadeColor = 0;
    public boolean touchInside;
    public float startX;
    public float startY;
    public Bitmap bitmap;

    public UltraMotion() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        // drawBitmap uses only this colour's alpha byte, 0x50 or 80 of 255, so each trail copy is
        // about a third opaque.
        paint.setColor(0x50000000);
        this.paint = paint;
    }

    /**
     * Fits the bitmap into a width x height view and puts the moving copy on top of it, so there
     * is no trail until it is dragged.
     */
    public final void setup(int width, int height, Bitmap bitmap) {
        this.bitmap = bitmap;
        // The smaller ratio makes the whole picture fit. A 2000x1000 bitmap in a 1000x800 view
        // gets min(0.5, 0.8) = 0.5, so it becomes 1000x500 and is shifted down by (800 - 500) / 2
        // = 150.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        fitMatrix.reset();
        fitMatrix.postScale(scale, scale);
        fitMatrix.postTranslate((width - bitmap.getWidth() * scale) / 2f, (height - bitmap.getHeight() * scale) / 2f);
        matrix.set(fitMatrix);
        // savedMatrix is set to the fit as well, so a drag without a fresh touch-down starts from
        // the fitted place.
        savedMatrix.set(fitMatrix);
        updateBounds();
    }

    /**
     * Moves the copy by the offset from the touch-down point, but only when the touch began on it.
     */
    public final void drag(float x, float y) {
        if (!touchInside) return;
        tempMatrix.set(savedMatrix);
        // The offset is measured from touch-down, not from the last move. Start 100 with the
        // finger at 160 puts the copy 60 px right of its touch-down place.
        tempMatrix.postTranslate(x - startX, y - startY);
        matrix.set(tempMatrix);
        updateBounds();
    }

    public final void updateBounds() {
        if (bitmap == null) return;
        bounds.set(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(bounds);
    }

    /**
     * Draws the picture fitted, then the trail: copy k of iterations sits k/iterations of the way
     * from the picture's centre to the moving copy's, the last one on the moving copy.
     */
    public final void draw(Canvas canvas, Bitmap bitmap) {
        // The picture is drawn with no paint, so it is fully opaque. The copies after it,
        // including the one on the moving copy, use paint's alpha.
        canvas.drawBitmap(bitmap, fitMatrix, null);
        // Both pairs start as the bitmap's centre. The first is mapped in place by fitMatrix, the
        // second by matrix.
        float[] centre = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        fitMatrix.mapPoints(centre, 0, centre, 0, 1);
        matrix.mapPoints(centre, 2, centre, 2, 1);
        float dx = centre[2] - centre[0];
        float dy = centre[3] - centre[1];
        paint.setColorFilter(new PorterDuffColorFilter(shadeColor, PorterDuff.Mode.SRC_ATOP));
        Matrix copy = new Matrix();
        for (int k = 1; k <= iterations; k++) {
            // Example: iterations 10 and dx 100. Copy 1 has back 0.9 and sits 10 px from the
            // picture; copy 10 has back 0 and lies on the moving copy. Only the offset is stepped,
            // so every copy keeps matrix's scale.
            float back = 1f - (float) k / iterations;
            copy.set(matrix);
            copy.postTranslate(-dx * back, -dy * back);
            canvas.drawBitmap(bitmap, copy, paint);
        }
    }

    /** Renders the picture with its trail at the picture's own size and hands it to the callback. */
    public final void render(Function1<? super Bitmap, Unit> callback) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Matrix inverse = new Matrix();
        // Drawing through the inverse fit cancels draw's fitMatrix, so the picture lands at 1:1
        // and the trail keeps its place relative to it. At scale 0.5 the inverse doubles
        // everything.
        fitMatrix.invert(inverse);
        canvas.concat(inverse);
        draw(canvas, bitmap);
        callback.invoke(result);
    }
}
