// Stand-in for AppLovin's repackaged ExoPlayer FlacExtractor (e.b.b): its factory body (d) makes one FLAC extractor.
package com.applovin.exoplayer2.e.b;

import com.applovin.exoplayer2.e.h_2;

public final class b_2 implements h_2 {
    public static h_2[] d() {
        return new h_2[] {new b_2()};
    }
}
