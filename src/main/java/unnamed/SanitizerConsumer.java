/*
 * Consumer that passes each string value to one of two static IntentSanitizer methods: mode 0
 * selects one, and any other mode selects the other.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Consumer;

public final class SanitizerConsumer implements Consumer {
    public final int mode;

    public SanitizerConsumer(int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Object value) {
        switch (mode) {
            case 0 -> IntentSanitizer.a((String) value);
            default -> IntentSanitizer.b((String) value);
        }
    }
}
