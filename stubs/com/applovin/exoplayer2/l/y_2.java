// Stand-in for AppLovin's repackaged ExoPlayer ParsableByteArray (l.y): big-endian reads from a byte array with a position.
package com.applovin.exoplayer2.l;

public final class y_2 {
    private byte[] data;
    private int position;
    private final int limit;

    public y_2(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public y_2(int size) {
        this(new byte[size]);
    }

    /** Bytes left between the position and the limit. */
    public int a() {
        return limit - position;
    }

    /** Copies the next length bytes into buffer at offset. */
    public void a(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    /** The backing array. */
    public byte[] d() {
        return data;
    }

    /** Moves the read position. */
    public void d(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("Position out of range: " + position);
        }
        this.position = position;
    }

    public void skipBytes(int count) {
        d(position + count);
    }

    /** Reads one unsigned byte. */
    public int h() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (h() << 8) | h();
    }

    /** Reads a signed 24-bit integer. */
    public int n() {
        int value = (h() << 16) | (h() << 8) | h();
        return (value << 8) >> 8;
    }

    /** Reads an unsigned 32-bit integer that must fit in an int. */
    public int w() {
        int value = (h() << 24) | (h() << 16) | (h() << 8) | h();
        if (value < 0) {
            throw new IllegalStateException("Top bit not zero: " + value);
        }
        return value;
    }
}
