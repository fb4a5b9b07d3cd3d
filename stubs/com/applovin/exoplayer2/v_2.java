// Stand-in for AppLovin's repackaged ExoPlayer Format (v) and its Builder (v$a): a track's media format.
package com.applovin.exoplayer2;

import java.util.Collections;
import java.util.List;

/**
 * Equality is by identity here, so two formats built from the same values are not equal, unlike
 * ExoPlayer's Format, whose equals compares its fields.
 */
public final class v_2 {
    public final String sampleMimeType;
    public final String codecs;
    public final int width;
    public final int height;
    public final float pixelWidthHeightRatio;
    public final List<byte[]> initializationData;

    v_2(a_2 builder) {
        this.sampleMimeType = builder.sampleMimeType;
        this.codecs = builder.codecs;
        this.width = builder.width;
        this.height = builder.height;
        this.pixelWidthHeightRatio = builder.pixelWidthHeightRatio;
        this.initializationData = builder.initializationData;
    }

    /** Builder: f = sample MIME type, d = codecs, g = width, h = height, b = pixel aspect ratio, a(List) = init data, a() = build. */
    public static final class a_2 {
        String sampleMimeType;
        String codecs;
        int width = -1;
        int height = -1;
        float pixelWidthHeightRatio = 1f;
        List<byte[]> initializationData = Collections.emptyList();

        public a_2 f(String sampleMimeType) {
            this.sampleMimeType = sampleMimeType;
            return this;
        }

        public a_2 d(String codecs) {
            this.codecs = codecs;
            return this;
        }

        public a_2 g(int width) {
            this.width = width;
            return this;
        }

        public a_2 h(int height) {
            this.height = height;
            return this;
        }

        public a_2 b(float pixelWidthHeightRatio) {
            this.pixelWidthHeightRatio = pixelWidthHeightRatio;
            return this;
        }

        public a_2 a(List<byte[]> initializationData) {
            this.initializationData = initializationData == null ? Collections.emptyList() : initializationData;
            return this;
        }

        public v_2 a() {
            return new v_2(this);
        }
    }
}
