// Stand-in for AppLovin's repackaged ExoPlayer ListenerSet (l.p): only its Event (l.p$a), run once per listener.
package com.applovin.exoplayer2.l;

public final class p_2 {
    public interface a_2<T> {
        void invoke(T listener);
    }
}
