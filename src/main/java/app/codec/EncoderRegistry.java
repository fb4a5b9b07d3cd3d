package app.codec;

import java.util.HashMap;

import encodingconfig.EncoderConfigurator;
import encoding.ValueEncoder;

public final class EncoderRegistry implements EncoderConfigurator {

    public final HashMap encoders = new HashMap<>();

    public final HashMap lazyEncoders = new HashMap<>();

    public final FallbackEncoder fallbackEncoder = FallbackEncoder.INSTANCE;

    @Override
    public final EncoderConfigurator register(Class cls, ValueEncoder encoder) {
        encoders.put(cls, encoder);
        lazyEncoders.remove(cls);
        return this;
    }
}
