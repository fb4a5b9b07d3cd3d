// Stand-in for the ad SDK's merged class that hosts DivKit's default parsing logger: writes each failure to the Android log.
package com.google.android.gms.internal.ads;

import android.util.Log;

import template.engine.ErrorLogger;

public final class ha2 implements ErrorLogger {
    @Override
    public void logTemplateError(Exception exception) {
        logError(exception);
    }

    @Override
    public void logError(Exception exception) {
        Log.e("TemplateParsing", "Template parsing failed: " + exception.getMessage(), exception);
    }
}
