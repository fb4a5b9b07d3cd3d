/*
 * Holds the size, viewport size and path data read from a vector drawable as an immutable value,
 * with field-by-field equals, hashCode and toString.
 */
package photo.editor;

import common.StringUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ParsedVectorDrawable {

    public final float width;
    public final float height;
    public final float viewportWidth;
    public final float viewportHeight;
    public final String pathData;

    public ParsedVectorDrawable(float width, float height, float viewportWidth, float viewportHeight, String pathData) {
        this.width = width;
        this.height = height;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.pathData = pathData;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParsedVectorDrawable)) {
            return false;
        }
        ParsedVectorDrawable parsedVectorDrawable = (ParsedVectorDrawable) other;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f. This
        // keeps equals consistent with the floatToIntBits values used by hashCode.
        return Float.compare(this.width, parsedVectorDrawable.width) == 0 && Float.compare(this.height, parsedVectorDrawable.height) == 0 && Float.compare(this.viewportWidth, parsedVectorDrawable.viewportWidth) == 0 && Float.compare(this.viewportHeight, parsedVectorDrawable.viewportHeight) == 0 && Intrinsics.areEqual(this.pathData, parsedVectorDrawable.pathData);
    }

    public final int hashCode() {
        // Fields are folded in the order width, height, viewportWidth, viewportHeight, pathData.
        // Each step multiplies the running value by 31 and adds the next field's float bits or
        // string hash. pathData must be non-null here.
        return this.pathData.hashCode() + ((Float.floatToIntBits(this.viewportHeight) + ((Float.floatToIntBits(this.viewportWidth) + ((Float.floatToIntBits(this.height) + (Float.floatToIntBits(this.width) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ParsedVectorDrawable(width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", viewportWidth=");
        sb.append(this.viewportWidth);
        sb.append(", viewportHeight=");
        sb.append(this.viewportHeight);
        sb.append(", pathData=");
        return StringUtils.appendToString(sb, this.pathData, ")");
    }
}
