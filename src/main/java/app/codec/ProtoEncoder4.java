/*
 * Serves as a shared ObjectEncoder for ElevenFieldMessage values. Loading the class runs the
 * static block, which builds eleven unmodifiable maps, each pairing the Protobuf annotation type
 * with a FieldTagValue for one field tag. encode only casts its arguments and then throws, so no
 * field data reaches the ObjectEncoderContext.
 */
package app.codec;

import java.io.IOException;
import java.util.Collections;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;
import util.MapFactory;

public final class ProtoEncoder4 implements ObjectEncoder {
    /**
     * Single shared instance; the class holds no instance state, so one object can serve every
     * caller.
     */
    public static final ProtoEncoder4 INSTANCE = new ProtoEncoder4();

    // Tags 1 to 11, each with the default encoding.
    static {
        Class<Protobuf> type = Protobuf.class;
        // DEFAULT selects the plain integer encoding rather than the library's SIGNED or FIXED
        // options.
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        // The wrapper blocks changes to the map MapFactory returns, so a put or remove on it
        // throws UnsupportedOperationException.
        Collections.unmodifiableMap(MapFactory.create(type, new FieldTagValue(1, encoding)));

        Class<Protobuf> type_1 = Protobuf.class;
        Protobuf.IntEncoding encoding_1 = Protobuf.IntEncoding.DEFAULT;
        Collections.unmodifiableMap(MapFactory.create(type_1, new FieldTagValue(2, encoding_1)));

        Class<Protobuf> type_2 = Protobuf.class;
        Protobuf.IntEncoding encoding_2 = Protobuf.IntEncoding.DEFAULT;
        Collections.unmodifiableMap(MapFactory.create(type_2, new FieldTagValue(3, encoding_2)));

        Class<Protobuf> type_3 = Protobuf.class;
        Protobuf.IntEncoding encoding_3 = Protobuf.IntEncoding.DEFAULT;
        Collections.unmodifiableMap(MapFactory.create(type_3, new FieldTagValue(4, encoding_3)));

        Class<Protobuf> type_4 = Protobuf.class;
        Protobuf.IntEncoding encoding_4 = Protobuf.IntEncoding.DEFAULT;
        Collections.unmodifiableMap(MapFactory.create(type_4, new FieldTagValue(5, encoding_4)));

        Class<Protobuf> type_5 = Protobuf.class;
        Protobuf.IntEncoding encoding_5 = Protobuf.IntEncoding.DEFAULT;
        Collections.unmodifiableMap(MapFactory.create(type_5, new FieldTagValue(6, encoding_5)));

        Class<Protobuf> type_6 = Protobuf.class;
        Protobuf.IntEncoding encoding_6 = Protobuf.IntEncoding.DEFAULT;
        Collections.unmodifiableMap(MapFactory.create(type_6, new FieldTagValue(7, encoding_6)));

        Class<Protobuf> type_7 = Protobuf.class;
        Protobuf.IntEncoding encoding_7 = Protobuf.IntEncoding.DEFAULT;
        Collections.unmodifiableMap(MapFactory.create(type_7, new FieldTagValue(8, encoding_7)));

        Class<Protobuf> type_8 = Protobuf.class;
        Protobuf.IntEncoding encoding_8 = Protobuf.IntEncoding.DEFAULT;
        Collections.unmodifiableMap(MapFactory.create(type_8, new FieldTagValue(9, encoding_8)));

        Class<Protobuf> type_9 = Protobuf.class;
        Protobuf.IntEncoding encoding_9 = Protobuf.IntEncoding.DEFAULT;
        Collections.unmodifiableMap(MapFactory.create(type_9, new FieldTagValue(10, encoding_9)));

        Class<Protobuf> type_10 = Protobuf.class;
        Protobuf.IntEncoding encoding_10 = Protobuf.IntEncoding.DEFAULT;
        Collections.unmodifiableMap(MapFactory.create(type_10, new FieldTagValue(11, encoding_10)));
    }

    /**
     * Both parameters are typed Object, so mismatched arguments show up only at run time.
     */
    @Override
    public final void encode(Object value, Object encoder) throws IOException {
        // A value of another type fails here with ClassCastException before the throw below is
        // reached; a null value passes the cast.
        ElevenFieldMessage message = (ElevenFieldMessage) value;
        ObjectEncoderContext writer = (ObjectEncoderContext) encoder;

        // Always throws a NullPointerException.
        throw null;
    }
}
