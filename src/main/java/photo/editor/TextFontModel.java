/*
 * Pairs a font path with a mutable selected flag and gives them value-based equals, hashCode and
 * toString.
 */
package photo.editor;

import kotlin.jvm.internal.Intrinsics;

public final class TextFontModel {
    public final String path;
    public boolean selected;

    public TextFontModel(String path) {
        this.path = path;
        this.selected = false;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextFontModel)) {
            return false;
        }
        TextFontModel textFontModel = (TextFontModel) other;
        // Paths are compared null-safely, so entries that differ only in selection are unequal.
        return Intrinsics.areEqual(this.path, textFontModel.path) && this.selected == textFontModel.selected;
    }

    public final int hashCode() {
        // Example: a path hash of 7 gives 217, or 218 once selected.
        int result = this.path.hashCode() * 31;
        int selectedHash = this.selected ? 1 : 0;
        return result + selectedHash;
    }

    public final String toString() {
        boolean isSelected = this.selected;
        StringBuilder sb = new StringBuilder("TextFontModel(path=");
        sb.append(this.path);
        sb.append(", isSelected=");
        sb.append(isSelected);
        sb.append(")");
        return sb.toString();
    }
}
