/*
 * Encodes a prequest message as a single field named prequest, whose value comes from
 * PrequestMessageImpl. INSTANCE is the shared encoder, and any other PrequestMessage
 * implementation fails the cast.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class PrequestEncoder implements ObjectEncoder {
    public static final PrequestEncoder INSTANCE = new PrequestEncoder();
    public static final FieldDescriptor PREQUEST_DESCRIPTOR = FieldDescriptor.of("prequest");

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object obj2) throws IOException {
        ((ObjectEncoderContext) obj2).add(PREQUEST_DESCRIPTOR, ((PrequestMessageImpl) (PrequestMessage) obj).prequest);
    }
}
