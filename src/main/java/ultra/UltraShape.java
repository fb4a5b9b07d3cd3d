/*
 * Apart from the constructor, which builds the outline paint, this class only holds data for the
 * view that draws it. clipInside chooses which side of the shape gets blurBitmap.
 */
package ultra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * The shape layer of MixtureView's EFFECTS mode: a vector path placed by matrix that shows
 * blurBitmap inside it (clipInside) or outside it over normalBitmap.
 */
public final class UltraShape {
    public final Context context;
    public final Matrix matrix = new Matrix();
    public final Matrix tempMatrix = new Matrix();
    /** The matrix at touch-down; drags and pinches are measured from it. */
    public final Matrix savedMatrix = new Matrix();
    /** Scratch path: shapePath mapped through matrix. */
    public final Path path = new Path();
    /** The shape in its own (viewport) units; null until MixtureView loads it. */
    public Path shapePath;
    /** Outlines the shape. */
    public final Paint paint;
    public Bitmap normalBitmap;
    public Bitmap blurBitmap;
    /**
     * True by default, so a new shape blurs its inside until this is changed.
     */
    public boolean clipInside = true;
    public float startX;
    public float startY;

    public UltraShape(Context context) {
        this.context = context;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        // A 3 px white stroke draws only the outline, so the picture still shows inside the shape.
        paint.setStrokeWidth(3.0f);
        this.paint = paint;
    }
}
