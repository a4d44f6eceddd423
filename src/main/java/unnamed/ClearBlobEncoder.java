/*
 * Serializes an ExperimentIds value through the Firebase encoders API as two named fields,
 * clearBlob then encryptedBlob. The field descriptors are created once in the static block, and
 * one shared INSTANCE does the encoding.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ClearBlobEncoder implements ObjectEncoder {
    public static final ClearBlobEncoder INSTANCE = new ClearBlobEncoder();
    public static final FieldDescriptor clearBlobField;
    public static final FieldDescriptor encryptedBlobField;

    static {
        clearBlobField = FieldDescriptor.of("clearBlob");
        encryptedBlobField = FieldDescriptor.of("encryptedBlob");
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments arrive as Object, so a value that is not an ExperimentIds, or a context
        // that is not an ObjectEncoderContext, fails with ClassCastException before any field is
        // written.
        ExperimentIdsBase ids = (ExperimentIdsBase) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(clearBlobField, ((ExperimentIds) ids).clearBlob);
        objectEncoderContext.add(encryptedBlobField, ((ExperimentIds) ids).encryptedBlob);
    }
}
