/*
 * Records an overlay undo step as a required OverlayMode and a required Paint; both fields define
 * equality and the hash.
 */
package photo.editor;

import android.graphics.Paint;

import kotlin.jvm.internal.Intrinsics;

public final class OverlayUndoModel {
    public final OverlayMode mode;
    public final Paint paint;

    public OverlayUndoModel(OverlayMode mode, Paint paint) {
        // Both parameters are checked for null up front, so hashCode needs no null branches.
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(paint, "paint");
        this.mode = mode;
        this.paint = paint;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OverlayUndoModel)) {
            return false;
        }
        OverlayUndoModel overlayUndoModel = (OverlayUndoModel) other;
        return Intrinsics.areEqual(this.mode, overlayUndoModel.mode) && Intrinsics.areEqual(this.paint, overlayUndoModel.paint);
    }

    public final int hashCode() {
        // The hash is mode.hashCode() * 31 + paint.hashCode(), so hashes 2 and 5 give 67.
        return this.paint.hashCode() + (this.mode.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("OverlayUndoModel(mode=");
        sb.append(this.mode);
        sb.append(", paint=");
        sb.append(this.paint);
        sb.append(")");
        return sb.toString();
    }
}
