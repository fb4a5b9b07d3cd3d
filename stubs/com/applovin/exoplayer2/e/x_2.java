// Stand-in for AppLovin's repackaged ExoPlayer TrackOutput (e.x): receives a track's format (a), sample bytes (a) and sample metadata (a).
package com.applovin.exoplayer2.e;

import com.applovin.exoplayer2.l.y_2;
import com.applovin.exoplayer2.v_2;

public interface x_2 {
    void a(v_2 format);

    /** Consumes the next length bytes of data as sample data. */
    void a(y_2 data, int length);

    /** Ends a sample: its time, flags (1 = key frame), size and the offset of its end from the bytes written so far. */
    void a(long timeUs, int flags, int size, int offset, Object cryptoData);
}
