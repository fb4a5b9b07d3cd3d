package app.codec;

import java.io.IOException;

import encoding.EncoderContext;
import encoding.ValueEncoder;
import util.MapFactory;

/**
 * Encoder for Message3 values, shared through the single INSTANCE.
 */
public final class MessageEncoder3 implements ValueEncoder {
    public static final MessageEncoder3 INSTANCE = new MessageEncoder3();

    static {
        // Builds FieldTag maps for field numbers 1 to 3, each with NumberEncoding.DEFAULT. Runs
        // once at class initialisation, after INSTANCE is assigned.
        androidx.lifecycle.e0_2.e(MapFactory.create(FieldTag.class, new FieldTagValue(1, NumberEncoding.DEFAULT)));
        androidx.lifecycle.e0_2.e(MapFactory.create(FieldTag.class, new FieldTagValue(2, NumberEncoding.DEFAULT)));
        androidx.lifecycle.e0_2.e(MapFactory.create(FieldTag.class, new FieldTagValue(3, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // A value of another type fails here with ClassCastException.
        Message3 message = (Message3) obj;
        EncoderContext encoderContext = (EncoderContext) context;
        // Always fails with a NullPointerException.
        throw null;
    }
}
