// Stand-in for AppLovin's repackaged ExoPlayer AudioRendererEventListener (b.g) and its EventDispatcher (b.g$a): the decoder-released (g) and disabled (b) deliveries.
package com.applovin.exoplayer2.b;

import com.applovin.exoplayer2.c.e_2;

public interface g_2 {
    void onAudioDecoderReleased(String decoderName);

    void onAudioDisabled(e_2 counters);

    final class a_2 {
        public final g_2 listener;

        public a_2(g_2 listener) {
            this.listener = listener;
        }

        public static void g(a_2 dispatcher, String decoderName) {
            dispatcher.listener.onAudioDecoderReleased(decoderName);
        }

        public static void b(a_2 dispatcher, e_2 counters) {
            counters.a();
            dispatcher.listener.onAudioDisabled(counters);
        }
    }
}
