package app.codec;

import java.io.IOException;

import common.MapUtil;
import serialization.EncodingContext;
import serialization.ValueEncoder;

/**
 * Encoder for FiveFieldMessage. It has no instance fields, so INSTANCE can be shared.
 */
public final class ProtoEncoder8 implements ValueEncoder {
    public static final ProtoEncoder8 INSTANCE = new ProtoEncoder8();

    // Tags 1 to 5, each with the default encoding.
    static {
        // This block runs once at class initialization, after INSTANCE is assigned. Each call gets
        // its own single-entry map.
        Class<ProtoField> type = ProtoField.class;
        NumberEncoding encoding = NumberEncoding.DEFAULT;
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
    }

    @Override
    public final void encode(Object value, Object encoder) throws IOException {
        // A value of another type fails here with ClassCastException. Null passes.
        FiveFieldMessage message = (FiveFieldMessage) value;
        EncodingContext writer = (EncodingContext) encoder;

        // Always throws a NullPointerException.
        throw null;
    }
}
