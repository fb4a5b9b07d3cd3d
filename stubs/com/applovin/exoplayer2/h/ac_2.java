// Stand-in for AppLovin's repackaged ExoPlayer TrackGroup (h.ac): a group of tracks rebuilt from a Bundle (b).
package com.applovin.exoplayer2.h;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class ac_2 implements g_2 {
    public final String id;

    public ac_2(String id) {
        this.id = id;
    }

    /**
     * Only an id is read, while ExoPlayer's TrackGroup rebuilds its formats.
     */
    public static ac_2 b(Bundle bundle) {
        return new ac_2(bundle.getString("id", ""));
    }
}
