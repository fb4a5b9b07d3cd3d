// Stand-in for DivKit's Gif block: its default width (match parent).
package model;

public final class GifBlock {
    public static final Dimension DEFAULT_WIDTH = Dimension.MATCH_PARENT;
}
