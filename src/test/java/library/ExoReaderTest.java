/*
 * Drives the FLV video tag reader with tags built by hand and records everything it emits, so each
 * test can check the track format, the sample bytes and the sample metadata. Every tag passes
 * through the same two calls over one data buffer, header parsing first and payload parsing
 * second. The Recorder collects the formats, the sample bytes back to back, and one time, flags
 * and size triple per sample. A sequence header has to come first, because it carries the SPS and
 * PPS that the coded frames after it depend on.
 */
package library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.applovin.exoplayer2.e.c.d_2;
import com.applovin.exoplayer2.e.x_2;
import com.applovin.exoplayer2.l.y_2;
import com.applovin.exoplayer2.v_2;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The FLV video tag reader (e.c.e_2) as the FLV extractor drives it: header, then payload, per tag. */
public class ExoReaderTest {
    // Baseline SPS (profile 66, constraints 0xC0, level 30): 120 x 68 macroblocks, bottom crop of 4, i.e. 1920x1080.
    private static final byte[] SPS = {0x67, 0x42, (byte) 0xC0, 0x1E, (byte) 0xDA, 0x01, (byte) 0xE0, 0x08, (byte) 0x9F, (byte) 0x95};
    private static final byte[] PPS = {0x68, (byte) 0xCE, 0x3C, (byte) 0x80};

    /**
     * An in-memory sink; sample offset and crypto data are dropped because the assertions look
     * only at time, flags and size.
     */
    private static final class Recorder implements x_2 {
        final List<v_2> formats = new ArrayList<>();
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final List<long[]> samples = new ArrayList<>();

        @Override
        public void a(v_2 format) {
            formats.add(format);
        }

        @Override
        public void a(y_2 data, int length) {
            // Copies exactly length bytes out of the buffer, which also advances it, and appends
            // them so consecutive samples end up back to back.
            byte[] chunk = new byte[length];
            data.a(chunk, 0, length);
            bytes.write(chunk, 0, length);
        }

        @Override
        public void a(long timeUs, int flags, int size, int offset, Object cryptoData) {
            samples.add(new long[] {timeUs, flags, size});
        }
    }

    private final Recorder output = new Recorder();
    /**
     * Each test instance gets its own reader, wired to that instance's recorder.
     */
    private final d_2 reader = newReader(output);

