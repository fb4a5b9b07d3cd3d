/*
 * Shared ObjectEncoder for Message4 values. While the class initializes it builds four read-only
 * Protobuf property maps, one for each field number from 1 to 4, all with default int encoding.
 */
package app.codec;

import java.io.IOException;
import java.util.Collections;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.Protobuf;
import util.MapFactory;

public final class MessageEncoder4 implements ObjectEncoder {
    public static final MessageEncoder4 INSTANCE = new MessageEncoder4();

    static {
        Collections.unmodifiableMap(MapFactory.create(Protobuf.class, new FieldTagValue(1, Protobuf.IntEncoding.DEFAULT)));
        Collections.unmodifiableMap(MapFactory.create(Protobuf.class, new FieldTagValue(2, Protobuf.IntEncoding.DEFAULT)));
        Collections.unmodifiableMap(MapFactory.create(Protobuf.class, new FieldTagValue(3, Protobuf.IntEncoding.DEFAULT)));
        Collections.unmodifiableMap(MapFactory.create(Protobuf.class, new FieldTagValue(4, Protobuf.IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // Both casts run first, so a value that is not a Message4, or a context that is not an
        // ObjectEncoderContext, fails with ClassCastException.
        Message4 message = (Message4) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Always fails with a NullPointerException.
        throw null;
    }
}
