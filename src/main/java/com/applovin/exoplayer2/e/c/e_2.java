package com.applovin.exoplayer2.e.c;

import com.applovin.exoplayer2.ai;
import com.applovin.exoplayer2.e.x_2;
import com.applovin.exoplayer2.l.v_2;
import com.applovin.exoplayer2.l.y_2;

/**
 * Reads AVC video tags. It takes the first configuration packet, then rewrites length-prefixed NAL
 * units with start codes.
 */
final class e_2 extends d_2 {
    // Set once the AVC configuration has been read.
    private boolean e;
    // Frame type read from the last tag header.
    private int g;
    // Size in bytes of the length field in front of each NAL unit.
    private int d;
    // Set once a sample has been written to the output.
    private boolean f;
    // Start code written in front of each NAL unit.
    private final y_2 b = new y_2(v_2.a);
    // Scratch buffer for reading a NAL unit length.
    private final y_2 c = new y_2(4);

    @Override // com.applovin.exoplayer2.e.c.d_2
    public boolean a(y_2 data, long timeUs) throws ai {
        int packetType = data.h();
        // The packet offset is scaled by 1000 and added, e.g. offset 40 at 1,000,000 gives
        // 1,040,000.
        long sampleTimeUs = (data.n() * 1000L) + timeUs;
        // Only the first configuration packet is used. Later ones fail the next check and are
        // dropped.
        if (packetType == 0 && !this.e) {
            y_2 configData = new y_2(new byte[data.a()]);
            data.a(configData.d(), 0, data.a());
            com.applovin.exoplayer2.m.a_2 config = com.applovin.exoplayer2.m.a_2.a(configData);
            this.d = config.b;
            this.a.a(new com.applovin.exoplayer2.v_2.a_2().f("video/avc").d(config.f).g(config.c).h(config.d).b(config.e).a(config.a).a());
            this.e = true;
            return false;
        }
        if (packetType != 1 || !this.e) {
            return false;
        }
        int sampleFlags = this.g == 1 ? 1 : 0;
        // Until one sample has been written, frames not of type 1 are dropped, so output starts on
        // a type-1 frame.
        if (!this.f && sampleFlags == 0) {
            return false;
        }
        byte[] lengthBytes = this.c.d();
        // Zeroing the high bytes lets a length field shorter than 4 bytes, copied right-aligned at
        // offset 4 - d, read as a full int. With d = 2 it fills bytes 2..3.
        lengthBytes[0] = 0;
        lengthBytes[1] = 0;
        lengthBytes[2] = 0;
        int lengthOffset = 4 - this.d;
        int sampleSize = 0;
        while (data.a() > 0) {
            data.a(this.c.d(), lengthOffset, this.d);
            this.c.d(0);
            int nalUnitLength = this.c.w();
            this.b.d(0);
            this.a.a(this.b, 4);
            int sizeWithStartCode = sampleSize + 4;
            this.a.a(data, nalUnitLength);
            // Each unit adds 4 start-code bytes plus its payload: units of 100 and 20 bytes give
            // 128.
            sampleSize = sizeWithStartCode + nalUnitLength;
        }
        this.a.a(sampleTimeUs, sampleFlags, sampleSize, 0, null);
        this.f = true;
        return true;
    }

    @Override // com.applovin.exoplayer2.e.c.d_2
    public boolean a(y_2 data) throws d_2.a_2 {
        int header = data.h();
        int frameType = (header >> 4) & 15;
        int codecId = header & 15;
        if (codecId == 7) {
            this.g = frameType;
            // Frame type 5 tags report no payload to read; any codec id other than 7 throws.
            return frameType != 5;
        }
        throw new d_2.a_2("Video format not supported: " + codecId);
    }

    public e_2(x_2 output) {
        super(output);
    }
}
