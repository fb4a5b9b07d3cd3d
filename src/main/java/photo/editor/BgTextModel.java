/*
 * Wraps a required Bitmap whose equals and hashCode decide the model's own; passing null fails at
 * the parameter check.
 */
package photo.editor;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class BgTextModel {
    public final Bitmap bitmap;

    public BgTextModel(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        this.bitmap = bitmap;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A match needs another BgTextModel whose bitmap compares equal through Bitmap.equals.
        return (other instanceof BgTextModel) && Intrinsics.areEqual(this.bitmap, ((BgTextModel) other).bitmap);
    }

    public final int hashCode() {
        return this.bitmap.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BgText(bitmap=");
        sb.append(this.bitmap);
        sb.append(")");
        return sb.toString();
    }
}
