/*
 * Encodes a Firebase Sessions ProcessDetails as four named fields through the Firebase encoders
 * API. The single shared INSTANCE holds no state, and the FieldDescriptor constants supply the
 * output keys.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.sessions.ProcessDetails;

import java.io.IOException;

public final class ProcessDetailsEncoder implements ObjectEncoder {
    public static final ProcessDetailsEncoder INSTANCE = new ProcessDetailsEncoder();
    public static final FieldDescriptor processNameDescriptor = FieldDescriptor.of("processName");
    public static final FieldDescriptor pidDescriptor = FieldDescriptor.of("pid");
    public static final FieldDescriptor importanceDescriptor = FieldDescriptor.of("importance");
    public static final FieldDescriptor defaultProcessDescriptor = FieldDescriptor.of("defaultProcess");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments arrive untyped; a value that isn't a ProcessDetails, or a context of
        // another type, throws ClassCastException.
        ProcessDetails processDetails = (ProcessDetails) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Fields are written in a fixed order: process name, pid, importance and the
        // default-process flag. The context decides how each key and value is serialized.
        objectEncoderContext.add(processNameDescriptor, processDetails.getProcessName());
        objectEncoderContext.add(pidDescriptor, processDetails.getPid());
        objectEncoderContext.add(importanceDescriptor, processDetails.getImportance());
        objectEncoderContext.add(defaultProcessDescriptor, processDetails.isDefaultProcess());
    }
}
