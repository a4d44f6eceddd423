/*
 * Acts as the per-source inner observer for three merge operators chosen by variant: 0 reports to
 * a MaybeMergeSubscriber, 1 to a CompletableMergeObserver, and others to a
 * CompletableFlatMapObserver. The object itself is the AtomicReference holding its upstream
 * disposable. Each terminal callback first removes it from the parent's set. For the Maybe merge,
 * the parent doubles as a work counter: whoever moves it from 0 to 1 emits directly, and the
 * others queue and bump it so the drainer picks the value up.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class InnerObserver extends AtomicReference implements ResultObserver, DisposableHandle, CompletionObserver {
    public final int variant;
    /**
     * The parent operator, whose concrete type depends on variant. For variant 0, its own integer
     * value is the drain counter.
     */
    public final AtomicInteger parent;

    public InnerObserver(AtomicInteger parent, int variant) {
        this.variant = variant;
        this.parent = parent;
    }

    @Override
    public final void onSubscribe(DisposableHandle handle) {
        switch (variant) {
            case 0:
                DisposableRefs.setOnce(this, handle);
                return;
            case 1:
                DisposableRefs.setOnce(this, handle);
                return;
            default:
                DisposableRefs.setOnce(this, handle);
                return;
        }
    }

    @Override
    public final void dispose() {
        switch (variant) {
            case 0:
                DisposableRefs.dispose(this);
                return;
            case 1:
                DisposableRefs.dispose(this);
                return;
            default:
                DisposableRefs.dispose(this);
                return;
        }
    }

    @Override
    public final void onComplete() {
        int variant = this.variant;
        AtomicInteger parent = this.parent;
        switch (variant) {
            case 0: {
                MaybeMergeSubscriber subscriber = (MaybeMergeSubscriber) parent;
                AtomicInteger active = subscriber.active;
                subscriber.disposables.delete(this);
                // A counter of 0 means no one is draining, so winning the CAS to 1 lets this
                // thread finish in place. Losing the CAS leaves the work to the thread that is
                // draining.
                if (subscriber.get() == 0) {
                    if (subscriber.compareAndSet(0, 1)) {
                        // The merge ends only after the last active source ends and nothing
                        // remains queued. A collected error is then delivered in place of
                        // onComplete.
                        boolean done = active.decrementAndGet() == 0;
                        ResultListener2 queue = (ResultListener2) subscriber.queue.get();
                        if (done && (queue == null || queue.isEmpty())) {
                            Throwable error = ErrorCollector.terminate(subscriber.errors);
                            ItemSubscriber downstream = subscriber.downstream;
                            if (error != null) {
                                downstream.onError(error);
                                return;
                            }
                            downstream.onComplete();
                            return;
                        }
                        // Dropping the counter back to 0 means nothing arrived meanwhile; any
                        // other result means more work was signalled, so drainLoop handles it.
                        if (subscriber.decrementAndGet() == 0) {
                            return;
                        }
                        subscriber.drainLoop();
                        return;
                    }
                }
                // Slow path: another thread holds the counter, so only the active count is lowered
                // and tryDrain is left to pick it up.
                active.decrementAndGet();
                subscriber.tryDrain();
                return;
            }
            case 1: {
                CompletableMergeObserver observer = (CompletableMergeObserver) parent;
                observer.observers.delete(this);
                observer.onComplete();
                return;
            }
            default: {
                CompletableFlatMapObserver observer = (CompletableFlatMapObserver) parent;
                observer.observers.delete(this);
                observer.onComplete();
                return;
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        int variant = this.variant;
        AtomicInteger parent = this.parent;
        switch (variant) {
            case 0: {
                MaybeMergeSubscriber subscriber = (MaybeMergeSubscriber) parent;
                DisposableSet disposables = subscriber.disposables;
                disposables.delete(this);
                // If the error joins the collected errors, the whole merge stops: upstream is
                // cancelled and the other inner sources are disposed before draining delivers the
                // error. If addThrowable returns false, the error goes to AppUtils.propagateError
                // instead.
                if (ErrorCollector.addThrowable(subscriber.errors, e)) {
                    subscriber.upstream.cancel();
                    disposables.dispose();
                    subscriber.active.decrementAndGet();
                    subscriber.tryDrain();
                } else {
                    AppUtils.propagateError(e);
                }
                return;
            }
            case 1: {
                CompletableMergeObserver observer = (CompletableMergeObserver) parent;
                observer.observers.delete(this);
                observer.onError(e);
                return;
            }
            default: {
                CompletableFlatMapObserver observer = (CompletableFlatMapObserver) parent;
                observer.observers.delete(this);
                observer.onError(e);
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object value) {
        // The parent is cast to MaybeMergeSubscriber whatever the variant.
        MaybeMergeSubscriber subscriber = (MaybeMergeSubscriber) this.parent;
        subscriber.disposables.delete(this);
        if (subscriber.get() == 0) {
            boolean done = false;
            // Fast path: nobody else is draining, so emit directly or queue when there is no demand
            if (subscriber.compareAndSet(0, 1)) {
                if (subscriber.active.decrementAndGet() == 0) {
                    done = true;
                }
                // With no outstanding demand, the value is queued rather than emitted. The queue
                // is created lazily and installed only if no other thread set one first, hence the
                // retry.
                if (subscriber.requested.get() == 0L) {
                    AtomicReference queueRef = subscriber.queue;
                    while (true) {
                        ResultListener2 queue = (ResultListener2) queueRef.get();
                        if (queue == null) {
                            queue = new ResultListener2(FlowDefaults.bufferSize);
                            if (!SharedUtils.trySetListenerIfAbsent(queueRef, queue)) {
                                continue;
                            }
                        }
                        // Offers are synchronized on the queue because several inner observers can
                        // add to it.
                        synchronized (queue) {
                            queue.offer(value);
                            break;
                        }
                    }
                } else {
                    subscriber.downstream.onNext(value);
                    ResultListener2 queue = (ResultListener2) subscriber.queue.get();
                    if (done && (queue == null || queue.isEmpty())) {
                        Throwable error = ErrorCollector.terminate(subscriber.errors);
                        ItemSubscriber downstream = subscriber.downstream;
                        if (error != null) {
                            downstream.onError(error);
                            return;
                        }
                        downstream.onComplete();
                        return;
                    }
                    // A value emitted directly uses up one unit of requested demand.
                    RequestCounters.produced(subscriber.requested, 1L);
                }
                if (subscriber.decrementAndGet() == 0) {
                    return;
                }
                subscriber.drainLoop();
                return;
            }
        }
        // Reached when another thread is draining or the CAS was lost. The value is always queued,
        // and getAndIncrement decides the rest. A previous count of 0 makes this thread drain; for
        // example, a count of 1 becomes 2 and this call returns, leaving the value to the current
        // drainer.
        AtomicReference queueRef = subscriber.queue;
        ResultListener2 queue;
        do {
            queue = (ResultListener2) queueRef.get();
            if (queue != null) {
                break;
            }
            queue = new ResultListener2(FlowDefaults.bufferSize);
        } while (!SharedUtils.trySetListenerIfAbsent(queueRef, queue));
        synchronized (queue) {
            queue.offer(value);
        }
        subscriber.active.decrementAndGet();
        if (subscriber.getAndIncrement() != 0) {
            return;
        }
        subscriber.drainLoop();
    }
}
