// Stand-in for AppLovin's repackaged ExoPlayer ExoPlaybackException (x): a playback error rebuilt from a Bundle (c).
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class x_2 extends Exception implements g_2 {
    public final int errorCode;

    public x_2(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public static x_2 c(Bundle bundle) {
        return new x_2(bundle.getString("message"), bundle.getInt("errorCode"));
    }
}
