// Stand-in for AppLovin's repackaged ExoPlayer BinarySearchSeeker (e.a): only its SeekTimestampConverter interface (e.a$d).
package com.applovin.exoplayer2.e;

public class a_2 {
    /** Maps a seek time to the target value the binary search compares (SeekTimestampConverter). */
    public interface d_2 {
        long timeUsToTargetTime(long timeUs);
    }
}
