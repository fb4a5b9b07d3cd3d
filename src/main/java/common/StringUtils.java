/*
 * Two static helpers: one step of a running string hash, and an append that returns the whole
 * built text.
 */
package common;

/** Small helpers shared by the data models' hashCode and toString. */
public final class StringUtils {

    /**
     * Folds a string into a running hash: (acc + s.hashCode()) * mul. A null string throws.
     */
    public static int mixHash(String s, int acc, int mul) {
        // Int arithmetic wraps on overflow. For example, acc 0, s "a" (hash 97) and mul 31 give
        // 3007.
        return (acc + s.hashCode()) * mul;
    }

    /** Appends both strings and returns the whole text. */
    public static String appendToString(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
