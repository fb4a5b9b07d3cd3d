// Stand-in for DivKit's Input block: its default width (match parent).
package model;

public final class InputBlock {
    public static final Dimension DEFAULT_WIDTH = Dimension.MATCH_PARENT;
}
