// Stand-in for the ad SDK's merged class that holds DivKit's template factory; the template binder only checks that one is set.
package com.applovin.exoplayer2;

public final class f0_2 {
}
