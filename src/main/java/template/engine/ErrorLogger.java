/*
 * Receives template parse errors and general errors; DEFAULT is one shared instance.
 */
package template.engine;

import com.google.android.gms.internal.ads.ha2;

public interface ErrorLogger {

    public static final ha2 DEFAULT = new ha2();

    void logTemplateError(Exception exception);

    void logError(Exception exception);
}
