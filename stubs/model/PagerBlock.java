// Stand-in for DivKit's Pager block: its default width (match parent).
package model;

public final class PagerBlock {
    public static final Dimension DEFAULT_WIDTH = Dimension.MATCH_PARENT;
}
