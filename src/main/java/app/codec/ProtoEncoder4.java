package app.codec;

import java.io.IOException;

import common.MapUtil;
import serialization.EncodingContext;
import serialization.ValueEncoder;

/**
 * Encoder for ElevenFieldMessage. It has no instance fields, so the single INSTANCE can be shared.
 */
public final class ProtoEncoder4 implements ValueEncoder {
    public static final ProtoEncoder4 INSTANCE = new ProtoEncoder4();

    // Tags 1 to 11, each with the default encoding.
    static {
        // This block runs once at class initialization, after INSTANCE is assigned, because static
        // initializers run in source order.
        Class<ProtoField> type = ProtoField.class;
        NumberEncoding encoding = NumberEncoding.DEFAULT;
        // Each call gets a new single-entry map keyed by ProtoField.class, and the result of e is
        // not kept. Tags rise by one from 1 with no gaps.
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

        Class<ProtoField> type_6 = ProtoField.class;
        NumberEncoding encoding_6 = NumberEncoding.DEFAULT;
        androidx.lifecycle.e0_2.e(MapUtil.of(type_6, new ProtoFieldValue(7, encoding_6)));

        Class<ProtoField> type_7 = ProtoField.class;
        NumberEncoding encoding_7 = NumberEncoding.DEFAULT;
        androidx.lifecycle.e0_2.e(MapUtil.of(type_7, new ProtoFieldValue(8, encoding_7)));

        Class<ProtoField> type_8 = ProtoField.class;
        NumberEncoding encoding_8 = NumberEncoding.DEFAULT;
        androidx.lifecycle.e0_2.e(MapUtil.of(type_8, new ProtoFieldValue(9, encoding_8)));

        Class<ProtoField> type_9 = ProtoField.class;
        NumberEncoding encoding_9 = NumberEncoding.DEFAULT;
        androidx.lifecycle.e0_2.e(MapUtil.of(type_9, new ProtoFieldValue(10, encoding_9)));

        Class<ProtoField> type_10 = ProtoField.class;
        NumberEncoding encoding_10 = NumberEncoding.DEFAULT;
        androidx.lifecycle.e0_2.e(MapUtil.of(type_10, new ProtoFieldValue(11, encoding_10)));
    }

    @Override
    public final void encode(Object value, Object encoder) throws IOException {
        // A value of any other type fails here with ClassCastException. Null passes both casts.
        ElevenFieldMessage message = (ElevenFieldMessage) value;
        EncodingContext writer = (EncodingContext) encoder;

        // Always throws a NullPointerException.
        throw null;
    }
}
