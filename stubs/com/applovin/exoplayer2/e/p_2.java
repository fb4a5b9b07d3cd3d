// Stand-in for AppLovin's repackaged ExoPlayer FlacStreamMetadata (e.p): sample rate, total samples and getSampleNumber (a).
package com.applovin.exoplayer2.e;

public final class p_2 {
    public final int sampleRate;
    public final long totalSamples;

    public p_2(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }

    /** getSampleNumber: the sample at timeUs, clamped to the stream's samples. */
    public long a(long timeUs) {
        long sampleNumber = (timeUs * sampleRate) / 1000000L;
        return Math.max(0L, Math.min(sampleNumber, totalSamples - 1));
    }
}
