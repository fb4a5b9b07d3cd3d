// Stand-in for AppLovin's repackaged ExoPlayer ParserException (ai): malformed media data.
package com.applovin.exoplayer2;

import java.io.IOException;

public class ai extends IOException {
    public ai(String message) {
        super(message);
    }

    public ai(String message, Throwable cause) {
        super(message, cause);
    }
}
