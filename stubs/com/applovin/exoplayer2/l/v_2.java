// Stand-in for AppLovin's repackaged ExoPlayer NalUnitUtil (l.v): the Annex B start code (a).
package com.applovin.exoplayer2.l;

public final class v_2 {
    public static final byte[] a = {0, 0, 0, 1};
}
