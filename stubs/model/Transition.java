// Stand-in for DivKit's transition: the default duration in milliseconds.
package model;

import expression.Expression;

public final class Transition {
    public static final Expression<Long> DEFAULT_DURATION = new Expression<>(200L);
}
