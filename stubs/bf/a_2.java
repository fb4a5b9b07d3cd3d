// Stand-in for the zipoapps premium helper's start-up (SDK/analytics init): there is no SDK to start.
package bf;

import android.app.Application;

public final class a_2 {
    public static void a(Application application) {
    }
}
