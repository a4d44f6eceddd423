/*
 * Records how a request ended: onError sorts an IOException into one of several volatile flags,
 * and isFinished reports whether any end flag is set. The flags are volatile so that other threads
 * see them once they are written. After disposed is set, onError ignores every error.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketException;
import java.util.Objects;

public class RequestState2 {
    public final SessionType source;

    public volatile boolean failed;
    public volatile boolean cancelled;
    public volatile boolean rejected;
    public volatile boolean disposed;
    public volatile boolean interrupted;
    public volatile boolean timedOut;

    public volatile IOException error;

    public String tag;

    public RequestState2(SessionType source) {
        this.source = source;
    }

    /**
     * FILE_BUSY and IgnoredIOException are matched by identity, not by type. Anything not matched
     * earlier falls into the generic failed branch. The interrupted and ignored cases leave error
     * unchanged.
     */
    public final void onError(IOException ex) {
        if (this.disposed) {
            return;
        }

        if (ex instanceof ReadException) {
            this.cancelled = true;
            this.error = ex;
        } else if (ex instanceof UnhandledResponseCodeException) {
            this.rejected = true;
            this.error = ex;
        } else if (ex == FileBusyException.FILE_BUSY) {
            this.interrupted = true;
        }
        else if (ex instanceof RequestTimeoutException) {
            this.timedOut = true;
            this.error = ex;
        }
        else if (ex == IgnoredIOException.INSTANCE) {
            // this error leaves the state untouched
        }
        else {
            this.failed = true;
            this.error = ex;

            if (ex instanceof SocketException) {
                // OK
            }
            else {
                Objects.toString(ex);
            }
        }
    }

    /**
     * A null source is handed to ThrowingCallback.throwIllegalArgument; null is returned only if
     * that call returns.
     */
    public final SessionType getSource() {
        SessionType source = this.source;
        if (source != null) {
            return source;
        }
        ThrowingCallback.throwIllegalArgument();
        return null;
    }

    /**
     * Any single flag makes the request finished; e.g. a timeout alone sets timedOut and this
     * returns true. The ignored-exception case sets no flag, so it never counts as finished.
     */
    public final boolean isFinished() {
        return this.cancelled || this.disposed || this.rejected || this.failed || this.interrupted || this.timedOut;
    }
}
