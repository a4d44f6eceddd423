/*
 * Flush step for a buffered writer: buffered bytes are snapshotted under the queue's lock, and the
 * sink write and flush happen afterwards with the lock released.
 */
package unnamed;

public final class BufferedFlushTask extends TaskRunnable2 {
    public final StreamWriter queue;

    public BufferedFlushTask(StreamWriter queue) {
        super(queue, 0);
        this.queue = queue;
        TraceHelper.beginLink();
    }

    /**
     * Trace calls wrap the work, and any failure is rethrown with the trace failure attached as
     * suppressed.
     */
    @Override
    public final void doWrite() {
        Buffer2 tempBuffer = new Buffer2();
        TraceHelper.beginTask();
        TraceImpl impl;
        try {
            impl = TraceHelper.impl;
            impl.getClass();
            // Copying the buffer and clearing flushScheduled in one locked block lets a writer
            // that adds bytes after this point schedule a fresh flush.
            synchronized (this.queue.lock) {
                StreamWriter q = this.queue;
                Buffer2 buffer = q.buffer;
                tempBuffer.write(buffer, buffer.size);
                q = this.queue;
                q.flushScheduled = false;
            }
            // Sink I/O runs outside the lock so that slow writes do not block producers filling
            // the buffer.
            this.queue.sink.write(tempBuffer, tempBuffer.size);
            this.queue.sink.flush();
        } catch (Throwable error) {
            try {
                TraceHelper.impl.getClass();
            } catch (Throwable e) {
                error.addSuppressed(e);
            }
            throw error;
        }
        impl.getClass();
    }
}
