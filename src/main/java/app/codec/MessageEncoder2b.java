package app.codec;

import java.io.IOException;

import encoding.EncoderContext;
import encoding.ValueEncoder;
import util.MapFactory;

/**
 * Encoder for Message2b values, shared through the single INSTANCE.
 */
public final class MessageEncoder2b implements ValueEncoder {
    public static final MessageEncoder2b INSTANCE = new MessageEncoder2b();

    static {
        // Builds FieldTag maps for field numbers 1 to 7, each with NumberEncoding.DEFAULT. Runs
        // once at class initialisation, after INSTANCE is assigned, so field tags are fixed before
        // any encode call.
        androidx.lifecycle.e0_2.e(MapFactory.create(FieldTag.class, new FieldTagValue(1, NumberEncoding.DEFAULT)));
        androidx.lifecycle.e0_2.e(MapFactory.create(FieldTag.class, new FieldTagValue(2, NumberEncoding.DEFAULT)));
        androidx.lifecycle.e0_2.e(MapFactory.create(FieldTag.class, new FieldTagValue(3, NumberEncoding.DEFAULT)));
        androidx.lifecycle.e0_2.e(MapFactory.create(FieldTag.class, new FieldTagValue(4, NumberEncoding.DEFAULT)));
        androidx.lifecycle.e0_2.e(MapFactory.create(FieldTag.class, new FieldTagValue(5, NumberEncoding.DEFAULT)));
        androidx.lifecycle.e0_2.e(MapFactory.create(FieldTag.class, new FieldTagValue(6, NumberEncoding.DEFAULT)));
        androidx.lifecycle.e0_2.e(MapFactory.create(FieldTag.class, new FieldTagValue(7, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // A value of another type fails here with ClassCastException.
        Message2b message = (Message2b) obj;
        EncoderContext encoderContext = (EncoderContext) context;
        // Always fails with a NullPointerException.
        throw null;
    }
}
