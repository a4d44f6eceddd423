/*
 * Keeps small per-bucket stacks of reusable BufferSegment objects without locks. obtain pops a
 * segment from the bucket picked by the current thread id, or makes a new one. recycle pushes an
 * unlinked, unshared segment onto that thread's bucket. A thread claims a bucket by swapping in
 * EMPTY_SEGMENT and then writes back the new head, so a thread that finds the marker skips the
 * pool instead of waiting. The head's limit holds 8192 times the stack depth, which caps each
 * bucket at 8 segments.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class BufferSegmentPool {
    // Marker placed in a bucket while a thread is working on it
    public static final BufferSegment EMPTY_SEGMENT = new BufferSegment(new byte[0], 0, 0, false);
    public static final AtomicReference<BufferSegment>[] pools;
    public final static int poolCount;

    static {
        // Rounds 2*cpus-1 down to a power of two, e.g. 4 CPUs gives 7 and then 4, and 1 CPU gives
        // 1, so that id & (poolCount-1) always lands on a valid index.
        poolCount = Integer.highestOneBit((Runtime.getRuntime().availableProcessors() * 2) - 1);
        AtomicReference<BufferSegment>[] references = new AtomicReference[poolCount];
        for (int i = 0; i < poolCount; i++) {
            references[i] = new AtomicReference<>();
        }
        pools = references;
    }

    public static final BufferSegment obtain() {
        long id = Thread.currentThread().getId();
        int index = (int) (id & (long) (poolCount - 1));
        AtomicReference<BufferSegment> reference = pools[index];
        // Claims the bucket. If another thread holds it, the marker comes back and a fresh segment
        // is returned while the bucket is left as it is.
        BufferSegment segment = reference.getAndSet(EMPTY_SEGMENT);
        if (segment == EMPTY_SEGMENT) {
            return new BufferSegment();
        } else if (segment == null) {
            // The bucket was empty, so null goes back in place of the marker to release it.
            reference.set(null);
            return new BufferSegment();
        } else {
            // Pops the head. Its limit is reset to 0 because while pooled it held the bucket's
            // running count, not a data end.
            reference.set(segment.next);
            segment.next = null;
            segment.limit = 0;
            return segment;
        }
    }

    public static final void recycle(BufferSegment bufferSegment) {
        // Only a segment with no links may be pooled; a linked one reaches the report call below.
        if (bufferSegment.next == null && bufferSegment.prev == null) {
            if (!bufferSegment.shared) {
                long id = Thread.currentThread().getId();
                int i = (int) (id & ((long) poolCount - 1));
                AtomicReference<BufferSegment> reference = pools[i];
                BufferSegment segment = reference.getAndSet(EMPTY_SEGMENT);
                if (segment != EMPTY_SEGMENT) {
                    int i2 = 0;
                    if (segment != null) {
                        i2 = segment.limit;
                    }
                    // A head at 65536 already means 8 segments, so the bucket is put back
                    // unchanged and the segment is dropped.
                    if (i2 >= 65536) {
                        reference.set(segment);
                        return;
                    }
                    bufferSegment.next = segment;
                    bufferSegment.pos = 0;
                    // Stores the new depth count on the new head: an empty bucket gives 8192, and
                    // a head of 57344 gives 65536.
                    bufferSegment.limit = i2 + 8192;
                    reference.set(bufferSegment);
                }
            }
            return;
        }
        ErrorReporter.report("Failed requirement.");
    }
}
