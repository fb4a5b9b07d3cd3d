/*
 * Describes one effect entry by path and title plus a mutable selected flag, with value-based
 * equals, hashCode and toString over all three.
 */
package photo.editor;

import common.StringUtils;

import kotlin.jvm.internal.Intrinsics;

public final class EffectsModel {
    public final String path;
    public boolean selected;
    public final String title;

    public EffectsModel(String path, String title) {
        this.path = path;
        this.title = title;
        this.selected = false;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EffectsModel)) {
            return false;
        }
        EffectsModel effectsModel = (EffectsModel) other;
        // Path and title are compared null-safely, and selection must also match, so toggling it
        // makes a copy unequal.
        return Intrinsics.areEqual(this.path, effectsModel.path) && Intrinsics.areEqual(this.title, effectsModel.title) && this.selected == effectsModel.selected;
    }

    public final int hashCode() {
        int result = this.path.hashCode() * 31;
        // The title, the path-based value and the multiplier 31 are passed to StringUtils.mixHash,
        // and 1 is added to its result when selected.
        int titleHash = StringUtils.mixHash(this.title, result, 31);
        int selectedHash = this.selected ? 1 : 0;
        return titleHash + selectedHash;
    }

    public final String toString() {
        boolean isSelected = this.selected;
        StringBuilder sb = new StringBuilder("EffectsModel(path=");
        sb.append(this.path);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", isSelected=");
        sb.append(isSelected);
        sb.append(")");
        return sb.toString();
    }
}
