// Stand-in for AppLovin's repackaged ExoPlayer Player (an): only its EventListener (an$b) with onSeekProcessed (b).
package com.applovin.exoplayer2;

public interface an {
    interface b_2 {
        void b();
    }
}
