// Stand-in for AppLovin's repackaged ExoPlayer Bundleable (g) and its Creator (g$a): objects rebuilt from a Bundle.
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface g_2 {
    interface a_2 {
        g_2 fromBundle(Bundle bundle);
    }
}
