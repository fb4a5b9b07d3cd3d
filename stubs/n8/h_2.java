// Stand-in for the zipoapps premium helper singleton (PremiumHelper.getInstance()): one shared instance, no billing behind it.
package n8;

public final class h_2 {
    private static h_2 instance;

    /** Returns the one shared instance, made on the first call. */
    public static h_2 a() {
        if (instance == null) {
            instance = new h_2();
        }
        return instance;
    }
}
