/*
 * Removes its own item from a ChannelHolder's slot array when disposed, holding the holder's lock
 * so slot checks and changes cannot interleave, and then has the holder clean up its tail.
 */
package unnamed;

public final class SlotDisposable implements oy0 {
    public final ChannelHolder buffer;
    public final long index;
    public final Object item;
    public final g50 parent;

    public SlotDisposable(ChannelHolder channelHolder, long j, Object obj, g50 continuation) {
        this.buffer = channelHolder;
        this.index = j;
        this.item = obj;
        this.parent = continuation;
    }

    @Override
    public final void dispose() {
        ChannelHolder channelHolder = this.buffer;
        synchronized (channelHolder) {
            // When index is below headIndex() the method returns without touching the array.
            if (this.index < channelHolder.headIndex()) {
                return;
            }
            Object[] objArr = channelHolder.slots;
            long j = this.index;
            // The slot is found by masking index with length - 1, which relies on a power-of-two
            // array length: index 13 in 8 slots maps to 5. A slot holding any other object is left
            // alone.
            if (objArr[((int) j) & (objArr.length - 1)] != this) {
                return;
            }
            f65.p(objArr, j, f65.e);
            channelHolder.cleanupTail();
        }
    }
}
