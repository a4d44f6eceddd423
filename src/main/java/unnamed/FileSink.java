/*
 * Sink that writes buffered bytes into a shared random-access file at a running offset that starts
 * at 0. Writes, flushes and the final close all synchronize on the file handle. Close also updates
 * the handle's open-stream count under its lock, so the underlying file is closed only after its
 * last stream and the handle itself are closed.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class FileSink implements DataSink {
    public boolean closed;
    public final RandomAccessFileHandle file;
    public long position;

    public FileSink(RandomAccessFileHandle fileHandle) {
        fileHandle.getClass();
        this.file = fileHandle;
        this.position = 0;
    }

    @Override
    public final void close() {
        RandomAccessFileHandle fileHandle;
        ReentrantLock reentrantLock;
        try {
            fileHandle = this.file;
            // Close is idempotent: a second call returns before touching the count again.
            if (this.closed) {
                return;
            }
            this.closed = true;
            reentrantLock = fileHandle.lock;
            reentrantLock.lock();
            try {
                fileHandle.openStreamCount = fileHandle.openStreamCount - 1;
                // The file stays open while other streams use it or while the handle is still
                // open. Only the last close after the handle's own close reaches the underlying
                // file.
                if (fileHandle.openStreamCount != 0) {
                    return;
                } else if (!fileHandle.closed) {
                    return;
                }
            } finally {
                reentrantLock.unlock();
            }
            synchronized (fileHandle) {
                fileHandle.randomAccessFile.close();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void flush() {
        try {
            if (!this.closed) {
                RandomAccessFileHandle fileHandle = this.file;
                synchronized (fileHandle) {
                    // Syncs the file descriptor, forcing written bytes out to the storage device;
                    // a closed sink throws instead.
                    fileHandle.randomAccessFile.getFD().sync();
                }
            } else {
                ErrorReporter.throwInvalidState("closed");
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final IoTimeout timeout() {
        return IoTimeout.NONE;
    }

    @Override
    public final void write(Buffer2 buffer2, long j) {
        BufferSegment bufferSegment;
        try {
            buffer2.getClass();
            if (!this.closed) {
                RandomAccessFileHandle fileHandle = this.file;
                long j2 = this.position;
                fileHandle.getClass();
                // Rejects a count larger than the buffer's size before anything is written.
                RangeChecks.checkOffsetAndCount(buffer2.size, 0L, j);
                long j3 = j2 + j;
                // Each pass writes as much of the head segment as is still needed. For example,
                // with position 100, j = 10 and segments holding 4 then 8 bytes, it writes 4 bytes
                // at 100 and then 6 at 104. That leaves 2 bytes in the second segment and the
                // position at 110.
                while (j2 < j3) {
                    bufferSegment = buffer2.head;
                    bufferSegment.getClass();
                    int min = (int) Math.min(j3 - j2, (long) (bufferSegment.limit - bufferSegment.pos));
                    byte[] bArr = bufferSegment.data;
                    int pos = bufferSegment.pos;
                    synchronized (fileHandle) {
                        bArr.getClass();
                        fileHandle.randomAccessFile.seek(j2);
                        fileHandle.randomAccessFile.write(bArr, pos, min);
                    }
                    int i = bufferSegment.pos += min;
                    j2 += min;
                    buffer2.size -= min;
                    // A fully consumed segment is unlinked from the buffer and returned to the
                    // recycler.
                    if (i == bufferSegment.limit) {
                        buffer2.head = bufferSegment.pop();
                        SegmentRecycler.recycle(bufferSegment);
                    }
                }
                this.position += j;
                return;
            }
            ErrorReporter.throwInvalidState("closed");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Throws any throwable unchecked, so IO exceptions pass out without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
