// Stand-in for AppLovin's repackaged ExoPlayer DecoderCounters (c.e): ensureUpdated (a).
package com.applovin.exoplayer2.c;

public final class e_2 {
    /** Entering the monitor makes the playback thread's writes visible to the thread that reads the counters. */
    public synchronized void a() {
    }
}
