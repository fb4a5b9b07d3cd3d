/*
 * Wraps one Paint as a filter undo entry; equals and hashCode depend only on that Paint.
 */
package photo.editor;

import android.graphics.Paint;

import kotlin.jvm.internal.Intrinsics;

public final class FilterUndoModel {
    public final Paint paint;

    public FilterUndoModel(Paint paint) {
        this.paint = paint;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Intrinsics.areEqual counts two null paints as equal and otherwise calls Paint.equals.
        return (other instanceof FilterUndoModel) && Intrinsics.areEqual(this.paint, ((FilterUndoModel) other).paint);
    }

    public final int hashCode() {
        // The hash is the paint's own hash code.
        return this.paint.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FilterUndoModel(paint=");
        sb.append(this.paint);
        sb.append(")");
        return sb.toString();
    }
}
