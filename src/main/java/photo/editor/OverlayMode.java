/*
 * The three final objects are allocated once and only their contents change, so whatever places
 * the item must write into them rather than replace them; points and bounds are only as current as
 * their last fill.
 */
package photo.editor;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * One overlay item (sticker or emoji) of UltraBgView: its bitmap, the matrix placing it in the
 * view, its four mapped corners (left-top, right-top, right-bottom, left-bottom as x,y pairs) and
 * the axis-aligned box around them.
 */
public final class OverlayMode {
    public final Bitmap bitmap;
    public final Matrix matrix = new Matrix();
    public final float[] points = new float[8];
    public final RectF bounds = new RectF();

    public OverlayMode(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
