// Stand-in for the default body of ExoPlayer's ExtractorsFactory.createExtractors(Uri, Map) (e.b0): the URI does not change the choice.
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public final class b0_2 {
    public static h_2[] a(l_2 factory, Uri uri, Map map) {
        return factory.createExtractors();
    }
}
