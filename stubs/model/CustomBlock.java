// Stand-in for DivKit's Custom block: its default width (match parent).
package model;

public final class CustomBlock {
    public static final Dimension DEFAULT_WIDTH = Dimension.MATCH_PARENT;
}
