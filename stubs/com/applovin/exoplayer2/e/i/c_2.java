// Stand-in for AppLovin's repackaged ExoPlayer Ac4Extractor (e.i.c): its factory body (b) makes one AC-4 extractor.
package com.applovin.exoplayer2.e.i;

import com.applovin.exoplayer2.e.h_2;

public final class c_2 implements h_2 {
    public static h_2[] b() {
        return new h_2[] {new c_2()};
    }
}
