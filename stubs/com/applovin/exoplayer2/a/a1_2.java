// Stand-in for the ad SDK's list item data (a.a1) handed to its view-holder factories.
package com.applovin.exoplayer2.a;

public final class a1_2 {
    public final String title;

    public a1_2(String title) {
        this.title = title;
    }
}
