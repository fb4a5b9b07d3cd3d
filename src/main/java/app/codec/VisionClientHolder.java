package app.codec;

import android.content.Context;

import java.util.concurrent.atomic.AtomicLong;

import telemetry.TelemetryOptions;
import telemetryclient.TelemetryClient;

public final class VisionClientHolder {

    public final TelemetryClient client;

    /**
     * Starts at -1, below any non-negative timestamp that may be stored.
     */
    public final AtomicLong lastTimestamp = new AtomicLong(-1);

    public VisionClientHolder(final Context context) {
        TelemetryOptions defaultOptions = TelemetryOptions.DEFAULT;
        TelemetryOptions.Builder builder = new TelemetryOptions.Builder();
        builder.apiName = "mlkit:vision";
        // Options carry only the api name "mlkit:vision".
        TelemetryOptions options = new TelemetryOptions(builder.apiName);

        // One telemetry client per holder, created with the given context.
        this.client = new TelemetryClient(context, options);
    }
}
