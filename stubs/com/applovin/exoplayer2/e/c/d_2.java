// Stand-in for AppLovin's repackaged ExoPlayer FLV TagPayloadReader (e.c.d): the output track (a), the tag header (a) and payload (a) steps, and UnsupportedFormatException (d$a).
package com.applovin.exoplayer2.e.c;

import com.applovin.exoplayer2.ai;
import com.applovin.exoplayer2.e.x_2;
import com.applovin.exoplayer2.l.y_2;

public abstract class d_2 {
    protected final x_2 a;

    protected d_2(x_2 output) {
        this.a = output;
    }

    /** Reads a tag's header; false when the tag carries no payload to read. */
    public abstract boolean a(y_2 data) throws a_2;

    /** Reads a tag's payload; true when a sample was written. */
    public abstract boolean a(y_2 data, long timeUs) throws ai;

    public static final class a_2 extends ai {
        public a_2(String message) {
            super(message);
        }
    }
}
