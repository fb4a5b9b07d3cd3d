/*
 * Gives one shared ObjectEncoder for FiveFieldRecord values. Its static block builds five
 * unmodifiable maps at class load, one per tag from 1 to 5. Each map links the Protobuf annotation
 * type to a FieldTagValue with default integer encoding. encode performs the two casts and then
 * throws, so a call to it never completes normally.
 */
package app.codec;

import java.io.IOException;
import java.util.Collections;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;
import util.MapFactory;

public final class ProtoEncoder9 implements ObjectEncoder {
    public static final ProtoEncoder9 INSTANCE = new ProtoEncoder9();

    // Tags 1 to 5, each with the default encoding.
    static {
        Class<Protobuf> type = Protobuf.class;
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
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

        // The fifth and last block sets tag 5, which closes the sequence that starts at tag 1.
        Class<Protobuf> type_4 = Protobuf.class;
        Protobuf.IntEncoding encoding_4 = Protobuf.IntEncoding.DEFAULT;
        Collections.unmodifiableMap(MapFactory.create(type_4, new FieldTagValue(5, encoding_4)));
    }

    @Override
    public final void encode(Object value, Object encoder) throws IOException {
        // Casting an unrelated value throws ClassCastException, so callers see that error instead
        // of the NullPointerException below.
        FiveFieldRecord message = (FiveFieldRecord) value;
        ObjectEncoderContext writer = (ObjectEncoderContext) encoder;

        // Always throws a NullPointerException.
        throw null;
    }
}
