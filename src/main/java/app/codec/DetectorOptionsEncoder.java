/*
 * Encodes a DetectorLogEvent through the Firebase encoders API as four protobuf fields: errorCode,
 * isColdCall, imageInfo and detectorOptions, tagged 1 to 4 with default int encoding. The
 * descriptors are built once during class initialization and are shared by every call through the
 * singleton instance.
 */
package app.codec;

import java.io.IOException;
import java.util.HashMap;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.Protobuf;
import util.MapFactory;

public final class DetectorOptionsEncoder implements ObjectEncoder {

    public static final DetectorOptionsEncoder instance = new DetectorOptionsEncoder();
    
    public static final FieldDescriptor errorCodeField;
    public static final FieldDescriptor isColdCallField;
    public static final FieldDescriptor imageInfoField;
    public static final FieldDescriptor detectorOptionsField;

    static {
        {
            // Each FieldDescriptor pairs a field name with a Protobuf property carrying its field number.
            HashMap map = MapFactory.create(Protobuf.class, new FieldTagValue(1, Protobuf.IntEncoding.DEFAULT));
            // MapFactory.create yields a HashMap keyed by Protobuf.class, and looking up that key
            // returns the FieldTagValue, which the cast requires to be a Protobuf.
            errorCodeField = FieldDescriptor.builder("errorCode").withProperty((Protobuf) map.get(Protobuf.class)).build();
        }
        {
            HashMap map = MapFactory.create(Protobuf.class, new FieldTagValue(2, Protobuf.IntEncoding.DEFAULT));
            isColdCallField = FieldDescriptor.builder("isColdCall").withProperty((Protobuf) map.get(Protobuf.class)).build();
        }
        {
            HashMap map = MapFactory.create(Protobuf.class, new FieldTagValue(3, Protobuf.IntEncoding.DEFAULT));
            imageInfoField = FieldDescriptor.builder("imageInfo").withProperty((Protobuf) map.get(Protobuf.class)).build();
        }
        {
            HashMap map = MapFactory.create(Protobuf.class, new FieldTagValue(4, Protobuf.IntEncoding.DEFAULT));
            detectorOptionsField = FieldDescriptor.builder("detectorOptions").withProperty((Protobuf) map.get(Protobuf.class)).build();
        }
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // Both casts run before any field is added, so a wrong object or context type fails with
        // ClassCastException with nothing written.
        DetectorLogEvent event = (DetectorLogEvent) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        encoderContext.add(errorCodeField, event.errorCode);
        encoderContext.add(isColdCallField, event.isColdCall);
        // imageInfo always receives null here, not a value taken from the event.
        encoderContext.add(imageInfoField, null);
        encoderContext.add(detectorOptionsField, event.detectorOptions);
    }
}
