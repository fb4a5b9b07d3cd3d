// Stand-in for Firebase messaging's EnhancedIntentService: the service that handles one intent at a time.
package service;

import android.content.Intent;

public abstract class IntentHandler {
    public static int DEFAULT_STATE;

    public abstract void handleIntent(Intent intent);
}
