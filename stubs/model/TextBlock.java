// Stand-in for DivKit's Text block: its default width (match parent).
package model;

public final class TextBlock {
    public static final Dimension DEFAULT_WIDTH = Dimension.MATCH_PARENT;
}
