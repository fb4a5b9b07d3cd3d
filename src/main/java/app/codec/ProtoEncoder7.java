package app.codec;

import java.io.IOException;

import common.MapUtil;
import serialization.EncodingContext;
import serialization.ValueEncoder;

/**
 * Encoder for OneFieldRecord. It is stateless, so INSTANCE can be shared.
 */
public final class ProtoEncoder7 implements ValueEncoder {
    public static final ProtoEncoder7 INSTANCE = new ProtoEncoder7();

    // Tag 1 with the default encoding.
    static {
        Class<ProtoField> type = ProtoField.class;
        NumberEncoding encoding = NumberEncoding.DEFAULT;
        androidx.lifecycle.e0_2.e(MapUtil.of(type, new ProtoFieldValue(1, encoding)));
    }

    @Override
    public final void encode(Object value, Object encoder) throws IOException {
        // A value of another type fails here with ClassCastException. Null passes.
        OneFieldRecord message = (OneFieldRecord) value;
        EncodingContext writer = (EncodingContext) encoder;

        // Always throws a NullPointerException.
        throw null;
    }
}
