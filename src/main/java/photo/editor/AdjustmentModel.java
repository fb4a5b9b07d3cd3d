/*
 * Holds one adjustment option: an int drawable, a required AdjustmentMode and a mutable selected
 * flag, with value-style equals, hashCode and toString over all three fields. Because selected
 * takes part in equals and hashCode, toggling it changes both results.
 */
package photo.editor;

import enums.AdjustmentMode;

import kotlin.jvm.internal.Intrinsics;

public final class AdjustmentModel {
    public final int drawable;
    public final AdjustmentMode mode;
    public boolean selected;

    public AdjustmentModel(int drawable, AdjustmentMode mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.drawable = drawable;
        this.mode = mode;
        this.selected = false;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdjustmentModel)) {
            return false;
        }
        AdjustmentModel adjustmentModel = (AdjustmentModel) other;
        if (this.drawable != adjustmentModel.drawable) {
            return false;
        }
        // Mode is compared by reference, so two models match only when they hold the same
        // AdjustmentMode instance.
        return this.mode == adjustmentModel.mode && this.selected == adjustmentModel.selected;
    }

    public final int hashCode() {
        // Example: drawable 5 and a mode hash of 7 give (7 + 155) * 31 = 5022, plus 1 when
        // selected.
        int result = (this.mode.hashCode() + (this.drawable * 31)) * 31;
        int selectedHash = this.selected ? 1 : 0;
        return result + selectedHash;
    }

    public final String toString() {
        boolean isSelected = this.selected;
        StringBuilder sb = new StringBuilder("AdjustmentModel(drawable=");
        sb.append(this.drawable);
        sb.append(", mode=");
        sb.append(this.mode);
        sb.append(", isSelected=");
        sb.append(isSelected);
        sb.append(")");
        return sb.toString();
    }
}
