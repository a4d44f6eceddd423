/*
 * Base subscriber that takes upstream signals on any thread and replays them on a worker. onNext,
 * onError, onComplete and request record the item, terminal state or demand and then call drain.
 * drain posts this Runnable to the worker only when the inherited counter rises from zero, so at
 * most one run is queued at a time. run picks one of three abstract drain loops from outputFused
 * and fusionMode. checkTerminated gives those loops one place to emit the terminal signal and
 * dispose the worker.
 */
package unnamed;

import rx.exceptions.MissingBackpressureException;
import java.util.concurrent.atomic.AtomicLong;

public abstract class AbstractObserveOnSubscriber extends IntQueueSubscriptionBase implements Subscriber2, Runnable {
    public final int bufferSize;
    public volatile boolean cancelled;
    public Throwable error;
    public volatile boolean finished;
    public int fusionMode;
    public long emitted;
    public final int limit;
    public boolean outputFused;
    public SimpleQueue queue;
    public final AtomicLong requested;
    public Subscription subscription;
    public final AbstractExecutor worker;

    public AbstractObserveOnSubscriber(AbstractExecutor worker, int bufferSize) {
        this.worker = worker;
        this.bufferSize = bufferSize;
        requested = new AtomicLong();
        // Replenish threshold of three quarters of the buffer, bufferSize - bufferSize/4: 128
        // gives 96 and 16 gives 12.
        limit = bufferSize - (bufferSize >> 2);
    }

    public abstract void drainFused();
    public abstract void drainNormal();
    public abstract void drainSync();

    @Override
    public final void clear() {
        queue.clear();
    }

    @Override
    public final boolean isEmpty() {
        return queue.isEmpty();
    }
    /**
     * Returns true when the loop must stop. After cancel it only clears the queue. Once done, a
     * stored error is sent at once even if items remain, while completion waits until the queue is
     * empty.
     */
    public final boolean checkTerminated(boolean d, boolean empty, Subscriber2 downstream) {
        if (cancelled) {
            clear();
            return true;
        }
        if (d) {
            Throwable e = error;
            if (e != null) {
                clear();
                downstream.onError(e);
                worker.dispose();
                return true;
            } else
            if (empty) {
                downstream.onComplete();
                worker.dispose();
                return true;
            }
        }
        return false;
    }

    @Override
    public final void cancel() {
        if (!cancelled) {
            cancelled = true;
            subscription.cancel();
            worker.dispose();

            // Clears the queue only if no drain is running; otherwise the increment leaves the
            // queue to the drain in progress.
            if (getAndIncrement() == 0) {
                queue.clear();
            }
        }
    }

    public final void drain() {
        if (getAndIncrement() == 0) {
            worker.post(this);
        }
    }

    @Override
    public final void onNext(Object t) {
        if (finished) {
            return;
        }
        // In mode 2 the upstream holds the items, so t is not queued and the call only signals the
        // drain.
        if (fusionMode == 2) {
            drain();
            return;
        }
        // A full queue cancels upstream and ends the stream with MissingBackpressureException.
        if (!queue.offer(t)) {
            subscription.cancel();

            error = new MissingBackpressureException("Queue is full?!");
            finished = true;
        }
        drain();
    }

    @Override
    public final void onError(Throwable t) {
        // A second terminal error cannot be delivered downstream, so it goes to
        // AppUtils.propagateError.
        if (finished) {
            AppUtils.propagateError(t);
            return;
        }
        error = t;
        finished = true;

        drain();
    }

    @Override
    public final void onComplete() {
        if (!finished) {
            finished = true;

            drain();
        }
    }

    @Override
    public final void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            BackpressureHelper.addRequested(requested, n);
            drain();
        }
    }

    @Override
    public final int requestFusion(int mode) {
        // Grants mode 2 only when it was asked, and then switches run to drainFused.
        if ((mode & 2) != 0) {
            outputFused = true;
            return 2;
        }
        return 0;
    }

    @Override
    public final void run() {
        if (outputFused) {
            drainFused();
        } else
        if (fusionMode == 1) {
            drainSync();
        } else {
            drainNormal();
        }
    }
}
