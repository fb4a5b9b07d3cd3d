/*
 * Shows an image placed through the view's image matrix and strokes circlePath over it on every
 * draw. zoomMatrix and circlePath are public and never reset here. Whoever edits them owns their
 * contents and must trigger a redraw to show a change, because editing a Path or Matrix does not
 * invalidate the view.
 */
package com.bralatec.auto.blur.customViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The zoom loupe: shows its bitmap through zoomMatrix and outlines the brush with circlePath.
 */
public final class ZoomWindowView extends AppCompatImageView {
    public final Matrix zoomMatrix = new Matrix();
    public final Path circlePath = new Path();
    /**
     * Anti-aliased so the thin circle's edge looks smooth rather than stepped.
     */
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;

    public ZoomWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With MATRIX scale type the image is drawn through the view's image matrix alone, with no
        // fitting or centring.
        setScaleType(ScaleType.MATRIX);
        // Stroke style only, so the circle is a ring and the image inside it stays visible.
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(3F);
        circlePaint.setColor(Color.WHITE);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first so the outline always lands on top of it.
        super.onDraw(canvas);
        canvas.drawPath(circlePath, circlePaint);
    }
}
