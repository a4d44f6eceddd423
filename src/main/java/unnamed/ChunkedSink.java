/*
 * Writes a body in HTTP/1.1 chunked transfer encoding onto the codec's buffered output. Each y
 * call emits one chunk: the length in hex, CRLF, the bytes, then CRLF. close emits the terminating
 * zero-length chunk once, detaches the timeout and sets the codec state to 3.
 */
package unnamed;

public final class ChunkedSink implements mm4 {
    public boolean closed;
    public final HttpCodec sink;
    public final DelegatingTimeout timeout;

    public ChunkedSink(HttpCodec codec) {
        this.sink = codec;
        this.timeout = new DelegatingTimeout(((BufferedOutput) codec.output).timeout());
    }

    @Override
    public final synchronized void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        HttpCodec codec = this.sink;
        // Terminating zero-length chunk
        ((BufferedOutput) codec.output).writeString("0\r\n\r\n");
        DelegatingTimeout delegatingTimeout = this.timeout;
        ex4 previous = delegatingTimeout.delegate;
        // The previous delegate is replaced with ex4.d before a and b are called on the detached
        // one.
        delegatingTimeout.delegate = ex4.d;
        previous.a();
        previous.b();
        // The state is set only after the terminator is written; a second close returns early and
        // changes nothing.
        codec.state = 3;
    }

    @Override
    public final synchronized void flush() {
        if (this.closed) {
            return;
        }
        ((BufferedOutput) this.sink.output).flush();
    }

    @Override
    public final ex4 timeout() {
        return this.timeout;
    }

    @Override
    public final void y(Buffer2 buffer, long j) {
        BufferedOutput output = (BufferedOutput) this.sink.output;
        if (this.closed) {
            ErrorReporter.illegalState("closed");
            return;
        }
        // A zero-length write is skipped because a chunk of size 0 would be read as the end of the
        // body.
        if (j == 0) {
            return;
        }
        // Chunk header: size in hex, then the data
        output.writeHexLong(j);
        output.writeString("\r\n");
        output.y(buffer, j);
        output.writeString("\r\n");
    }
}
