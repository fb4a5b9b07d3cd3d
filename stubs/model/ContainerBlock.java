// Stand-in for DivKit's Container block: its default width (match parent).
package model;

public final class ContainerBlock {
    public static final Dimension DEFAULT_WIDTH = Dimension.MATCH_PARENT;
}
