/*
 * When a Play services task fails, writes the timestamp captured at construction back into the
 * holder's shared lastTimestamp, whatever the exception.
 */
package app.codec;

import com.google.android.gms.tasks.OnFailureListener;

public final class TimestampResetListener implements OnFailureListener {
    public final VisionClientHolder holder;
    public final long timestamp;

    public TimestampResetListener(VisionClientHolder mediaPipeHolder, long ts) {
        this.holder = mediaPipeHolder;
        this.timestamp = ts;
    }

    @Override
    public final void onFailure(Exception e) {
        holder.lastTimestamp.set(timestamp);
    }
}
