/*
 * Reads compressed bytes from a buffered upstream source and writes the inflated bytes into a
 * segmented sink buffer. Each read inflates into the sink's writable tail segment. When the
 * Inflater needs input, it is fed the upstream head segment, and afterwards exactly the bytes it
 * consumed are skipped, so the upstream buffer and the Inflater stay in step.
 * bufferBytesHeldByInflater carries that count between calls. close ends the Inflater and closes
 * the upstream, and reads after that fail.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements ByteSource {
    /**
     * Bytes of the upstream head segment given to the Inflater and not yet skipped from the
     * upstream.
     */
    public int bufferBytesHeldByInflater;
    public boolean closed;
    public final RealByteStream source;
    public final Inflater inflater;

    public InflaterSource(RealByteStream byteStream, Inflater inflater) {
        this.source = byteStream;
        this.inflater = inflater;
    }

    @Override
    public final void close() {
        // A second close returns at once, so end and source.close each run only once.
        if (this.closed) {
            return;
        }
        this.inflater.end();
        this.closed = true;
        this.source.close();
    }

    @Override // unnamed.ByteSource
    public final long read(SegmentedBuffer sink, long j) {
        try {
            sink.getClass();
            while (j >= 0L) {
                if (!this.closed) {
                    RealByteStream source = this.source;
                    Inflater inflater = this.inflater;
                    long inflated;
                    if (j != 0L) {
                        try {
                            BufferSegment writableSegment = sink.writableSegment(1);
                            // Output is capped by both the request and the room left in the
                            // 8192-byte segment; for j = 10000 and limit = 100, at most 8092 bytes
                            // are inflated.
                            int min = (int) Math.min(j, 8192 - writableSegment.limit);
                            // Refill the inflater from the head segment of the upstream buffer.
                            if (inflater.needsInput() && !source.exhausted()) {
                                BufferSegment bufferSegment = source.buffer.head;
                                bufferSegment.getClass();
                                int limit = bufferSegment.limit;
                                int pos = bufferSegment.pos;
                                int held = this.bufferBytesHeldByInflater = limit - pos;
                                inflater.setInput(bufferSegment.data, pos, held);
                            }
                            int inflate = inflater.inflate(writableSegment.data, writableSegment.limit, min);
                            int heldBefore = this.bufferBytesHeldByInflater;
                            if (heldBefore != 0) {
                                // Only the bytes the Inflater used are skipped: with 500 held and
                                // 120 remaining, 380 are skipped and 120 stay held for the next
                                // call.
                                int consumed = heldBefore - inflater.getRemaining();
                                this.bufferBytesHeldByInflater -= consumed;
                                source.skip(consumed);
                            }
                            if (inflate > 0) {
                                writableSegment.limit += inflate;
                                long size = sink.size;
                                inflated = inflate;
                                sink.size = size + inflated;
                            } else {
                                // When nothing was produced and the tail segment is empty, it is
                                // unlinked from the sink and returned to the pool, so no empty
                                // segment stays in the chain.
                                if (writableSegment.pos == writableSegment.limit) {
                                    sink.head = writableSegment.pop();
                                    SegmentPool.recycle(writableSegment);
                                }
                                inflated = 0L;
                            }
                        } catch (DataFormatException e) {
                            // Corrupt input surfaces as an IOException wrapping the
                            // DataFormatException.
                            throw new IOException(e);
                        }
                    } else {
                        inflated = 0L;
                    }
                    if (inflated > 0L) {
                        return inflated;
                    }
                    // No output yet but the stream is unfinished, so more input is needed. The
                    // loop refills from upstream, or throws EOFException when upstream has nothing
                    // left.
                    if (!inflater.finished() && !inflater.needsDictionary()) {
                        if (source.exhausted()) {
                            throw new EOFException("source exhausted prematurely");
                        }
                        continue;
                    }
                    // Returned at end of stream, and also when a preset dictionary is required,
                    // since this class does not supply one.
                    return -1L;
                }
                ErrorReporter.failState("closed");
                return 0L;
            }
            // A negative byte count skips the loop and is reported through failArgument with the
            // count in the message.
            ErrorReporter.failArgument(Crypto.concat(j, "byteCount < 0: "));
            return 0L;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override // unnamed.ByteSource
    public final Timeout timeout() {
        // Timeouts come from the upstream of the wrapped source.
        return this.source.upstream.timeout();
    }

    /**
     * Throws the given throwable unchanged, checked exceptions included, through an unchecked
     * generic cast; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
