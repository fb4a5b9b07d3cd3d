/*
 * Creates a telemetry logging client for the API name "mlkit:vision" from the given Android
 * context, and holds an AtomicLong lastTimestamp, starting at -1, that TimestampResetListener
 * writes on task failure.
 */
package app.codec;

import android.content.Context;

import java.util.concurrent.atomic.AtomicLong;

import com.google.android.gms.common.internal.TelemetryLogging;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

public final class VisionClientHolder {

    public final TelemetryLoggingClient client;

    public final AtomicLong lastTimestamp = new AtomicLong(-1);

    public VisionClientHolder(final Context context) {
        TelemetryLoggingOptions defaultOptions = TelemetryLoggingOptions.zaa;
        TelemetryLoggingOptions.Builder builder = TelemetryLoggingOptions.builder();
        // Options come from a fresh builder, and the API name is the only setting made.
        builder.setApi("mlkit:vision");
        TelemetryLoggingOptions options = builder.build();

        this.client = TelemetryLogging.getClient(context, options);
    }
}
