/*
 * Streams bytes from a file shared through a FileAccessHandle, starting at a given offset and
 * moving its own position forward after each read. Several sources can share one handle. Each seek
 * and read runs inside synchronized(handle), so one source's seek cannot move the file pointer
 * under another. Closing a source lowers the handle's open count under the handle's lock, and the
 * RandomAccessFile is closed only when that count reaches zero and the handle is already marked
 * closed.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public final class FilePositionSource implements ByteSource {
	public final FileAccessHandle file;
	public boolean closed;
	public long position;

	public FilePositionSource(FileAccessHandle fileHandle, long position) {
		this.file = fileHandle;
		this.position = position;
	}

	@Override
	public final void close() throws IOException {
		FileAccessHandle handle = this.file;
		// A second close returns at once, so each source lowers the open count only once.
		if (this.closed) {
			return;
		}
		this.closed = true;
		ReentrantLock reentrantLock = handle.lock;
		reentrantLock.lock();
		try {
			if (--handle.openCount != 0) {
				return;
			}
			if (!handle.closed) {
				return;
			}
		} finally {
			reentrantLock.unlock();
		}
		// The file is closed under the same monitor that reads use, so it cannot close in the
		// middle of another source's seek and read.
		synchronized (handle) {
			handle.randomAccessFile.close();
		}
	}

	@Override
	public final long read(Buffer2 sink, long byteCount) {
		try {
			if (!this.closed) {
				FileAccessHandle handle = this.file;
				long start = this.position;
				if (byteCount >= 0L) {
					long end = byteCount + start;
					long current = start;
					long readCount;
					while (true) {
						if (current < end) {
							BufferSegment segment = sink.writableSegment(1);
							byte[] data = segment.data;
							int limit = segment.limit;
							// Asks for no more than the segment's free room (8192 minus limit) or
							// the bytes still wanted. With an empty segment and byteCount 10000
							// this is 8192, and 1808 on a later pass.
							int toRead = (int) Math.min(end - current, 8192 - limit);
							int readTotal;
							synchronized (handle) {
								handle.randomAccessFile.seek(current);
								readTotal = 0;
								// Repeats read until toRead is filled or the file ends. -1 means
								// end of file with nothing read in this pass.
								while (readTotal < toRead) {
									int read = handle.randomAccessFile.read(data, limit, toRead - readTotal);
									if (read != -1) {
										readTotal += read;
										continue;
									}
									if (readTotal == 0) {
										readTotal = -1;
									}
									break;
								}
							}
							if (readTotal != -1) {
								segment.limit += readTotal;
								long count = readTotal;
								current += count;
								sink.size += count;
								continue;
							}
							// nothing was read: drop the empty segment again
							if (segment.pos == segment.limit) {
								sink.head = segment.pop();
								SegmentRecycler.recycle(segment);
							}
							// If the file ends after earlier passes read data, the count so far is
							// returned. Only an end of file on the first pass gives -1 and leaves
							// position unchanged.
							if (start == current) {
								readCount = -1L;
								break;
							}
						}
						readCount = current - start;
						break;
					}
					if (readCount != -1L) {
						this.position += readCount;
					}
					return readCount;
				}
				Failures.illegalArgument(StringFormatter2.withPrefix(byteCount, "byteCount < 0: "));
				return 0L;
			}
			Failures.illegalState("closed");
			return 0L;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public final Timeout timeout() {
		return Timeout.NONE;
	}

	// rethrows checked I/O exceptions without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
