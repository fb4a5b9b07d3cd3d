/*
 * Holds a color code string with a mutable selected flag and compares and hashes on both; toString
 * labels it BgTextColor.
 */
package photo.editor;

import kotlin.jvm.internal.Intrinsics;

public final class BgTextColorModel {
    public final String code;
    public boolean selected;

    public BgTextColorModel(String code) {
        this.code = code;
        this.selected = false;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BgTextColorModel)) {
            return false;
        }
        BgTextColorModel bgTextColorModel = (BgTextColorModel) other;
        // Codes are compared null-safely, so two entries with the same code but different
        // selection are unequal.
        return Intrinsics.areEqual(this.code, bgTextColorModel.code) && this.selected == bgTextColorModel.selected;
    }

    public final int hashCode() {
        // The hash is code.hashCode() * 31 plus 1 when selected, so a code hash of 3 gives 93, or
        // 94 when selected.
        int result = this.code.hashCode() * 31;
        int selectedHash = this.selected ? 1 : 0;
        return result + selectedHash;
    }

    public final String toString() {
        boolean isSelected = this.selected;
        StringBuilder sb = new StringBuilder("BgTextColor(code=");
        sb.append(this.code);
        sb.append(", isSelected=");
        sb.append(isSelected);
        sb.append(")");
        return sb.toString();
    }
}
