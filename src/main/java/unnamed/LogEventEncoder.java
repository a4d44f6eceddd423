/*
 * Encodes a dropped-log-events record for the Firebase encoders library by writing its log source
 * and its count of dropped events as two fields.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class LogEventEncoder implements ObjectEncoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    /**
     * Tags 1 and 2 give the two fields their numeric ids for protobuf-style output, and encode
     * writes them in that order.
     */
    public static final FieldDescriptor logSourceDescriptor =
            ProtoFields.withTag(1, FieldDescriptor.builder("logSource"));
    public static final FieldDescriptor logEventDroppedDescriptor =
            ProtoFields.withTag(2, FieldDescriptor.builder("logEventDropped"));

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        DroppedLogEvents events = (DroppedLogEvents) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(logSourceDescriptor, events.logSource);
        objectEncoderContext.add(logEventDroppedDescriptor, events.eventsDropped);
    }
}
