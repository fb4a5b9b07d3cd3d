/*
 * Draws a tool handle: a filled blue circle at a given point, with a drawable rotated and centered
 * on that point. Each draw call records the point in x and y and rebuilds the shared matrix from
 * scratch. It uses bounds computed once from the drawable's intrinsic size.
 */
package photo.editor;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import kotlin.LazyKt;
import kotlin.Lazy;

import qe.ToolsPosition;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToolDrawable {

    /**
     * The last position passed to draw; it stays 0 until the first draw call.
     */
    public float x;
    public float y;
    public final Drawable drawable;
    public final ToolsPosition toolsPosition;
    public final float radius;
    public final Matrix matrix;
    public final Paint paint;
    public final Lazy bounds;

    public ToolDrawable(Drawable drawable, ToolsPosition toolsPosition) {
        Intrinsics.checkNotNullParameter(toolsPosition, "toolsPosition");
        this.drawable = drawable;
        this.toolsPosition = toolsPosition;
        // A fixed circle radius in canvas units, used by draw.
        this.radius = 50.0f;
        this.matrix = new Matrix();
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.FILL);
        this.paint = paint;
        // Lazily computes the drawable's bounds from its intrinsic size
        final class BoundsInitializer extends Lambda implements Function0 {
            BoundsInitializer() {
                super(0);
            }

            @Override
            public final Rect invoke() {
                Drawable target = ToolDrawable.this.drawable;
                Intrinsics.checkNotNull(target);
                int intrinsicWidth = target.getIntrinsicWidth();
                Intrinsics.checkNotNull(target);
                return new Rect(0, 0, intrinsicWidth, target.getIntrinsicHeight());
            }
        }
        // The Rect is built on the first use of bounds and reused by every later draw.
        this.bounds = LazyKt.lazy(new BoundsInitializer());
    }

    /**
     * Example: a 100 by 60 drawable drawn at (300, 200) is rotated about (50, 30) and then shifted
     * by (250, 170), so its center lands on (300, 200).
     */
    public final void draw(Canvas canvas, float rotation, float x, float y) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        this.x = x;
        this.y = y;
        // The circle is drawn before the matrix is applied, so it is never rotated.
        canvas.drawCircle(x, y, this.radius, this.paint);
        Matrix matrix = this.matrix;
        // The reset is needed because the matrix is reused; without it, rotations and translations
        // from earlier calls would accumulate.
        matrix.reset();
        Drawable drawable = this.drawable;
        Intrinsics.checkNotNull(drawable);
        Intrinsics.checkNotNull(drawable);
        matrix.postRotate(rotation, drawable.getIntrinsicWidth() / 2.0f, drawable.getIntrinsicHeight() / 2.0f);
        Intrinsics.checkNotNull(drawable);
        float left = x - (drawable.getIntrinsicWidth() / 2.0f);
        Intrinsics.checkNotNull(drawable);
        matrix.postTranslate(left, y - (drawable.getIntrinsicHeight() / 2.0f));
        // save and restore keep the concatenated matrix from affecting whatever the caller draws
        // afterwards.
        canvas.save();
        canvas.concat(matrix);
        if (drawable != null) {
            drawable.setBounds((Rect) this.bounds.getValue());
        }
        if (drawable != null) {
            drawable.draw(canvas);
        }
        canvas.restore();
    }
}
