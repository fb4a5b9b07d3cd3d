// Stand-in for AppLovin's repackaged ExoPlayer TrackGroupArray (h.ad): the track groups rebuilt from a Bundle (b).
package com.applovin.exoplayer2.h;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

import java.util.ArrayList;
import java.util.List;

public final class ad_2 implements g_2 {
    public final List<ac_2> groups;

    public ad_2(List<ac_2> groups) {
        this.groups = groups;
    }

    public static ad_2 b(Bundle bundle) {
        List<ac_2> groups = new ArrayList<>();
        ArrayList<Bundle> bundles = bundle.getParcelableArrayList("groups");
        if (bundles != null) {
            for (Bundle groupBundle : bundles) {
                groups.add(ac_2.b(groupBundle));
            }
        }
        return new ad_2(groups);
    }
}
