// Stand-in for DivKit's Separator block: its default width (match parent).
package model;

public final class SeparatorBlock {
    public static final Dimension DEFAULT_WIDTH = Dimension.MATCH_PARENT;
}
