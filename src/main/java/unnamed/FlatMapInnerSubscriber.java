/*
 * Subscribes to one inner source of a FlatMapSubscriber and passes its items on. An item goes
 * straight downstream when this call wins the parent's emission guard, there is demand and nothing
 * is queued; otherwise it goes into this subscriber's own queue for the parent's drain loop. The
 * parent's integer value is a work counter shared by all its inner subscribers, so only one thread
 * emits at a time. The inner subscription is held in this AtomicReference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapInnerSubscriber extends AtomicReference implements Subscriber2, Disposable {
    public final long index;
    public final FlatMapSubscriber parent;
    public final int bufferSize;
    public final int limit;
    public volatile boolean done;
    public volatile SimpleQueue queue;
    public long produced;
    public int fusionMode;

    public FlatMapInnerSubscriber(FlatMapSubscriber flatMapSubscriber, long idx) {
        this.index = idx;
        this.parent = flatMapSubscriber;
        this.bufferSize = flatMapSubscriber.bufferSize;
        // limit is a quarter of bufferSize: 128 gives 32, so upstream is asked again after every
        // 32 consumed items. With bufferSize below 4, limit is 0 and every consumed item triggers
        // a request.
        this.limit = this.bufferSize >> 2;
    }

    @Override
    public final void dispose() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public final void onComplete() {
        this.done = true;
        this.parent.drain();
    }

    @Override
    public final void onError(Throwable throwable) {
        lazySet(SubscriptionHelper.CANCELLED);
        FlatMapSubscriber flatMapSubscriber = this.parent;
        // If the parent records the error, the outer upstream is cancelled and every inner
        // subscriber is disposed through the TERMINATED swap. A drain then delivers the error.
        // Otherwise the error goes to propagateError.
        if (Exceptions.addThrowable(flatMapSubscriber.errors, throwable)) {
            this.done = true;
            flatMapSubscriber.upstream.cancel();
            for (FlatMapInnerSubscriber flatMapInnerSubscriber : (FlatMapInnerSubscriber[]) flatMapSubscriber.subscribers.getAndSet(FlatMapSubscriber.TERMINATED)) {
                flatMapInnerSubscriber.dispose();
            }
            flatMapSubscriber.drain();
            return;
        }
        AppUtils.propagateError(throwable);
    }

    @Override
    public final void onNext(Object object) {
        FlatMapSubscriber flatMapSubscriber = this.parent;
        // In fusion mode 2 the source fills the fused queue itself, so this call only signals that
        // items may be there.
        if (this.fusionMode == 2) {
            flatMapSubscriber.drain();
            return;
        }
        // Winning the 0 to 1 compareAndSet makes this thread the only emitter. It emits directly
        // only if there is demand and this queue is empty, so earlier queued items stay ahead.
        if (flatMapSubscriber.get() == 0 && flatMapSubscriber.compareAndSet(0, 1)) {
            long l = flatMapSubscriber.requested.get();
            SimpleQueue simpleQueue = this.queue;
            if (l != 0L && (simpleQueue == null || simpleQueue.isEmpty())) {
                flatMapSubscriber.actual.onNext(object);
                if (l != Long.MAX_VALUE) {
                    flatMapSubscriber.requested.decrementAndGet();
                }
                this.requestMore(1L);
            } else {
                if (simpleQueue == null) {
                    simpleQueue = this.queue;
                    if (simpleQueue == null) {
                        simpleQueue = new SpscArrayQueue(flatMapSubscriber.bufferSize);
                        this.queue = simpleQueue;
                    }
                }
                // A full queue means the source sent more than was requested, and that fails the
                // whole flatMap.
                if (!simpleQueue.offer(object)) {
                    flatMapSubscriber.onError(new MissingBackpressureException("Inner queue full?!"));
                    return;
                }
            }
            // Reaching 0 means no other thread added work in the meantime; otherwise drainLoop
            // handles what they queued.
            if (flatMapSubscriber.decrementAndGet() == 0) {
                return;
            }
        } else {
            SimpleQueue simpleQueue = this.queue;
            if (simpleQueue == null) {
                simpleQueue = new SpscArrayQueue(flatMapSubscriber.bufferSize);
                this.queue = simpleQueue;
            }
            if (!simpleQueue.offer(object)) {
                flatMapSubscriber.onError(new MissingBackpressureException("Inner queue full?!"));
                return;
            }
            // A previous value above 0 means another thread is emitting and will see this
            // increment, so that thread drains the new item.
            if (flatMapSubscriber.getAndIncrement() != 0) {
                return;
            }
        }
        flatMapSubscriber.drainLoop();
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        if (SubscriptionHelper.setOnce(this, subscription)) {
            if (subscription instanceof QueueSubscription) {
                QueueFuseable queueSubscription = (QueueSubscription)subscription;
                int n = queueSubscription.requestFusion(7);
                // Mode 1 means the fused queue already holds every item: done is set, a drain runs
                // and nothing is requested.
                if (n == 1) {
                    this.fusionMode = n;
                    this.queue = queueSubscription;
                    this.done = true;
                    this.parent.drain();
                    return;
                }
                // Mode 2 keeps the fused queue and, like an unfused subscription, still requests
                // bufferSize below.
                if (n == 2) {
                    this.fusionMode = n;
                    this.queue = queueSubscription;
                }
            }
            subscription.request(this.bufferSize);
        }
    }

    public final void requestMore(long n) {
        // Example with limit 32: the first 31 single items only raise produced, and the 32nd
        // requests 32 and resets produced to 0.
        if (this.fusionMode != 1) {
            long l = this.produced + n;
            if (l >= this.limit) {
                this.produced = 0L;
                ((Subscription)this.get()).request(l);
            } else {
                this.produced = l;
            }
        }
    }
}
