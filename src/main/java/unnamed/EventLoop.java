/*
 * Base for event loops that count their users, run queued unconfined tasks on the calling thread
 * and shut down once the last shared user leaves. useCount packs two counts into one long:
 * unconfined uses in the high 32 bits and other uses in the low bits.
 */
package unnamed;

public abstract class EventLoop extends BaseDispatcher {

    public long useCount;

    public boolean shared;

    public TaskDeque unconfinedQueue;

    public static final int ZERO;

    public abstract long processNextEvent();

    public abstract void shutdown();

    public final void decrementUseCount(boolean unconfined)
    {
        long j = useCount;
        long j2 = 1;
        if (unconfined)
        {
            // Example: from 0x100000001 (one unconfined use plus one other), an unconfined release
            // leaves 1, so the loop does not shut down yet.
            j2 = 0x100000000L;
        }
        long j3 = j - j2;
        useCount = j3;
        // shared becomes true only after a non-unconfined increment, so a loop used only
        // unconfined never shuts down here.
        if (j3 <= 0 && shared)
        {
            shutdown();
        }
    }

    public final void enqueue(QueuedTask task)
    {
        TaskDeque queue = unconfinedQueue;
        if (queue == null)
        {
            // The queue is created on the first enqueue, and processUnconfinedEvent treats a
            // missing queue as an empty one.
            queue = new TaskDeque();
            unconfinedQueue = queue;
        }
        queue.addLast(task);
    }

    public final void incrementUseCount(boolean unconfined)
    {
        long j = useCount;
        long j2 = 1L;
        if (unconfined)
        {
            j2 = 0x100000000L;
        }
        useCount = j + j2;
        if (!unconfined)
        {
            shared = true;
        }
    }

    @Override
    public final BaseDispatcher limitedParallelism(int parallelism, String name)
    {
        BackpressureHelper.requirePositive(parallelism);
        if (name != null) {
            return new NamedDispatcher(this, name);
        }
        return this;
    }

    public final boolean processUnconfinedEvent()
    {
        TaskDeque queue = unconfinedQueue;
        QueuedTask t = null;
        if (queue != null)
        {
            Object obj;
            if (queue.isEmpty())
            {
                obj = null;
            }
            else
            {
                obj = queue.removeFirst();
            }
            t = (QueuedTask) obj;
        }
        if (t == null)
        {
            return false;
        }
        t.run();
        return true;
    }

    static {
        ZERO = 0;
    }
}
