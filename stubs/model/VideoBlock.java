// Stand-in for DivKit's Video block: its default width (match parent).
package model;

public final class VideoBlock {
    public static final Dimension DEFAULT_WIDTH = Dimension.MATCH_PARENT;
}
