// Stand-in for DivKit's Grid block: its default width (match parent).
package model;

public final class GridBlock {
    public static final Dimension DEFAULT_WIDTH = Dimension.MATCH_PARENT;
}
