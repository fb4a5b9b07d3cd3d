/*
 * An immutable name and path pair for a gallery entry, equal when both strings match.
 */
package photo.editor;

import common.StringUtils;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryModel {
    public final String name;
    public final String path;

    public GalleryModel(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GalleryModel)) {
            return false;
        }
        GalleryModel galleryModel = (GalleryModel) other;
        return Intrinsics.areEqual(this.name, galleryModel.name) && Intrinsics.areEqual(this.path, galleryModel.path);
    }

    public final int hashCode() {
        // The hash is name.hashCode() * 31 + path.hashCode(), so hashes 2 and 3 give 65. Both
        // fields are dereferenced here, so neither may be null.
        return this.path.hashCode() + (this.name.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GalleryModel(name=");
        sb.append(this.name);
        sb.append(", path=");
        // StringUtils.appendToString receives the builder, the path and the closing parenthesis to
        // finish the text.
        return StringUtils.appendToString(sb, this.path, ")");
    }
}
