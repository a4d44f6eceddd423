/*
 * A Firebase ObjectEncoder that writes a BatchedLogRequest as a single field named "logRequest",
 * which holds its list of log requests. One shared INSTANCE serves every call.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.ArrayList;

public final class LogRequestEncoder implements ObjectEncoder {
    public static final FieldDescriptor logRequestDescriptor;
    public static final LogRequestEncoder INSTANCE;

    static {
        // The descriptor is assigned after INSTANCE, but encode reads it only when called, so both
        // are set by then.
        INSTANCE = new LogRequestEncoder();
        logRequestDescriptor = FieldDescriptor.of("logRequest");
    }

    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        final BatchedLogRequest batchedLogRequest = (BatchedLogRequest) o;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o2;
        final ArrayList logRequests = ((sq) batchedLogRequest).a;
        // The whole list goes into the context under the single descriptor. No elements are added
        // one by one here.
        objectEncoderContext.add(LogRequestEncoder.logRequestDescriptor, logRequests);
    }
}
