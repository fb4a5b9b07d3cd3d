/*
 * Holds a replaceable, possibly null Bitmap and a blur on/off flag. Both are mutable and both take
 * part in equals and hashCode.
 */
package photo.editor;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapBlurModel {
    public Bitmap bitmap;
    public boolean blurEnabled;

    public BitmapBlurModel(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.blurEnabled = false;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BitmapBlurModel)) {
            return false;
        }
        BitmapBlurModel bitmapBlurModel = (BitmapBlurModel) other;
        return Intrinsics.areEqual(this.bitmap, bitmapBlurModel.bitmap) && this.blurEnabled == bitmapBlurModel.blurEnabled;
    }

    public final int hashCode() {
        Bitmap bitmap = this.bitmap;
        // A null bitmap contributes 0, so hashCode works before a bitmap is set. For example, a
        // null bitmap with blur on gives 1.
        int result = (bitmap == null ? 0 : bitmap.hashCode()) * 31;
        int blurHash = this.blurEnabled ? 1 : 0;
        return result + blurHash;
    }

    public final String toString() {
        Bitmap bitmap = this.bitmap;
        boolean blur = this.blurEnabled;
        // The printed label is BaseClass, and the flag is printed as blur.
        StringBuilder sb = new StringBuilder("BaseClass(bitmap=");
        sb.append(bitmap);
        sb.append(", blur=");
        sb.append(blur);
        sb.append(")");
        return sb.toString();
    }
}
