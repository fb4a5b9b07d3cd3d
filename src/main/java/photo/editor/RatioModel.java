/*
 * Describes one aspect-ratio option: an int drawable, a ratio label, a required AspectRatio and a
 * mutable selected flag. All four are used in equals, hashCode and toString.
 */
package photo.editor;

import common.StringUtils;

import ratio.AspectRatio;

import kotlin.jvm.internal.Intrinsics;

public final class RatioModel {
    public final AspectRatio aspectRatio;
    public final int drawable;
    public final String ratio;
    public boolean selected;

    public RatioModel(int drawable, String ratio, AspectRatio aspectRatio) {
        Intrinsics.checkNotNullParameter(aspectRatio, "aspectRatio");
        this.drawable = drawable;
        this.ratio = ratio;
        this.aspectRatio = aspectRatio;
        this.selected = false;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RatioModel)) {
            return false;
        }
        RatioModel ratioModel = (RatioModel) other;
        // The aspect ratio is compared by reference, while the label uses the null-safe
        // Intrinsics.areEqual. Selection must also match.
        return this.drawable == ratioModel.drawable && Intrinsics.areEqual(this.ratio, ratioModel.ratio) && this.aspectRatio == ratioModel.aspectRatio && this.selected == ratioModel.selected;
    }

    public final int hashCode() {
        // The ratio label, drawable * 31 and the multiplier 31 go to StringUtils.mixHash. The
        // AspectRatio hash is added, the sum is multiplied by 31, and 1 is added when selected.
        int result = (this.aspectRatio.hashCode() + StringUtils.mixHash(this.ratio, this.drawable * 31, 31)) * 31;
        int selectedHash = this.selected ? 1 : 0;
        return result + selectedHash;
    }

    public final String toString() {
        boolean isSelected = this.selected;
        StringBuilder sb = new StringBuilder("RatioModel(drawable=");
        sb.append(this.drawable);
        sb.append(", ratio=");
        sb.append(this.ratio);
        sb.append(", aspectRatio=");
        sb.append(this.aspectRatio);
        sb.append(", isSelected=");
        sb.append(isSelected);
        sb.append(")");
        return sb.toString();
    }
}
