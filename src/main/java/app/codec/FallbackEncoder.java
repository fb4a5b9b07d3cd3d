package app.codec;

import encoding.EncoderContext;
import encoding.EncodingFailedException;
import encoding.ValueEncoder;

/**
 * Encoder of last resort: it accepts nothing and rejects every value it is given.
 */
public final class FallbackEncoder implements ValueEncoder {
    public static final FallbackEncoder INSTANCE = new FallbackEncoder();

    @Override
    public final void encode(Object obj, Object context) {
        // A context that is not an EncoderContext fails here with ClassCastException.
        EncoderContext encoderContext = (EncoderContext) context;
        // A null obj throws NullPointerException from getClass instead.
        throw new EncodingFailedException("Couldn't find encoder for type ".concat(String.valueOf(obj.getClass().getCanonicalName())));
    }
}
