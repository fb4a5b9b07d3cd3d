// Stand-in for DivKit's Expression: here only a constant value.
package expression;

public final class Expression<T> {
    public final T value;

    public Expression(T value) {
        this.value = value;
    }
}
