// Stand-in for DivKit's DivAnimation: the default duration in milliseconds.
package model;

import expression.Expression;

public final class Animation {
    public static final Expression<Long> DEFAULT_DURATION = new Expression<>(300L);
}
