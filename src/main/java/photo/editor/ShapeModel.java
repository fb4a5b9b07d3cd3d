/*
 * Pairs an int drawable with a mutable selected flag and compares, hashes and prints both.
 */
package photo.editor;

public final class ShapeModel {
    public final int drawable;
    public boolean selected;

    public ShapeModel(int drawable) {
        this.drawable = drawable;
        this.selected = false;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShapeModel)) {
            return false;
        }
        ShapeModel shapeModel = (ShapeModel) other;
        // Both fields are primitives, so equality is a plain == on each with no null handling.
        return this.drawable == shapeModel.drawable && this.selected == shapeModel.selected;
    }

    public final int hashCode() {
        // Example: drawable 4 gives 124, or 125 when selected, so toggling selected changes the
        // hash of a stored instance.
        int result = this.drawable * 31;
        int selectedHash = this.selected ? 1 : 0;
        return result + selectedHash;
    }

    public final String toString() {
        boolean isSelected = this.selected;
        StringBuilder sb = new StringBuilder("ShapeModel(drawable=");
        sb.append(this.drawable);
        sb.append(", isSelected=");
        sb.append(isSelected);
        sb.append(")");
        return sb.toString();
    }
}
