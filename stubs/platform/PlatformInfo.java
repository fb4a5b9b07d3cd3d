// Stand-in for Firebase's platform-info library versions: only the VersionExtractor that reads a value from the app's Context.
package platform;

import android.content.Context;

public final class PlatformInfo {
    public interface Extractor {
        String extract(Context context);
    }
}
