/*
 * Wraps a single Paint so it can be kept as an undo entry; equality and hash come only from that
 * Paint.
 */
package photo.editor;

import android.graphics.Paint;

import kotlin.jvm.internal.Intrinsics;

public final class AdjustmentUndoModel {
    public final Paint paint;

    public AdjustmentUndoModel(Paint paint) {
        this.paint = paint;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Intrinsics.areEqual treats two null paints as equal and otherwise defers to
        // Paint.equals.
        return (other instanceof AdjustmentUndoModel) && Intrinsics.areEqual(this.paint, ((AdjustmentUndoModel) other).paint);
    }

    public final int hashCode() {
        return this.paint.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AdjustmentUndoModel(paint=");
        sb.append(this.paint);
        sb.append(")");
        return sb.toString();
    }
}
