/*
 * Holds an 8192-byte block in a doubly linked ring of segments, where pos marks the first unread
 * byte and limit the end of written data. pop and push unlink or splice segments, share hands out
 * a non-owning view over the same array, and writeTo moves unread bytes into an owning sink,
 * compacting it first when its tail lacks room.
 */
package unnamed;

public final class BufferSegment {
    public final byte[] data;
    public int limit;
    /**
     * True only for the no-arg constructor, so views made by share can never be written into.
     */
    public final boolean owner;
    public BufferSegment prev;
    public boolean shared;
    public BufferSegment next;
    public int pos;

    public BufferSegment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    public BufferSegment(byte[] data, int pos, int limit, boolean shared) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = false;
    }

    /**
     * Needs prev and next set; a lone segment points to itself, so it returns null and the ring is
     * then empty.
     */
    public final BufferSegment pop() {
        BufferSegment nextSegment = this.next;
        BufferSegment result = nextSegment == this ? null : nextSegment;
        BufferSegment prevSegment = this.prev;
        prevSegment.next = this.next;
        BufferSegment followingSegment = this.next;
        followingSegment.prev = this.prev;
        this.next = null;
        this.prev = null;
        return result;
    }

    /**
     * Inserts segment right after this one; this.next must already be non-null.
     */
    public final void push(BufferSegment segment) {
        segment.prev = this;
        segment.next = this.next;
        BufferSegment nextSegment = this.next;
        nextSegment.prev = segment;
        this.next = segment;
    }

    public final BufferSegment share() {
        this.shared = true;
        return new BufferSegment(this.data, this.pos, this.limit, true);
    }

    public final void writeTo(BufferSegment sink, int byteCount) {
        byte[] sinkData = sink.data;
        if (sink.owner) {
            int sinkLimit = sink.limit;
            if (sinkLimit + byteCount > 8192) {
                // A shared sink can't be compacted, since another segment reads the same array.
                if (sink.shared) {
                    ThrowingCallback.throwIllegalArgument();
                    return;
                }
                int sinkPos = sink.pos;
                // Example: pos 3000, limit 8000, byteCount 1000 gives 9000, over the capacity, but
                // 6000 after dropping the read bytes, so compaction sets limit to 5000 and the
                // copy ends at 6000.
                if ((sinkLimit + byteCount) - sinkPos > 8192) {
                    ThrowingCallback.throwIllegalArgument();
                    return;
                }
                // Move the unread bytes of the sink to the start of its buffer
                ArraySorter.copyRange(sinkData, 0, sinkPos, sinkData, sinkLimit);
                sink.limit -= sink.pos;
                sink.pos = 0;
            }
            byte[] sourceData = this.data;
            int targetOffset = sink.limit;
            int sourcePos = this.pos;
            ArraySorter.copyRange(sourceData, targetOffset, sourcePos, sinkData, sourcePos + byteCount);
            sink.limit += byteCount;
            this.pos += byteCount;
            return;
        }
        ErrorReporter.throwIllegalState("only owner can write");
    }
}
