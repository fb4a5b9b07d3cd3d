// Stand-in for DivKit's Indicator block: its default width (match parent).
package model;

public final class IndicatorBlock {
    public static final Dimension DEFAULT_WIDTH = Dimension.MATCH_PARENT;
}
