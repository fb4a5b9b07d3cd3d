/*
 * Describes a selectable color filter: a required ColorMatrix, a name and a mutable selected flag.
 * All three take part in equals, hashCode and toString.
 */
package photo.editor;

import android.graphics.ColorMatrix;

import common.StringUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FiltersModel {
    public final ColorMatrix matrix;
    public final String name;
    public boolean selected;

    public FiltersModel(ColorMatrix matrix, String name) {
        // A null matrix is rejected here, which lets hashCode call matrix.hashCode() without a
        // null branch.
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        this.matrix = matrix;
        this.name = name;
        this.selected = false;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FiltersModel)) {
            return false;
        }
        FiltersModel filtersModel = (FiltersModel) other;
        // Matrix and name are compared through Intrinsics.areEqual, so a match depends on
        // ColorMatrix.equals. Selection must match too.
        return Intrinsics.areEqual(this.matrix, filtersModel.matrix) && Intrinsics.areEqual(this.name, filtersModel.name) && this.selected == filtersModel.selected;
    }

    public final int hashCode() {
        int result = this.matrix.hashCode() * 31;
        // The name, the matrix hash times 31 and the multiplier 31 go to StringUtils.mixHash, and
        // 1 is added when selected.
        int nameHash = StringUtils.mixHash(this.name, result, 31);
        int selectedHash = this.selected ? 1 : 0;
        return nameHash + selectedHash;
    }

    public final String toString() {
        boolean isSelected = this.selected;
        StringBuilder sb = new StringBuilder("FiltersModel(matrix=");
        sb.append(this.matrix);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", isSelected=");
        sb.append(isSelected);
        sb.append(")");
        return sb.toString();
    }
}
