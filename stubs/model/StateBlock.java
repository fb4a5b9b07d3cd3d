// Stand-in for DivKit's State block: its default width (match parent).
package model;

public final class StateBlock {
    public static final Dimension DEFAULT_WIDTH = Dimension.MATCH_PARENT;
}
