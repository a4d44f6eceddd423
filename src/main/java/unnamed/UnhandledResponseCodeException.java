/*
 * IOException raised for an unhandled response code; the message contains the code and the
 * contentLength value, which it labels as the offset.
 */
package unnamed;

import java.io.IOException;

public final class UnhandledResponseCodeException extends IOException {
    public UnhandledResponseCodeException(int responseCode, long contentLength) {
        super("Response code can't handled on internal " + responseCode + " with current offset " + contentLength);
    }
}
