/*
 * Shared ObjectEncoder for Message2b values. While the class initializes it builds seven Protobuf
 * property maps, one for each field number from 1 to 7, all with default int encoding and each
 * wrapped by Collections.unmodifiableMap.
 */
package app.codec;

import java.io.IOException;
import java.util.Collections;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.Protobuf;
import util.MapFactory;

public final class MessageEncoder2b implements ObjectEncoder {
    /**
     * Singleton instance; the class keeps no per-call state, so one instance can serve every
     * caller.
     */
    public static final MessageEncoder2b INSTANCE = new MessageEncoder2b();

    static {
        Collections.unmodifiableMap(MapFactory.create(Protobuf.class, new FieldTagValue(1, Protobuf.IntEncoding.DEFAULT)));
        Collections.unmodifiableMap(MapFactory.create(Protobuf.class, new FieldTagValue(2, Protobuf.IntEncoding.DEFAULT)));
        Collections.unmodifiableMap(MapFactory.create(Protobuf.class, new FieldTagValue(3, Protobuf.IntEncoding.DEFAULT)));
        Collections.unmodifiableMap(MapFactory.create(Protobuf.class, new FieldTagValue(4, Protobuf.IntEncoding.DEFAULT)));
        Collections.unmodifiableMap(MapFactory.create(Protobuf.class, new FieldTagValue(5, Protobuf.IntEncoding.DEFAULT)));
        Collections.unmodifiableMap(MapFactory.create(Protobuf.class, new FieldTagValue(6, Protobuf.IntEncoding.DEFAULT)));
        Collections.unmodifiableMap(MapFactory.create(Protobuf.class, new FieldTagValue(7, Protobuf.IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // Casting comes first, so a value of any other type fails with ClassCastException, and a
        // context that is not an ObjectEncoderContext fails the same way.
        Message2b message = (Message2b) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Always fails with a NullPointerException.
        throw null;
    }
}
