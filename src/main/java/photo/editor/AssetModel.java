/*
 * Pairs an asset path with a mutable selected flag and gives them value-based equals, hashCode and
 * toString.
 */
package photo.editor;

import kotlin.jvm.internal.Intrinsics;

public final class AssetModel {
    public final String path;
    public boolean selected;

    public AssetModel(String path) {
        this.path = path;
        this.selected = false;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AssetModel)) {
            return false;
        }
        AssetModel assetModel = (AssetModel) other;
        // Paths are compared null-safely through Intrinsics.areEqual, and the selected flag must
        // also match.
        return Intrinsics.areEqual(this.path, assetModel.path) && this.selected == assetModel.selected;
    }

    public final int hashCode() {
        // Example: a path hash of 10 gives 310, or 311 once selected, so toggling selected moves
        // the hash.
        int result = this.path.hashCode() * 31;
        int selectedHash = this.selected ? 1 : 0;
        return result + selectedHash;
    }

    public final String toString() {
        boolean isSelected = this.selected;
        StringBuilder sb = new StringBuilder("AssetModel(path=");
        sb.append(this.path);
        sb.append(", isSelected=");
        sb.append(isSelected);
        sb.append(")");
        return sb.toString();
    }
}
