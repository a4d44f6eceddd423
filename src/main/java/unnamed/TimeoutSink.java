/*
 * A Sink2 with two modes chosen by kind. Kind 0 wraps another TimeoutSink and runs each write,
 * flush and close between enter and exit of a SocketCloseTimeout, turning a timed-out call into
 * that timeout's exception. Any other kind writes Buffer2 data straight to an OutputStream,
 * checking a Timeout2 before each segment. delegate and target change meaning with kind, so the
 * constructor's arguments must match the kind.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class TimeoutSink implements Sink2 {
    public final int kind;
    public final Object delegate;
    public final Object target;

    public TimeoutSink(int i, Object obj, Object obj2) {
        this.kind = i;
        this.delegate = obj;
        this.target = obj2;
    }

    @Override
    public final void close() throws IOException {
        switch (this.kind) {
            case 0:
                SocketCloseTimeout socketCloseTimeout = (SocketCloseTimeout) this.delegate;
                TimeoutSink sink = (TimeoutSink) this.target;
                socketCloseTimeout.enter();
                try {
                    try {
                        sink.close();
                    } catch (IOException e) {
                        // If the wrapped call fails and exit reports a timeout, the IOException is
                        // passed to newTimeoutException and that result is thrown instead;
                        // otherwise the original exception is rethrown.
                        throw socketCloseTimeout.exit() ? socketCloseTimeout.newTimeoutException(e) : e;
                    }
                } catch (Throwable th) {
                    // Any other throwable still runs exit, so the timeout is left before the
                    // throwable propagates.
                    socketCloseTimeout.exit();
                    throw th;
                }
                // When exit reports a timeout after a call that succeeded, a timeout exception
                // with a null cause is thrown.
                if (socketCloseTimeout.exit()) {
                    throw socketCloseTimeout.newTimeoutException((IOException) null);
                }
                return;
            default:
                ((OutputStream) this.delegate).close();
                return;
        }
    }

    @Override
    public final void flush() throws IOException {
        switch (this.kind) {
            case 0:
                SocketCloseTimeout socketCloseTimeout = (SocketCloseTimeout) this.delegate;
                TimeoutSink sink = (TimeoutSink) this.target;
                socketCloseTimeout.enter();
                try {
                    try {
                        sink.flush();
                    } catch (IOException e) {
                        throw socketCloseTimeout.exit() ? socketCloseTimeout.newTimeoutException(e) : e;
                    }
                } catch (Throwable th) {
                    socketCloseTimeout.exit();
                    throw th;
                }
                if (socketCloseTimeout.exit()) {
                    throw socketCloseTimeout.newTimeoutException((IOException) null);
                }
                return;
            default:
                ((OutputStream) this.delegate).flush();
                return;
        }
    }

    @Override
    public final Timeout2 timeout() {
        switch (this.kind) {
            case 0:
                // Kind 0 reports the SocketCloseTimeout itself; the other kind reports the
                // Timeout2 passed as target.
                return (SocketCloseTimeout) this.delegate;
            default:
                return (Timeout2) this.target;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "AsyncTimeout.sink(" + ((TimeoutSink) this.target) + ")";
            default:
                return "sink(" + ((OutputStream) this.delegate) + ")";
        }
    }

    @Override
    public final void write2(Buffer2 buffer2, long j) throws IOException {
        switch (this.kind) {
            case 0:
                // The byte count j is checked against buffer2.size before anything is written.
                ByteRangeChecks.checkOffsetAndCount(buffer2.size, 0L, j);
                while (j > 0) {
                    // Each pass restarts from buffer2.head, so it relies on the wrapped write2
                    // removing the bytes it wrote from buffer2.
                    BufferSegment bufferSegment = buffer2.head;
                    long j2 = 0;
                    while (true) {
                        // Sum whole segments until 64 KiB or the remaining count is reached
                        if (j2 < 65536) {
                            j2 += bufferSegment.limit - bufferSegment.pos;
                            // Once the sum reaches j, the chunk is capped at j. A sum that passes
                            // 65536 first is kept whole, so a chunk can exceed 65536 by less than
                            // one segment. With 8192-byte segments and j of 200000, the chunks are
                            // 65536, 65536, 65536 and 3392.
                            if (j2 < j) {
                                bufferSegment = bufferSegment.next;
                                continue;
                            }
                            j2 = j;
                        }
                        SocketCloseTimeout socketCloseTimeout = (SocketCloseTimeout) this.delegate;
                        TimeoutSink sink = (TimeoutSink) this.target;
                        socketCloseTimeout.enter();
                        try {
                            try {
                                sink.write2(buffer2, j2);
                            } catch (IOException e) {
                                throw socketCloseTimeout.exit() ? socketCloseTimeout.newTimeoutException(e) : e;
                            }
                        } catch (Throwable th) {
                            socketCloseTimeout.exit();
                            throw th;
                        }
                        if (socketCloseTimeout.exit()) {
                            throw socketCloseTimeout.newTimeoutException((IOException) null);
                        }
                        // Only this chunk's bytes are subtracted, and break returns to the outer
                        // loop for the next chunk.
                        j -= j2;
                        break;
                    }
                }
                return;
            default:
                ByteRangeChecks.checkOffsetAndCount(buffer2.size, 0L, j);
                // The Timeout2 deadline is checked before each segment, so a long write can stop
                // partway with part of the buffer already sent.
                while (j > 0) {
                    ((Timeout2) this.target).throwIfReached();
                    BufferSegment bufferSegment3 = buffer2.head;
                    // Writes at most the rest of the head segment. For example, 3000 unread bytes
                    // with j of 1000 writes 1000 and leaves the segment at the head.
                    int min = (int) Math.min(j, bufferSegment3.limit - bufferSegment3.pos);
                    ((OutputStream) this.delegate).write(bufferSegment3.data, bufferSegment3.pos, min);
                    int i = bufferSegment3.pos + min;
                    bufferSegment3.pos = i;
                    j -= min;
                    buffer2.size -= min;
                    // A fully consumed segment is unlinked from the buffer and handed to
                    // SegmentPool2 for reuse.
                    if (i == bufferSegment3.limit) {
                        buffer2.head = bufferSegment3.pop();
                        SegmentPool2.recycle(bufferSegment3);
                    }
                }
                return;
        }
    }
}
