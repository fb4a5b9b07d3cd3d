package app.codec;

import java.io.IOException;

import encoding.EncoderContext;
import encoding.ValueEncoder;
import util.MapFactory;

/**
 * Encoder for Message8b values, shared through the single INSTANCE.
 */
public final class MessageEncoder8b implements ValueEncoder {
    public static final MessageEncoder8b INSTANCE = new MessageEncoder8b();

    static {
        // Builds FieldTag maps for field numbers 1 to 5, each with NumberEncoding.DEFAULT. Runs
        // once at class initialisation, after INSTANCE is assigned to the singleton.
        androidx.lifecycle.e0_2.e(MapFactory.create(FieldTag.class, new FieldTagValue(1, NumberEncoding.DEFAULT)));
        androidx.lifecycle.e0_2.e(MapFactory.create(FieldTag.class, new FieldTagValue(2, NumberEncoding.DEFAULT)));
        androidx.lifecycle.e0_2.e(MapFactory.create(FieldTag.class, new FieldTagValue(3, NumberEncoding.DEFAULT)));
        androidx.lifecycle.e0_2.e(MapFactory.create(FieldTag.class, new FieldTagValue(4, NumberEncoding.DEFAULT)));
        androidx.lifecycle.e0_2.e(MapFactory.create(FieldTag.class, new FieldTagValue(5, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // A value of another type fails here with ClassCastException.
        Message8b message = (Message8b) obj;
        EncoderContext encoderContext = (EncoderContext) context;
        // Always fails with a NullPointerException.
        throw null;
    }
}
