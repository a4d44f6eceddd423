/*
 * Tracks the flow-control window of one stream and writes its buffered data as frames. Each write
 * debits both this stream's window and the connection-wide window kept in the FlowController.
 * flushBuffer sends as much as the smaller window and the caller's budget allow, and sendData cuts
 * that into chunks no larger than the writer's max frame size. After each chunk, the transport
 * state's queued-byte count drops, and its listener is told it is ready once the count falls below
 * 32768.
 */
package unnamed;

import java.io.IOException;

public final class StreamWindow {
    public final Buffer2 buffer;
    public final FlowController connection;
    public boolean endStream = false;
    public final TransportState allocation;
    public final int streamId;

    public int unackedBytes;
    public int windowSize;

    public StreamWindow(FlowController connection, int streamId, int windowSize, TransportState allocation) {
        this.connection = connection;
        this.buffer = new Buffer2();
        this.streamId = streamId;
        this.windowSize = windowSize;
        this.allocation = allocation;
    }

    public final int increaseWindow(int delta) {
        // Negative deltas always apply, but positive ones are refused when they would pass
        // Integer.MAX_VALUE. For example, windowSize 2147483000 with delta 1000 fails, since
        // 2147483647 - 1000 = 2147482647 < 2147483000.
        if (delta <= 0 || Integer.MAX_VALUE - delta >= this.windowSize) {
            this.windowSize += delta;
            return this.windowSize;
        }
        ErrorUtils.illegalArgument(this.streamId, "Window size overflow for stream: ");
        return 0;
    }

    public final void sendData(int bytes, Buffer2 source, boolean endOfStream) {
        // As a do-while loop it runs at least once, so a call with bytes 0 still writes one empty
        // frame.
        do {
            int chunk = Math.min(bytes, ((SafeFrameWriter) this.connection.frameWriter).delegate.settings.maxFrameSize);
            ((StreamWindow) this.connection.connectionWindow).increaseWindow(-chunk);
            increaseWindow(-chunk);
            boolean becameReady = false;
            try {
                ((SafeFrameWriter) this.connection.frameWriter).data(source.size == ((long) chunk) && endOfStream, this.streamId, source, chunk);
            } catch (IOException e) {
                ErrorReporter.rethrow(e);
                return;
            }
            TransportState state = this.allocation;
            synchronized (state.readyLock) {
                Checks.checkState(state.allocated, "onStreamAllocated was not called, but it seems the stream is active");
                // Readiness changes when the queued bytes drop below the threshold
                boolean wasBelowThreshold = state.queuedBytes < 32768;
                state.queuedBytes -= chunk;
                boolean isBelowThreshold = state.queuedBytes < 32768;
                // Only a downward crossing of the threshold fires onReady; calls that stay below
                // it do not notify again.
                if (!wasBelowThreshold && isBelowThreshold) {
                    becameReady = true;
                }
            }
            if (becameReady) {
                boolean ready;
                synchronized (state.readyLock) {
                    ready = state.isReady();
                }
                // The listener is called outside the lock, after readiness was read under it.
                if (ready) {
                    state.listener.onReady();
                }
            }
            bytes -= chunk;
        } while (bytes > 0);
    }

    public final void flushBuffer(int bytes, IntHolder intHolder) {
        int windowSize = this.windowSize;
        FlowController connection = this.connection;
        // Example: with budget 100000, stream window 40000, connection window 65535 and 50000
        // buffered, 40000 is sent without end-of-stream. The stream window then reaches 0, the
        // recomputed allowance is 0, and the method returns.
        int allowed = Math.min(bytes, Math.min(windowSize, ((StreamWindow) connection.connectionWindow).windowSize));
        int written = 0;
        while (true) {
            long pending = this.buffer.size;
            if (pending <= 0 || allowed <= 0) {
                return;
            }
            if (allowed >= pending) {
                int all = (int) pending;
                written += all;
                sendData(all, this.buffer, this.endStream);
            } else {
                written += allowed;
                sendData(allowed, this.buffer, false);
            }
            // Counts flush rounds, one per sendData call, not individual frames.
            intHolder.value++;
            allowed = Math.min(bytes - written, Math.min(this.windowSize, ((StreamWindow) connection.connectionWindow).windowSize));
        }
    }
}
