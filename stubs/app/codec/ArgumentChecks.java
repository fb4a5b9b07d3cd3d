// Stand-in for shaded Guava's CollectPreconditions: checkNonNegative.
package app.codec;

public final class ArgumentChecks {
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
