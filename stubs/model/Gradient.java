// Stand-in for DivKit's Gradient entity: the validator of its own field (the ad SDK's merged validator, kind 4).
package model;

import com.applovin.exoplayer2.e.i.c0_2;

public final class Gradient {
    public static final c0_2 VALIDATOR = new c0_2(4);
}
