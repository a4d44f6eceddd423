/*
 * Firebase encoder that writes a ClientInfo as two fields, clientType and androidClientInfo, named
 * by descriptors built once when the class loads; INSTANCE is the shared encoder for callers to
 * register.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ClientInfoEncoder implements ObjectEncoder {
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
    public static final FieldDescriptor clientTypeDescriptor = FieldDescriptor.of("clientType");
    public static final FieldDescriptor androidClientInfoDescriptor =
            FieldDescriptor.of("androidClientInfo");

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        ClientInfo clientInfo = (ClientInfo) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // The client type is always reported as a Firebase Android client
        encoderContext.add(clientTypeDescriptor, ClientType.ANDROID_FIREBASE);
        // The ClientInfo must be an AndroidClientInfoHolder, or this cast throws
        // ClassCastException; the nested androidClientInfo is added as a value the context encodes
        // under its own descriptor.
        encoderContext.add(androidClientInfoDescriptor, ((AndroidClientInfoHolder) clientInfo).androidClientInfo);
    }
}
