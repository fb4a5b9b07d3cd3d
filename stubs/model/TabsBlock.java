// Stand-in for DivKit's Tabs block: its default width (match parent).
package model;

public final class TabsBlock {
    public static final Dimension DEFAULT_WIDTH = Dimension.MATCH_PARENT;
}
