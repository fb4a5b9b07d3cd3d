package app.codec;

import java.io.IOException;
import java.util.HashMap;

import encoding.EncoderContext;
import encoding.FieldSpec;
import encoding.ValueEncoder;
import util.MapFactory;

/**
 * Writes a DetectorLogEvent as four tagged fields, numbered 1 to 4 in declaration order.
 */
public final class DetectorOptionsEncoder implements ValueEncoder {

    public static final DetectorOptionsEncoder instance = new DetectorOptionsEncoder();
    
    public static final FieldSpec errorCodeField;
    public static final FieldSpec isColdCallField;
    public static final FieldSpec imageInfoField;
    public static final FieldSpec detectorOptionsField;

    static {
        {
            // Each FieldSpec pairs a field name with a FieldTag map carrying its field number.
            HashMap map = MapFactory.create(FieldTag.class, new FieldTagValue(1, NumberEncoding.DEFAULT));
            errorCodeField = new FieldSpec("errorCode", androidx.fragment.app.a_2.d(map));
        }
        {
            HashMap map = MapFactory.create(FieldTag.class, new FieldTagValue(2, NumberEncoding.DEFAULT));
            isColdCallField = new FieldSpec("isColdCall", androidx.fragment.app.a_2.d(map));
        }
        {
            HashMap map = MapFactory.create(FieldTag.class, new FieldTagValue(3, NumberEncoding.DEFAULT));
            imageInfoField = new FieldSpec("imageInfo", androidx.fragment.app.a_2.d(map));
        }
        {
            HashMap map = MapFactory.create(FieldTag.class, new FieldTagValue(4, NumberEncoding.DEFAULT));
            detectorOptionsField = new FieldSpec("detectorOptions", androidx.fragment.app.a_2.d(map));
        }
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // A value of another type fails here with ClassCastException.
        DetectorLogEvent event = (DetectorLogEvent) obj;
        EncoderContext encoderContext = (EncoderContext) context;
        // Fields go in tag order: errorCode 1, isColdCall 2, imageInfo 3, detectorOptions 4.
        encoderContext.add(errorCodeField, event.errorCode);
        encoderContext.add(isColdCallField, event.isColdCall);
        // imageInfo is always added as null; no value is read from the event for it.
        encoderContext.add(imageInfoField, null);
        encoderContext.add(detectorOptionsField, event.detectorOptions);
    }
}
