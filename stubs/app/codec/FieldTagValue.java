// Stand-in for firebase-encoders-proto's package-private AtProtobuf.ProtobufImpl: a @Protobuf(tag, intEncoding) value.
package app.codec;

import com.google.firebase.encoders.proto.Protobuf;

import java.lang.annotation.Annotation;

public final class FieldTagValue implements Protobuf {
    private final int tag;
    private final Protobuf.IntEncoding intEncoding;

    public FieldTagValue(int tag, Protobuf.IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Protobuf.class;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public Protobuf.IntEncoding intEncoding() {
        return intEncoding;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Protobuf)) {
            return false;
        }
        Protobuf that = (Protobuf) other;
        return tag == that.tag() && intEncoding.equals(that.intEncoding());
    }

    // The hash an annotation of this type has: the sum of (127 * member name hash) ^ member value hash.
    @Override
    public int hashCode() {
        return ((127 * "tag".hashCode()) ^ tag) + ((127 * "intEncoding".hashCode()) ^ intEncoding.hashCode());
    }

    @Override
    public String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + tag + ", intEncoding=" + intEncoding + ')';
    }
}
