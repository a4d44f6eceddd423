/*
 * An IOException subclass that carries only a message string.
 */
package unnamed;

import java.io.IOException;

public final class ReadException extends IOException {
    public ReadException(String str) {
        super(str);
    }
}
