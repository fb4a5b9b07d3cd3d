// Stand-in for DivKit's pager page layout: no insets by default.
package model;

public final class Page {
    public static final Insets DEFAULT_INSETS = new Insets(0, 0, 0, 0);
}
