// Stand-in for DivKit's Visibility action: enabled by default.
package model;

import expression.Expression;

public final class Visibility {
    public static final Expression<Boolean> DEFAULT_ENABLED = new Expression<>(Boolean.TRUE);
}
