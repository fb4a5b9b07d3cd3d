package app.codec;

import java.io.IOException;

import common.MapUtil;
import serialization.EncodingContext;
import serialization.ValueEncoder;

/**
 * Encoder for SixFieldMessage. It has no instance fields, so INSTANCE can be shared.
 */
public final class ProtoEncoder6 implements ValueEncoder {
    public static final ProtoEncoder6 INSTANCE = new ProtoEncoder6();

    // Tags 1 to 6, each with the default encoding.
    static {
        // This block runs once at class initialization, after INSTANCE is assigned, since static
        // initializers run in source order.
        Class<ProtoField> type = ProtoField.class;
        NumberEncoding encoding = NumberEncoding.DEFAULT;
        // Each call gets a new single-entry map keyed by ProtoField.class. Tags run 1 to 6 with no
        // gaps.
        androidx.lifecycle.e0_2.e(MapUtil.of(type, new ProtoFieldValue(1, encoding)));

        Class<ProtoField> type_1 = ProtoField.class;
        NumberEncoding encoding_1 = NumberEncoding.DEFAULT;
        androidx.lifecycle.e0_2.e(MapUtil.of(type_1, new ProtoFieldValue(2, encoding_1)));

        Class<ProtoField> type_2 = ProtoField.class;
        NumberEncoding encoding_2 = NumberEncoding.DEFAULT;
        androidx.lifecycle.e0_2.e(MapUtil.of(type_2, new ProtoFieldValue(3, encoding_2)));

        Class<ProtoField> type_3 = ProtoField.class;
        NumberEncoding encoding_3 = NumberEncoding.DEFAULT;
        androidx.lifecycle.e0_2.e(MapUtil.of(type_3, new ProtoFieldValue(4, encoding_3)));

        Class<ProtoField> type_4 = ProtoField.class;
        NumberEncoding encoding_4 = NumberEncoding.DEFAULT;
        androidx.lifecycle.e0_2.e(MapUtil.of(type_4, new ProtoFieldValue(5, encoding_4)));

        Class<ProtoField> type_5 = ProtoField.class;
        NumberEncoding encoding_5 = NumberEncoding.DEFAULT;
        androidx.lifecycle.e0_2.e(MapUtil.of(type_5, new ProtoFieldValue(6, encoding_5)));
    }

    @Override
    public final void encode(Object value, Object encoder) throws IOException {
        // A value of another type fails here with ClassCastException. Null passes.
        SixFieldMessage message = (SixFieldMessage) value;
        EncodingContext writer = (EncodingContext) encoder;

        // Always throws a NullPointerException.
        throw null;
    }
}
