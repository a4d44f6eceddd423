/*
 * Firebase encoder that writes a single field, originAssociatedProductId, taken from the object's
 * productId; INSTANCE is a shared stateless encoder.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class OriginProductIdEncoder implements ObjectEncoder {
    public static final OriginProductIdEncoder INSTANCE = new OriginProductIdEncoder();
    public static final FieldDescriptor originAssociatedProductIdDescriptor = FieldDescriptor.of("originAssociatedProductId");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        // The object must be a BuildResult, or the cast throws ClassCastException; a null
        // productId is passed to the context as is.
        Integer productId = ((BuildResult) ((ProductInfo) obj)).productId;
        context.add(originAssociatedProductIdDescriptor, productId);
    }
}
