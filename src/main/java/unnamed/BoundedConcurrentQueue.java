/*
 * Keeps objects in a ring over the inherited buffer array, with offer writing at the producer
 * index and poll and peek reading at the consumer index. Each index is masked to a slot and scaled
 * to a raw byte offset for Unsafe. Slot contents decide fullness and emptiness for offer and poll:
 * a filled slot means full to offer, an empty slot means empty to poll. Each side writes its slot
 * before its index with ordered writes, so a thread that sees a new index also sees that slot.
 * isEmpty and size compare the two indexes instead of reading slots.
 */
package unnamed;

import sun.misc.Unsafe;

/**
 * 基于数组的有界队列，生产者与消费者索引通过 Unsafe 有序写入
 */
public final class BoundedConcurrentQueue extends ConsumerIndexQueue {

    public BoundedConcurrentQueue(int bufferSize) {

        super(bufferSize);
    }

    /**
     * 用生产者索引值与 {@link #mask} 计算数组槽位，槽位为空时放入新值并将生产者索引值递增 1，
     * 槽位已被占用时返回 false。
     */
    @Override
    public boolean offer(Object element) {

        // Null marks an empty slot, so a null element could never be told apart from a free slot;
        // it is reported and refused.
        if (element == null) {

            ErrorReporter.reportNull("null elements not allowed");

            return false;
        }

        long pi = this.producerIndex;
        // Masks the index to a slot and scales it to a byte offset; with a mask of 7, index 9
        // gives slot 1, at offset (1 << ARRAY_INDEX_SHIFT) + ARRAY_BASE_OFFSET.
        long offset = ((pi & this.mask) << UnsafeArrayAccess.ARRAY_INDEX_SHIFT) + UnsafeArrayAccess.ARRAY_BASE_OFFSET;

        Object[] theBuffer = this.buffer;
        Unsafe theUnsafe = UnsafeHolder.UNSAFE;

        // A non-null value means the consumer has not yet cleared this slot from an earlier lap,
        // so the queue is full.
        Object val = theUnsafe.getObjectVolatile(theBuffer, offset);
        boolean elementIsNull = val == null;

        if (elementIsNull) {

            // The element is stored before the index moves, so a reader that sees the new producer
            // index finds the element in place.
            theUnsafe.putOrderedObject(theBuffer, offset, element);
            theUnsafe.putOrderedLong(this, ProducerIndexQueue.PRODUCER_INDEX, pi + 1L);

            return true;

        } else {

            return false;
        }
    }

    /**
     * 用消费者索引值与 {@link #mask} 计算数组槽位，返回该槽位的值但不移除
     */
    @Override
    public Object peek() {

        // Returns null when the slot at the consumer index is empty, and changes no state.
        long offset = ((this.consumerIndex & this.mask) << UnsafeArrayAccess.ARRAY_INDEX_SHIFT) + UnsafeArrayAccess.ARRAY_BASE_OFFSET;

        Object[] theBuffer = this.buffer;
        Unsafe theUnsafe = UnsafeHolder.UNSAFE;

        return theUnsafe.getObjectVolatile(theBuffer, offset);
    }

    @Override
    public Object poll() {

        long ci = this.consumerIndex;
        long offset = ((ci & this.mask) << UnsafeArrayAccess.ARRAY_INDEX_SHIFT) + UnsafeArrayAccess.ARRAY_BASE_OFFSET;

        Object[] theBuffer = this.buffer;
        Unsafe theUnsafe = UnsafeHolder.UNSAFE;

        // A null slot means the queue is empty, and poll returns null without moving the consumer
        // index.
        Object res = theUnsafe.getObjectVolatile(theBuffer, offset);

        if (res != null) {

            // Clearing the slot before advancing the index frees it for a later offer that wraps
            // onto the same slot.
            theUnsafe.putOrderedObject(theBuffer, offset, null);
            theUnsafe.putOrderedLong(this, ConsumerIndexQueue.CONSUMER_INDEX, ci + 1L);
        }

        return res;
    }

    @Override
    public boolean isEmpty() {

        Unsafe theUnsafe = UnsafeHolder.UNSAFE;

        long pi = theUnsafe.getLongVolatile(this, ProducerIndexQueue.PRODUCER_INDEX);
        long ci = theUnsafe.getLongVolatile(this, ConsumerIndexQueue.CONSUMER_INDEX);

        // Both indexes only grow, so equal values mean every offered element has been polled.
        return pi == ci;
    }

    /**
     * 前后两次读到的消费者索引值一致时，返回生产者索引值与消费者索引值之差
     */
    @Override
    public int size() {

        long pi;
        long ci;
        long after;

        Unsafe theUnsafe = UnsafeHolder.UNSAFE;

        // The consumer index is read before and after the producer index; the loop repeats until
        // both reads match, so the pair comes from one moment.
        long before = theUnsafe.getLongVolatile(this, ConsumerIndexQueue.CONSUMER_INDEX);

        while (true) {

            pi = theUnsafe.getLongVolatile(this, ProducerIndexQueue.PRODUCER_INDEX);
            after = theUnsafe.getLongVolatile(this, ConsumerIndexQueue.CONSUMER_INDEX);

            if (before == after) {

                break;
            }

            before = after;
        }

        // For example, producer index 10 and consumer index 7 give a size of 3.
        return (int)(pi - after);
    }
}
