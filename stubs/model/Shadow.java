// Stand-in for DivKit's Shadow entity: the validator of its own field (the ad SDK's merged validator, kind 13).
package model;

import com.applovin.exoplayer2.e.i.c0_2;

public final class Shadow {
    public static final c0_2 VALIDATOR = new c0_2(13);
}
