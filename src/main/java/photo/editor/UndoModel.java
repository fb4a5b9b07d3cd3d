/*
 * Records one drawn stroke for undo as its Path, its Paint and whether it was drawn in blur mode,
 * with value-style equals and hashCode.
 */
package photo.editor;

import android.graphics.Paint;
import android.graphics.Path;

import kotlin.jvm.internal.Intrinsics;

public final class UndoModel {
    public final boolean blurMode;
    public final Path path;
    public final Paint paint;

    public UndoModel(Path path, Paint paint, boolean blurMode) {
        this.path = path;
        this.paint = paint;
        this.blurMode = blurMode;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UndoModel)) {
            return false;
        }
        UndoModel undoModel = (UndoModel) other;
        // Path and paint go through Intrinsics.areEqual, so a match relies on their own equals
        // methods.
        return Intrinsics.areEqual(this.path, undoModel.path) && Intrinsics.areEqual(this.paint, undoModel.paint) && this.blurMode == undoModel.blurMode;
    }

    public final int hashCode() {
        // The hash is (path hash * 31 + paint hash) * 31, plus 1 in blur mode.
        int result = (this.paint.hashCode() + (this.path.hashCode() * 31)) * 31;
        int blurHash = this.blurMode ? 1 : 0;
        return result + blurHash;
    }

    public final String toString() {
        return "UndoModel(path=" + this.path + ", paint=" + this.paint + ", blurMode=" + this.blurMode + ")";
    }
}
