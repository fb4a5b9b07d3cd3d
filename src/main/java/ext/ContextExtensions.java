/*
 * A static helper that shows a short toast. The private constructor stops the class from being
 * instantiated.
 */
package ext;

import android.content.Context;
import android.widget.Toast;

public final class ContextExtensions {
    private ContextExtensions() {
    }

    /** A short toast with the given text. */
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
