/*
 * Encodes a TimestampedValue as an object with two fields through the Firebase encoders API, using
 * one shared encoder and descriptors built once when the class loads.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class LogEventDroppedEncoder implements ObjectEncoder {
    public static final FieldDescriptor eventsDroppedCountDescriptor;
    public static final FieldDescriptor reasonDescriptor;
    public static final LogEventDroppedEncoder INSTANCE;

    static {
        // Static and shared by every encode call, so each descriptor is built only once.
        eventsDroppedCountDescriptor = Interpolator2.buildWithTag(1, FieldDescriptor.builder("eventsDroppedCount"));
        reasonDescriptor = Interpolator2.buildWithTag(3, FieldDescriptor.builder("reason"));
        INSTANCE = new LogEventDroppedEncoder();
    }

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        TimestampedValue timestampedValue = (TimestampedValue) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // The value's timestamp goes under eventsDroppedCount and its payload under reason; any
        // other argument type fails with ClassCastException at the casts above.
        objectEncoderContext.add(eventsDroppedCountDescriptor, timestampedValue.timestamp);
        objectEncoderContext.add(reasonDescriptor, timestampedValue.payload);
    }
}
