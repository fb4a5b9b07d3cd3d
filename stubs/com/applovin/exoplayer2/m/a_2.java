// Stand-in for AppLovin's repackaged ExoPlayer AvcConfig (m.a): parses an AVCDecoderConfigurationRecord and its SPS.
package com.applovin.exoplayer2.m;

import com.applovin.exoplayer2.ai;
import com.applovin.exoplayer2.l.y_2;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    // a = initialization data (SPS and PPS with start codes), b = NAL length size, c x d = picture size,
    // e = pixel aspect ratio, f = codecs string.
    public final List<byte[]> a;
    public final int b;
    public final int c;
    public final int d;
    public final float e;
    public final String f;

    private a_2(List<byte[]> initializationData, int nalUnitLengthFieldLength, int width, int height, float pixelWidthHeightRatio, String codecs) {
        this.a = initializationData;
        this.b = nalUnitLengthFieldLength;
        this.c = width;
        this.d = height;
        this.e = pixelWidthHeightRatio;
        this.f = codecs;
    }

    public static a_2 a(y_2 data) throws ai {
        try {
            // configurationVersion, AVCProfileIndication, profile_compatibility, AVCLevelIndication
            data.skipBytes(4);
            int nalUnitLengthFieldLength = (data.h() & 0x3) + 1;
            // When this length is 3, ExoPlayer's AvcConfig throws an IllegalStateException that
            // its catch does not wrap, while this stub throws ai.
            if (nalUnitLengthFieldLength == 3) {
                throw new ai("Unsupported NAL length size: 3");
            }
            List<byte[]> initializationData = new ArrayList<>();
            int spsCount = data.h() & 0x1F;
            for (int i = 0; i < spsCount; i++) {
                initializationData.add(readNalUnit(data));
            }
            int ppsCount = data.h();
            for (int i = 0; i < ppsCount; i++) {
                initializationData.add(readNalUnit(data));
            }
            int width = -1;
            int height = -1;
            float ratio = 1f;
            String codecs = null;
            if (spsCount > 0) {
                byte[] sps = initializationData.get(0);
                // Skip the start code and the one-byte NAL header.
                Sps parsed = Sps.parse(sps, 5, sps.length);
                width = parsed.width;
                height = parsed.height;
                ratio = parsed.pixelWidthHeightRatio;
                codecs = String.format("avc1.%02X%02X%02X", parsed.profileIdc, parsed.constraintFlags, parsed.levelIdc);
            }
            return new a_2(initializationData, nalUnitLengthFieldLength, width, height, ratio, codecs);
        } catch (ArrayIndexOutOfBoundsException | IllegalArgumentException exception) {
            throw new ai("Error parsing AVC config", exception);
        }
    }

    /** A length-prefixed NAL unit, returned with a start code in front of it. */
    private static byte[] readNalUnit(y_2 data) {
        int length = data.readUnsignedShort();
        byte[] unit = new byte[4 + length];
        unit[3] = 1;
        data.a(unit, 4, length);
        return unit;
    }

    /** The fields of a sequence parameter set (ITU-T H.264 7.3.2.1.1) that give the picture size. */
    private static final class Sps {
        int profileIdc;
        int constraintFlags;
        int levelIdc;
        int width;
        int height;
        float pixelWidthHeightRatio = 1f;

        private static final float[] ASPECT_RATIOS = {
            1f, 1f, 12f / 11f, 10f / 11f, 16f / 11f, 40f / 33f, 24f / 11f, 20f / 11f, 32f / 11f,
            80f / 33f, 18f / 11f, 15f / 11f, 64f / 33f, 160f / 99f, 4f / 3f, 3f / 2f, 2f
        };

        static Sps parse(byte[] nal, int start, int end) {
            Bits bits = new Bits(unescape(nal, start, end));
            Sps sps = new Sps();
            sps.profileIdc = bits.read(8);
            sps.constraintFlags = bits.read(8);
            sps.levelIdc = bits.read(8);
            bits.ue(); // seq_parameter_set_id
            int chromaFormatIdc = 1;
            boolean separateColourPlane = false;
            int p = sps.profileIdc;
            if (p == 100 || p == 110 || p == 122 || p == 244 || p == 44 || p == 83 || p == 86 || p == 118
                    || p == 128 || p == 138 || p == 139 || p == 134 || p == 135) {
                chromaFormatIdc = bits.ue();
                if (chromaFormatIdc == 3) {
                    separateColourPlane = bits.read(1) == 1;
                }
                bits.ue(); // bit_depth_luma_minus8
                bits.ue(); // bit_depth_chroma_minus8
                bits.read(1); // qpprime_y_zero_transform_bypass_flag
                if (bits.read(1) == 1) { // seq_scaling_matrix_present_flag
                    int lists = chromaFormatIdc != 3 ? 8 : 12;
                    for (int i = 0; i < lists; i++) {
                        if (bits.read(1) == 1) {
                            skipScalingList(bits, i < 6 ? 16 : 64);
                        }
                    }
                }
            }
            bits.ue(); // log2_max_frame_num_minus4
            int picOrderCntType = bits.ue();
            if (picOrderCntType == 0) {
                bits.ue(); // log2_max_pic_order_cnt_lsb_minus4
            } else if (picOrderCntType == 1) {
                bits.read(1); // delta_pic_order_always_zero_flag
                bits.se(); // offset_for_non_ref_pic
                bits.se(); // offset_for_top_to_bottom_field
                int cycle = bits.ue();
                for (int i = 0; i < cycle; i++) {
                    bits.se();
                }
            }
            bits.ue(); // max_num_ref_frames
            bits.read(1); // gaps_in_frame_num_value_allowed_flag
            int widthInMbs = bits.ue() + 1;
            int heightInMapUnits = bits.ue() + 1;
            boolean frameMbsOnly = bits.read(1) == 1;
            if (!frameMbsOnly) {
                bits.read(1); // mb_adaptive_frame_field_flag
            }
            bits.read(1); // direct_8x8_inference_flag
            int frameHeightFactor = frameMbsOnly ? 1 : 2;
            sps.width = widthInMbs * 16;
            sps.height = frameHeightFactor * heightInMapUnits * 16;
            if (bits.read(1) == 1) { // frame_cropping_flag
                int left = bits.ue();
                int right = bits.ue();
                int top = bits.ue();
                int bottom = bits.ue();
                int chromaArrayType = separateColourPlane ? 0 : chromaFormatIdc;
                int cropUnitX = 1;
                int cropUnitY = frameHeightFactor;
                if (chromaArrayType != 0) {
                    cropUnitX = chromaArrayType == 3 ? 1 : 2;
                    cropUnitY = (chromaArrayType == 1 ? 2 : 1) * frameHeightFactor;
                }
                sps.width -= (left + right) * cropUnitX;
                sps.height -= (top + bottom) * cropUnitY;
            }
            if (bits.read(1) == 1 && bits.read(1) == 1) { // vui_parameters_present_flag, aspect_ratio_info_present_flag
                int aspectRatioIdc = bits.read(8);
                if (aspectRatioIdc == 255) {
                    int sarWidth = bits.read(16);
                    int sarHeight = bits.read(16);
                    if (sarWidth != 0 && sarHeight != 0) {
                        sps.pixelWidthHeightRatio = (float) sarWidth / sarHeight;
                    }
                } else if (aspectRatioIdc < ASPECT_RATIOS.length) {
                    sps.pixelWidthHeightRatio = ASPECT_RATIOS[aspectRatioIdc];
                }
            }
            return sps;
        }

        private static void skipScalingList(Bits bits, int size) {
            int lastScale = 8;
            int nextScale = 8;
            for (int j = 0; j < size; j++) {
                if (nextScale != 0) {
                    nextScale = (lastScale + bits.se() + 256) % 256;
                }
                lastScale = nextScale == 0 ? lastScale : nextScale;
            }
        }

        /** Drops the emulation prevention byte of every 00 00 03 sequence. */
        private static byte[] unescape(byte[] nal, int start, int end) {
            byte[] out = new byte[end - start];
            int length = 0;
            int zeros = 0;
            for (int i = start; i < end; i++) {
                int value = nal[i] & 0xFF;
                if (zeros >= 2 && value == 3) {
                    zeros = 0;
                    continue;
                }
                zeros = value == 0 ? zeros + 1 : 0;
                out[length++] = (byte) value;
            }
            byte[] result = new byte[length];
            System.arraycopy(out, 0, result, 0, length);
            return result;
        }
    }

    /** Reads bits most significant first, with Exp-Golomb codes. */
    private static final class Bits {
        private final byte[] data;
        private int bitOffset;

        Bits(byte[] data) {
            this.data = data;
        }

        int read(int count) {
            int value = 0;
            for (int i = 0; i < count; i++) {
                int bit = (data[bitOffset >> 3] >> (7 - (bitOffset & 7))) & 1;
                value = (value << 1) | bit;
                bitOffset++;
            }
            return value;
        }

        int ue() {
            int leadingZeros = 0;
            while (read(1) == 0) {
                leadingZeros++;
            }
            return (1 << leadingZeros) - 1 + (leadingZeros > 0 ? read(leadingZeros) : 0);
        }

        int se() {
            int codeNum = ue();
            return (codeNum % 2 == 0 ? -1 : 1) * ((codeNum + 1) / 2);
        }
    }
}
