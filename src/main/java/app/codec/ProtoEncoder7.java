/*
 * Holds the shared ObjectEncoder for OneFieldRecord values. Loading the class builds one
 * unmodifiable map from the Protobuf annotation type to tag 1, and encode throws after casting its
 * arguments.
 */
package app.codec;

import java.io.IOException;
import java.util.Collections;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;
import util.MapFactory;

public final class ProtoEncoder7 implements ObjectEncoder {
    public static final ProtoEncoder7 INSTANCE = new ProtoEncoder7();

    // Tag 1 with the default encoding.
    static {
        Class<Protobuf> type = Protobuf.class;
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        Collections.unmodifiableMap(MapFactory.create(type, new FieldTagValue(1, encoding)));
    }

    @Override
    public final void encode(Object value, Object encoder) throws IOException {
        OneFieldRecord message = (OneFieldRecord) value;
        // An encoder argument that isn't an ObjectEncoderContext fails here with
        // ClassCastException.
        ObjectEncoderContext writer = (ObjectEncoderContext) encoder;

        // Always throws a NullPointerException.
        throw null;
    }
}
