// Stand-in for DivKit's DivFixedSize: the default unit of a fixed size.
package model;

import expression.Expression;

public final class FixedDimension {
    public static final Expression<Dimension.Unit> DEFAULT_UNIT = new Expression<>(Dimension.Unit.DP);
}
