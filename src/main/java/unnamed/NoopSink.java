/*
 * A Sink that discards what is written: write2 skips the byte count from the buffer, close and
 * flush do nothing, and the timeout is NONE.
 */
package unnamed;

public final class NoopSink implements Sink {
    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public final void write2(Buffer2 buffer2, long j) {
        buffer2.getClass();
        buffer2.skip(j);
    }
}
