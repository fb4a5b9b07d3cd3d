// Stand-in for AppLovin's repackaged ExoPlayer SphericalGLSurfaceView (m.a.i): the detach clean-up (a) that releases its video surface.
package com.applovin.exoplayer2.m.a;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class i_2 {
    public SurfaceTexture surfaceTexture;
    public Surface surface;

    /**
     * Unlike ExoPlayer, no surface listener is told before the release.
     */
    public static void a(i_2 view) {
        if (view.surfaceTexture != null) {
            view.surfaceTexture.release();
        }
        if (view.surface != null) {
            view.surface.release();
        }
        view.surfaceTexture = null;
        view.surface = null;
    }
}
