/*
 * Timeout that closes its socket when the deadline passes, which makes reads or writes blocked on
 * that socket fail. Problems while closing are logged rather than thrown. newTimeoutException
 * builds the SocketTimeoutException reported in place of the underlying error.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SocketCloseTimeout extends Timeout2 {
    public final Socket socket;

    public SocketCloseTimeout(Socket socket2) {
        this.socket = socket2;
    }

    @Override
    public final void timedOut() {
        Logger logger;
        Level level;
        Socket socket2 = this.socket;
        try {
            socket2.close();
        } catch (Exception e) {
            logger = SocketStreams.LOGGER;
            level = Level.WARNING;
            logger.log(level, "Failed to close timed out socket " + socket2, e);
        } catch (AssertionError e2) {
            // Only the known "getsockname failed" assertion is logged; any other assertion is rethrown
            if (e2.getCause() == null || e2.getMessage() == null || !StringSearch.contains(e2.getMessage(), "getsockname failed", false)) {
                throw e2;
            }
            logger = SocketStreams.LOGGER;
            level = Level.WARNING;
            logger.log(level, "Failed to close timed out socket " + socket2, e2);
        }
    }

    public final IOException newTimeoutException(IOException iOException) {
        // The message is always timeout. A non-null original error is attached as the cause, so
        // its stack trace is kept.
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        if (iOException != null) {
            socketTimeoutException.initCause(iOException);
        }
        return socketTimeoutException;
    }
}
