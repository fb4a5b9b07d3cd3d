// Stand-in for DivKit's Gallery block: its default width (match parent).
package model;

public final class GalleryBlock {
    public static final Dimension DEFAULT_WIDTH = Dimension.MATCH_PARENT;
}
