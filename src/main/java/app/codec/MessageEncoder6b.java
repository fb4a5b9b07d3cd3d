/*
 * Shared ObjectEncoder for Message6b values. While the class initializes it builds read-only
 * Protobuf property maps for field numbers 1 and 2, both with default int encoding.
 */
package app.codec;

import java.io.IOException;
import java.util.Collections;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.Protobuf;
import util.MapFactory;

public final class MessageEncoder6b implements ObjectEncoder {
    public static final MessageEncoder6b INSTANCE = new MessageEncoder6b();

    static {
        Collections.unmodifiableMap(MapFactory.create(Protobuf.class, new FieldTagValue(1, Protobuf.IntEncoding.DEFAULT)));
        Collections.unmodifiableMap(MapFactory.create(Protobuf.class, new FieldTagValue(2, Protobuf.IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // A value that is not a Message6b fails here with ClassCastException, before the throw.
        Message6b message = (Message6b) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Always fails with a NullPointerException.
        throw null;
    }
}
