// Stand-in for AppLovin's repackaged ExoPlayer DecoderReuseEvaluation (c.h): which decoder a format change kept.
package com.applovin.exoplayer2.c;

public final class h_2 {
    public final String decoderName;

    public h_2(String decoderName) {
        this.decoderName = decoderName;
    }
}
