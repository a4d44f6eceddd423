/*
 * Serializes a TimeWindow through the Firebase encoders API as startMs followed by endMs, using
 * one shared INSTANCE.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class TimeRangeEncoder implements ObjectEncoder {
    public static final TimeRangeEncoder INSTANCE = new TimeRangeEncoder();
    public static final FieldDescriptor startMsField;
    public static final FieldDescriptor endMsField;

    static {
        // Each descriptor is built from its field name plus a number passed to
        // FieldDescriptors.withTag: 1 for startMs and 2 for endMs.
        startMsField = FieldDescriptors.withTag(1, FieldDescriptor.builder("startMs"));
        endMsField = FieldDescriptors.withTag(2, FieldDescriptor.builder("endMs"));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(startMsField, ((TimeWindow) obj).startMs);
        objectEncoderContext.add(endMsField, ((TimeWindow) obj).endMs);
    }
}
