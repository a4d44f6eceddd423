/*
 * Stores a key-value pair in the autoMetadata map; this object must be an AutoMetadataBuilder, and
 * an unset map goes to ErrorReporter instead.
 */
package unnamed;

import java.util.HashMap;

public abstract class AutoMetadataBase {
    public final void putAutoMetadata(String key, String value) {
        HashMap<String, String> autoMetadata = ((AutoMetadataBuilder) this).autoMetadata;
        if (autoMetadata != null) {
            autoMetadata.put(key, value);
        } else {
            ErrorReporter.throwIllegalState("Property \"autoMetadata\" has not been set");
        }
    }
}
