/*
 * Holds a sticker's thumbnail and original bitmap, either of which may be null, plus a mutable
 * selected flag. All three decide equality and the hash.
 */
package photo.editor;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class StickerModel {
    public final Bitmap orgBitmap;
    public boolean selected;
    public final Bitmap thumbnail;

    public StickerModel(Bitmap thumbnail, Bitmap orgBitmap) {
        this.thumbnail = thumbnail;
        this.orgBitmap = orgBitmap;
        this.selected = false;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StickerModel)) {
            return false;
        }
        StickerModel stickerModel = (StickerModel) other;
        // Bitmaps are compared null-safely through Intrinsics.areEqual, so two null thumbnails
        // count as equal.
        return Intrinsics.areEqual(this.thumbnail, stickerModel.thumbnail) && Intrinsics.areEqual(this.orgBitmap, stickerModel.orgBitmap) && this.selected == stickerModel.selected;
    }

    public final int hashCode() {
        Bitmap thumbnail = this.thumbnail;
        // A null bitmap contributes 0. For example, a null thumbnail, an orgBitmap hash of 10 and
        // selected give (0 * 31 + 10) * 31 + 1 = 311.
        int result = (thumbnail == null ? 0 : thumbnail.hashCode()) * 31;
        Bitmap orgBitmap = this.orgBitmap;
        int combined = (result + (orgBitmap != null ? orgBitmap.hashCode() : 0)) * 31;
        int selectedHash = this.selected ? 1 : 0;
        return combined + selectedHash;
    }

    public final String toString() {
        boolean isSelected = this.selected;
        // The thumbnail is printed before orgBitmap, the reverse of the order in which the fields
        // are declared.
        StringBuilder sb = new StringBuilder("StickerModel(thumbnail=");
        sb.append(this.thumbnail);
        sb.append(", orgBitmap=");
        sb.append(this.orgBitmap);
        sb.append(", isSelected=");
        sb.append(isSelected);
        sb.append(")");
        return sb.toString();
    }
}
