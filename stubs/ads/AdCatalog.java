// Stand-in for the zipoapps premium helper's AdManager: only its AdType names.
package ads;

public final class AdCatalog {
    public enum AdType {
        BANNER
    }
}
