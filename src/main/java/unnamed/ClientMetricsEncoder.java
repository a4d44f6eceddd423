/*
 * Encoder exposed as INSTANCE for client metrics objects; its static block builds a clientMetrics
 * descriptor without keeping it, and encode checks the argument before casting the context.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ClientMetricsEncoder implements ObjectEncoder {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();

    static {
        FieldDescriptor.of("clientMetrics");
    }

    // Encoding client metrics is not supported here; this always throws
    @Override
    public final void encode(Object obj, Object context) {
        ObjectChecks.check(obj);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
