// Stand-in for AppLovin's repackaged ExoPlayer DecoderCounters (c.e): ensureUpdated (a).
package com.applovin.exoplayer2.c;

public final class e_2 {
    public int decoderInitCount;
    public int renderedOutputBufferCount;

    /** Entering the monitor publishes counts written on the playback thread to the thread that reads them. */
    public synchronized void a() {
    }
}
