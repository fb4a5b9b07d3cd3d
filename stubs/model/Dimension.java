// Stand-in for DivKit's DivSize: how a block is sized along one axis, and the default unit of fixed sizes.
package model;

import expression.Expression;

public final class Dimension {
    public enum Unit { DP, SP, PX }

    public static final Expression<Unit> DEFAULT_UNIT = new Expression<>(Unit.DP);

    public static final Dimension MATCH_PARENT = new Dimension("match_parent");

    public final String mode;

    public Dimension(String mode) {
        this.mode = mode;
    }
}
