// Stand-in for AppLovin's repackaged ExoPlayer Extractor (e.h): a media container reader, here only named by the extractor factories.
package com.applovin.exoplayer2.e;

public interface h_2 {
}
