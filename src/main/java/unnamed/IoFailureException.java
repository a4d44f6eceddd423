/*
 * An IOException subtype that carries only a message.
 */
package unnamed;

import java.io.IOException;

public final class IoFailureException extends IOException {
    public IoFailureException(String msg) {
        super(msg);
    }
}
