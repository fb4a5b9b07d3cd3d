// Stand-in for AppLovin's repackaged ExoPlayer FlvExtractor (e.c.b): its factory body (e) makes one FLV extractor.
package com.applovin.exoplayer2.e.c;

import com.applovin.exoplayer2.e.h_2;

public final class b_2 implements h_2 {
    public static h_2[] e() {
        return new h_2[] {new b_2()};
    }
}
