// Stand-in for DivKit's tooltip: its default text.
package model;

import expression.Expression;

public final class Tooltip {
    public static final class Defaults {
        public static final Expression<String> DEFAULT_TEXT = new Expression<>("");
    }
}
