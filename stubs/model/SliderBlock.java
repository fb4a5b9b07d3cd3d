// Stand-in for DivKit's Slider block: its default width (match parent).
package model;

public final class SliderBlock {
    public static final Dimension DEFAULT_WIDTH = Dimension.MATCH_PARENT;
}
