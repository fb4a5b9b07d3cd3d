package app.codec;

import java.io.IOException;

import encoding.EncoderContext;
import encoding.ValueEncoder;
import util.MapFactory;

/**
 * Encoder for Message6 values, shared through the single INSTANCE.
 */
public final class MessageEncoder6 implements ValueEncoder {
    public static final MessageEncoder6 INSTANCE = new MessageEncoder6();

    static {
        // Builds a FieldTag map for field number 1 with NumberEncoding.DEFAULT, once at class
        // initialisation.
        androidx.lifecycle.e0_2.e(MapFactory.create(FieldTag.class, new FieldTagValue(1, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // A value of another type fails here with ClassCastException.
        Message6 message = (Message6) obj;
        EncoderContext encoderContext = (EncoderContext) context;
        // Always fails with a NullPointerException.
        throw null;
    }
}
