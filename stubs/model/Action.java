// Stand-in for DivKit's action: the default delay in milliseconds.
package model;

import expression.Expression;

public final class Action {
    public static final Expression<Long> DEFAULT_DELAY = new Expression<>(0L);
}
