/*
 * The int overload widens size to float and hands it to the float overload.
 */
package util;

/**
 * Small layout arithmetic shared by the custom views.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * The offset that centres something of size * scale in viewSize when div is 2.
     */
    public static float centerOffset(float size, float scale, float viewSize, float div) {
        // Example with div 2: size 200 at scale 2 in a 500 view gives (500 - 400) / 2 = 50.
        // Content larger than the view gives a negative offset.
        return (viewSize - size * scale) / div;
    }

    public static float centerOffset(int size, float scale, float viewSize, float div) {
        return centerOffset((float) size, scale, viewSize, div);
    }
}