    private static d_2 newReader(x_2 output) {
        try {
            // The reader class is loaded by name, and setAccessible lets the test call its
            // declared constructor whatever its access; any reflection failure turns into an
            // AssertionError, so the test fails as soon as it is built.
            Constructor<?> constructor = Class.forName("com.applovin.exoplayer2.e.c.e_2").getDeclaredConstructor(x_2.class);
            constructor.setAccessible(true);
            return (d_2) constructor.newInstance(output);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** One video tag: header byte (frame type << 4 | codec), packet type, 24-bit composition time, body. */
    private boolean tag(int frameType, int packetType, int compositionTime, byte[] body, long timeUs) throws Exception {
        ByteArrayOutputStream tag = new ByteArrayOutputStream();
        // Codec id 7 goes in the low four bits and the frame type above it, so frame type 1 gives
        // 0x17 and frame type 2 gives 0x27.
        tag.write((frameType << 4) | 7);
        tag.write(packetType);
        // The composition time is written big-endian over three bytes; write keeps only the low
        // eight bits of each shifted value, so 40 becomes the bytes 0, 0, 40.
        tag.write(compositionTime >> 16);
        tag.write(compositionTime >> 8);
        tag.write(compositionTime);
        tag.write(body);
        y_2 data = new y_2(tag.toByteArray());
        // Because && short-circuits, the payload call runs only if the header call succeeds; the
        // tests expect true only for tags that produced a sample.
        return reader.a(data) && reader.a(data, timeUs);
    }

    private void sequenceHeader() throws Exception {
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        // Decoder configuration record: version 1, then the three bytes that reappear in the codec
        // string, then 0xFF, whose low two bits set four-byte NAL lengths, then 0xE1, whose low
        // five bits count one SPS, then that SPS's two-byte length.
        record.write(new byte[] {1, 0x42, (byte) 0xC0, 0x1E, (byte) 0xFF, (byte) 0xE1, 0, (byte) SPS.length});
        record.write(SPS);
        // One PPS follows, again preceded by a two-byte length.
        record.write(new byte[] {1, 0, (byte) PPS.length});
        record.write(PPS);
        // Packet type 0 marks the sequence header, which produces a format but no sample, so tag
        // returns false.
        assertFalse(tag(1, 0, 0, record.toByteArray(), 0));
    }

    private static byte[] withStartCode(byte[] nal) {
        // Puts the start code 0, 0, 0, 1 in front of the NAL unit, which is the form the test
        // expects for SPS and PPS in the format's initialization data.
        byte[] unit = new byte[nal.length + 4];
        unit[3] = 1;
        System.arraycopy(nal, 0, unit, 4, nal.length);
        return unit;
    }

    @Test
    public void avcSequenceHeaderGivesOneVideoFormatOfTheSpsSize() throws Exception {
        sequenceHeader();
        // Sent a second time to check that an identical header adds no second format.
        sequenceHeader();

        assertEquals(1, output.formats.size());
        v_2 format = output.formats.get(0);
        assertEquals("video/avc", format.sampleMimeType);
        // The codec string is built from the record's profile, constraint and level bytes, 42 C0
        // 1E.
        assertEquals("avc1.42C01E", format.codecs);
        assertEquals(1920, format.width);
        assertEquals(1080, format.height);
        assertEquals(1f, format.pixelWidthHeightRatio, 0f);
        assertArrayEquals(withStartCode(SPS), format.initializationData.get(0));
        assertArrayEquals(withStartCode(PPS), format.initializationData.get(1));
    }

    @Test
    public void nalUnitsBecomeStartCodeSamplesFromTheFirstKeyFrameOn() throws Exception {
        sequenceHeader();
        // One four-byte length of 2 followed by two NAL bytes; arriving before any key frame, it
        // must be dropped without a sample.
        byte[] interFrame = {0, 0, 0, 2, 0x41, 0x11};
        assertFalse(tag(2, 1, 0, interFrame, 500_000L));
        assertTrue(output.samples.isEmpty());

        // Two NAL units of lengths 3 and 2, thirteen bytes in all; each four-byte length is
        // replaced by a four-byte start code, so the sample is still thirteen bytes.
        byte[] keyFrame = {0, 0, 0, 3, 0x65, (byte) 0xAA, (byte) 0xBB, 0, 0, 0, 2, 0x06, 0x01};
        assertTrue(tag(1, 1, 40, keyFrame, 1_000_000L));
        // The same inter frame is accepted now that a key frame has been seen.
        assertTrue(tag(2, 1, 0, interFrame, 1_040_000L));

        assertArrayEquals(new byte[] {0, 0, 0, 1, 0x65, (byte) 0xAA, (byte) 0xBB, 0, 0, 0, 1, 0x06, 0x01, 0, 0, 0, 1, 0x41, 0x11},
                output.bytes.toByteArray());
        // Sample time is the tag time plus the composition time in milliseconds times 1000, so
        // 1_000_000 plus 40 × 1000 gives 1_040_000; the key frame has flag 1, and the inter frame
        // has flag 0 and size 6 at its own tag time, since its composition time is 0.
        assertArrayEquals(new long[] {1_040_000L, 1, 13}, output.samples.get(0));
        assertArrayEquals(new long[] {1_040_000L, 0, 6}, output.samples.get(1));
    }

    @Test
    public void aCodecOtherThanAvcIsRejected() {
        // Header byte 0x12 is frame type 1 with codec id 2, so the header call throws before any
        // format is produced.
        y_2 data = new y_2(new byte[] {0x12, 0, 0, 0, 0});
        d_2.a_2 failure = assertThrows(d_2.a_2.class, () -> reader.a(data));
        assertEquals("Video format not supported: 2", failure.getMessage());
        assertTrue(output.formats.isEmpty());
    }
}
