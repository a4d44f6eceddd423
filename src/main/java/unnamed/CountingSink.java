/*
 * Wraps a sink to count the bytes written through it and hold them to a declared content length.
 * Each write is checked against the limit before it is forwarded, and close checks that the total
 * matches exactly. Any IOException from the delegate goes through noteFailure, which passes it to
 * the exchange at most once, and the exchange's result is what gets thrown.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class CountingSink extends mq1 {
    /**
     * A value of -1 means the length is unknown, so neither writes nor close enforce a limit.
     */
    public final long contentLength;
    public final ya1 exchange;
    public long bytesWritten;
    public boolean closed;
    public boolean failureReported;

    public CountingSink(ya1 exchange, mm4 sink, long j) {
        super(sink);
        this.exchange = exchange;
        this.contentLength = j;
    }

    /**
     * Only the first call reaches the exchange. Later calls return their argument unchanged. A
     * clean close also passes null here, which uses up that one report.
     */
    public final IOException noteFailure(IOException iOException) {
        if (this.failureReported) {
            return iOException;
        }
        this.failureReported = true;
        return this.exchange.a(false, true, iOException);
    }

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        long j = this.contentLength;
        // With a declared length of 100 and only 60 bytes written, close throws a
        // ProtocolException. Because closed is already set, a second close then returns silently.
        if (j == -1 || this.bytesWritten == j) {
            try {
                super.close();
                noteFailure(null);
                return;
            } catch (Throwable e) {
                throw rethrow(e instanceof IOException ? noteFailure((IOException) e) : e);
            }
        } else {
            throw rethrow(new ProtocolException("unexpected end of stream"));
        }
    }

    @Override
    public final void flush() {
        try {
            super.flush();
        } catch (Throwable e) {
            throw rethrow(e instanceof IOException ? noteFailure((IOException) e) : e);
        }
    }

    @Override
    public final void y(Buffer2 buffer2, long j) {
        buffer2.getClass();
        // After close, a write is reported and dropped instead of being forwarded.
        if (this.closed) {
            ErrorReporter.report("closed");
            return;
        }
        long j2 = this.contentLength;
        // With a length of 100, 90 bytes already written and a 20-byte write, 110 exceeds 100, so
        // nothing is forwarded and a ProtocolException states both figures.
        if (j2 == -1 || this.bytesWritten + j <= j2) {
            try {
                a.y(buffer2, j);
                // The count grows only after the delegate write returns, so a failed write is
                // never counted.
                this.bytesWritten += j;
                return;
            } catch (Throwable e) {
                throw rethrow(e instanceof IOException ? noteFailure((IOException) e) : e);
            }
        } else {
            StringBuilder s = StringUtils3.newBuilder(this.contentLength, "expected ", " bytes but received ");
            s.append(this.bytesWritten + j);
            throw rethrow(new ProtocolException(s.toString()));
        }
    }

    // Throws a checked exception from a method that does not declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
