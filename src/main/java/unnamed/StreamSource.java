/*
 * Provides a byte source in two forms, chosen by constructor. Kind 0 wraps another StreamSource
 * with sn4 timing: each read and close calls h before the inner call and i after it, and throws
 * the exception from k when i reports true. Kind 1 reads from an InputStream into the tail segment
 * of a g00 sink, calling the ex4's f before each read. timeout and toString report the wrapped
 * object for each kind.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class StreamSource implements bo4 {
    public final Object delegate;
    public final int kind;
    public final Object inner;

    public StreamSource(sn4 socketCloseTimeout, StreamSource streamSource) {
        this.kind = 0;
        this.delegate = socketCloseTimeout;
        this.inner = streamSource;
    }

    public StreamSource(InputStream inputStream, ex4 timeout) {
        this.kind = 1;
        this.delegate = inputStream;
        this.inner = timeout;
    }

    @Override
    public void close() throws IOException {
        switch (this.kind) {
            case 0:
                // Any throwable from the inner close reaches the outer catch, including the one
                // rethrown from the IOException branch, and that catch calls i again before
                // rethrowing. An IOException is replaced by k(e) only when i returns true.
                sn4 socketCloseTimeout = (sn4) this.delegate;
                StreamSource streamSource = (StreamSource) this.inner;
                socketCloseTimeout.h();
                try {
                    try {
                        streamSource.close();
                    } catch (IOException e) {
                        throw socketCloseTimeout.i() ? socketCloseTimeout.k(e) : e;
                    }
                } catch (Throwable th) {
                    socketCloseTimeout.i();
                    throw th;
                }
                // Even when the inner close returns normally, a true result from i fails the call
                // with k(null).
                if (socketCloseTimeout.i()) {
                    throw socketCloseTimeout.k(null);
                }
                return;
            default:
                ((InputStream) this.delegate).close();
                return;
        }
    }

    @Override
    public ex4 timeout() {
        // Kind 0 gives its sn4 itself as the timeout; kind 1 gives the ex4 it was built with.
        switch (this.kind) {
            case 0:
                return (sn4) this.delegate;
            default:
                return (ex4) this.inner;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "AsyncTimeout.source(" + (StreamSource) this.inner + ")";
            default:
                return "source(" + ((InputStream) this.delegate) + ")";
        }
    }

    @Override
    public long read(g00 sink, long byteCount) throws IOException {
        switch (this.kind) {
            case 0:
                sn4 socketCloseTimeout = (sn4) this.delegate;
                StreamSource streamSource = (StreamSource) this.inner;
                // Same pattern as close: h before the inner read, i after it, and k builds the
                // exception when i is true. The byte count is returned only when i is false.
                socketCloseTimeout.h();
                long read;
                try {
                    try {
                        read = streamSource.read(sink, byteCount);
                    } catch (IOException e) {
                        throw socketCloseTimeout.i() ? socketCloseTimeout.k(e) : e;
                    }
                } catch (Throwable th) {
                    socketCloseTimeout.i();
                    throw th;
                }
                if (socketCloseTimeout.i()) {
                    throw socketCloseTimeout.k(null);
                }
                return read;
            default:
                long result = 0L;
                // A count of 0 returns 0 without touching the stream or the timeout. A negative
                // count goes to Checks.fail.
                if (byteCount != 0L) {
                    if (byteCount >= 0L) {
                        try {
                            ((ex4) this.inner).f();
                            ne4 segment = sink.J(1);
                            // toRead is capped at 8192 minus the segment's write position c.
                            // Example: c = 8000 and byteCount 500 give toRead 192.
                            int toRead = (int) Math.min(byteCount, 8192 - segment.c);
                            int bytesRead = ((InputStream) this.delegate).read(segment.a, segment.c, toRead);
                            // At end of stream a segment with no data (b equal to c) is removed:
                            // sink.a takes segment.a() and the segment goes to qe4.a. The result
                            // is -1 either way.
                            if (bytesRead == -1) {
                                if (segment.b == segment.c) {
                                    sink.a = segment.a();
                                    qe4.a(segment);
                                }
                                result = -1L;
                            } else {
                                // New bytes land after c, so both c and the sink's byte total b_2
                                // grow by the number read.
                                segment.c += bytesRead;
                                sink.b_2 += bytesRead;
                                result = bytesRead;
                            }
                        } catch (AssertionError e) {
                            // An AssertionError that has a cause and whose message kr4.k0 matches
                            // against "getsockname failed" is rethrown wrapped in an IOException.
                            // Any other AssertionError is rethrown as is.
                            if (e.getCause() != null) {
                                String message = e.getMessage();
                                if (message != null ? kr4.k0(message, "getsockname failed", false) : false) {
                                    throw new IOException(e);
                                }
                            }
                            throw e;
                        }
                    } else {
                        Checks.fail(StringFormatter2.concatLong(byteCount, "byteCount < 0: "));
                    }
                }
                return result;
        }
    }
}
