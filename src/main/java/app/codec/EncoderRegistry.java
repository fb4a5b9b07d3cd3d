/*
 * Collects Firebase encoder registrations per class in two maps, object encoders in one and value
 * encoders in the other, and each call returns this so registrations can be chained.
 */
package app.codec;

import java.util.HashMap;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.config.EncoderConfig;

public final class EncoderRegistry implements EncoderConfig {

    public final HashMap encoders = new HashMap<>();

    public final HashMap lazyEncoders = new HashMap<>();

    public final FallbackEncoder fallbackEncoder = FallbackEncoder.INSTANCE;

    /**
     * A class ends up in at most one map: this drops any value encoder for cls, and a repeat
     * registration overwrites the earlier encoder.
     */
    @Override
    public final EncoderConfig registerEncoder(Class cls, ObjectEncoder encoder) {
        encoders.put(cls, encoder);
        lazyEncoders.remove(cls);
        return this;
    }

    // A value encoder replaces any object encoder registered for the same class.
    @Override
    public final EncoderConfig registerEncoder(Class cls, ValueEncoder encoder) {
        lazyEncoders.put(cls, encoder);
        encoders.remove(cls);
        return this;
    }
}
