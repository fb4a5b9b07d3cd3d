// Stand-in for DivKit's Image block: its default width (match parent).
package model;

public final class ImageBlock {
    public static final Dimension DEFAULT_WIDTH = Dimension.MATCH_PARENT;
}
