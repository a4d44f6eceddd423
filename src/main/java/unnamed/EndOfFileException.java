/*
 * IOException whose constructor always sets a fixed end-of-file message.
 */
package unnamed;

import java.io.IOException;

public final class EndOfFileException extends IOException {

    /**
     * Creates an EndOfFileException.
     */
    public EndOfFileException() {
        super("Unexpectedly reached end of a file");
    }

}
