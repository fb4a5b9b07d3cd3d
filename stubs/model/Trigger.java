// Stand-in for DivKit's Trigger action: enabled by default.
package model;

import expression.Expression;

public final class Trigger {
    public static final Expression<Boolean> DEFAULT_ENABLED = new Expression<>(Boolean.TRUE);
}
