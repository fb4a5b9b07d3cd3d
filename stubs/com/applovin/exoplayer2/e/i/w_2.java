// Stand-in for AppLovin's repackaged ExoPlayer PsExtractor (e.i.w): its factory body (b) makes one MPEG-PS extractor.
package com.applovin.exoplayer2.e.i;

import com.applovin.exoplayer2.e.h_2;

public final class w_2 implements h_2 {
    public static h_2[] b() {
        return new h_2[] {new w_2()};
    }
}
