// Stand-in for DivKit's Stroke entity: the validator of its own field (the ad SDK's merged validator, kind 11).
package model;

import com.applovin.exoplayer2.e.i.b0_2;

public final class Stroke {
    public static final b0_2 VALIDATOR = new b0_2(11);
}
