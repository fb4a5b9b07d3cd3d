package app.codec;

import java.io.IOException;

import encoding.EncoderContext;
import encoding.ValueEncoder;
import util.MapFactory;

/**
 * Encoder for Message4 values, shared through the single INSTANCE.
 */
public final class MessageEncoder4 implements ValueEncoder {
    public static final MessageEncoder4 INSTANCE = new MessageEncoder4();

    static {
        // Builds FieldTag maps for field numbers 1 to 4, each with NumberEncoding.DEFAULT. Runs
        // once at class initialisation, after INSTANCE is assigned.
        androidx.lifecycle.e0_2.e(MapFactory.create(FieldTag.class, new FieldTagValue(1, NumberEncoding.DEFAULT)));
        androidx.lifecycle.e0_2.e(MapFactory.create(FieldTag.class, new FieldTagValue(2, NumberEncoding.DEFAULT)));
        androidx.lifecycle.e0_2.e(MapFactory.create(FieldTag.class, new FieldTagValue(3, NumberEncoding.DEFAULT)));
        androidx.lifecycle.e0_2.e(MapFactory.create(FieldTag.class, new FieldTagValue(4, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // A value of another type fails here with ClassCastException.
        Message4 message = (Message4) obj;
        EncoderContext encoderContext = (EncoderContext) context;
        // Always fails with a NullPointerException.
        throw null;
    }
}
