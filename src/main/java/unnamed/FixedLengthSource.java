/*
 * Reads a body of a known byte length from the r12 exchange and reports -1 once that many bytes
 * have been read. Each read asks the parent source for at most the remaining count, and an early
 * end of input throws ProtocolException. Closing with bytes still unread first tries to discard
 * them.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;

public final class FixedLengthSource extends l12 {
    public final r12 exchange;
    public long bytesRemaining;

    public FixedLengthSource(r12 codec, long j) {
        super(codec);
        this.exchange = codec;
        this.bytesRemaining = j;
        // A zero-length body calls b() at once, and each read then returns -1 without touching the
        // stream.
        if (j == 0) {
            b();
        }
    }

    @Override
    public final void close() {
        if (b) {
            return;
        }
        // With bytes left unread, h75.s(this, 100) tries to skip them; an IOException counts the
        // same as a failed discard.
        if (bytesRemaining != 0) {
            byte[] bytes = h75.a;
            TimeUnit.MILLISECONDS.getClass();
            boolean discarded = false;
            try {
                if (false) {
                    throw (IOException) null;
                }
                discarded = h75.s(this, 100);
            } catch (IOException unused) {
            }
            // If the rest could not be discarded, exchange.d.k() runs before b(), and the
            // inherited flag b is then set either way.
            if (!discarded) {
                ((fz3) this.exchange.d).k();
                b();
            }
        }
        b = true;
    }

    @Override
    public final long read(g00 sink, long byteCount) {
        try {
            sink.getClass();
            if (byteCount >= 0) {
                if (!b) {
                    long remaining = bytesRemaining;
                    if (remaining == 0) {
                        return -1;
                    }
                    // The request is capped at what remains: with 5 bytes left and byteCount 8192,
                    // only 5 are asked for.
                    long read = super.read(sink, Math.min(remaining, byteCount));
                    if (read == -1) {
                        ((fz3) this.exchange.d).k();
                        ProtocolException e = new ProtocolException("unexpected end of stream");
                        b();
                        throw e;
                    }
                    // Reaching exactly zero remaining calls b() at once, without waiting for the
                    // caller to read -1.
                    if ((bytesRemaining -= read) == 0) {
                        b();
                    }
                    return read;
                }
                // A read after close goes to s.r("closed"), and a negative byteCount goes to s.p
                // with the value in the message.
                s.r("closed");
                return 0;
            }
            s.p(lz1.j(byteCount, "byteCount < 0: "));
            return 0;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
