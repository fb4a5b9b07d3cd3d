/*
 * Shared ObjectEncoder for Message6 values. While the class initializes it builds a single
 * read-only Protobuf property map for field number 1, with default int encoding.
 */
package app.codec;

import java.io.IOException;
import java.util.Collections;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.Protobuf;
import util.MapFactory;

public final class MessageEncoder6 implements ObjectEncoder {
    public static final MessageEncoder6 INSTANCE = new MessageEncoder6();

    static {
        Collections.unmodifiableMap(MapFactory.create(Protobuf.class, new FieldTagValue(1, Protobuf.IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // A value of another type fails here with ClassCastException, before the throw.
        Message6 message = (Message6) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Always fails with a NullPointerException.
        throw null;
    }
}
