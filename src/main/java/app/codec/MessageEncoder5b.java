package app.codec;

import java.io.IOException;

import encoding.EncoderContext;
import encoding.ValueEncoder;
import util.MapFactory;

/**
 * Encoder for Message5b values, shared through the single INSTANCE.
 */
public final class MessageEncoder5b implements ValueEncoder {
    public static final MessageEncoder5b INSTANCE = new MessageEncoder5b();

    static {
        // Builds FieldTag maps for field numbers 1 and 2 with NumberEncoding.DEFAULT, once at
        // class initialisation.
        androidx.lifecycle.e0_2.e(MapFactory.create(FieldTag.class, new FieldTagValue(1, NumberEncoding.DEFAULT)));
        androidx.lifecycle.e0_2.e(MapFactory.create(FieldTag.class, new FieldTagValue(2, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // A value of another type fails here with ClassCastException.
        Message5b message = (Message5b) obj;
        EncoderContext encoderContext = (EncoderContext) context;
        // Always fails with a NullPointerException.
        throw null;
    }
}
