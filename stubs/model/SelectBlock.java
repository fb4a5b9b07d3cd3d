// Stand-in for DivKit's Select block: its default width (match parent).
package model;

public final class SelectBlock {
    public static final Dimension DEFAULT_WIDTH = Dimension.MATCH_PARENT;
}
