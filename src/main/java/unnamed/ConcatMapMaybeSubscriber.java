/*
 * Subscribes to an upstream with unbounded demand and maps each upstream item to a Maybe-like
 * source. Each source gets its own InnerObserver, and buffered results reach the downstream only
 * as far as its requests allow. The inherited AtomicInteger is a work-in-progress counter that
 * lets only one thread run drainLoop at a time. active counts unfinished sources, queue holds the
 * buffer that drainLoop polls, errors collects failures and requested holds downstream demand.
 * Requests and terminal events all end in tryDrain, which emits what is buffered and decides
 * between completion and error.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class ConcatMapMaybeSubscriber extends AtomicInteger implements Subscriber2, Subscription  {
    public final Subscriber2 downstream;
    public final Function3 mapper;
    public final CompositeDisposable2 disposables;
    /**
     * Starts at 1 for the upstream itself, and onNext adds one per mapped source; drainLoop reads
     * 0 as everything finished.
     */
    public final AtomicInteger active;
    public final AtomicReference queue;
    public volatile boolean cancelled;
    public Subscription upstream;
    public final AtomicLong requested;
    public final AtomicThrowable errors;
    public ConcatMapMaybeSubscriber(Subscriber2 subscriber2, Function3 mapper) {
        this.downstream = subscriber2;
        this.mapper = mapper;
        this.requested = new AtomicLong();
        this.disposables = new CompositeDisposable2();
        this.errors = new AtomicThrowable();
        this.active = new AtomicInteger(1);
        this.queue = new AtomicReference();
    }
    /**
     * The buffer may not exist yet, in which case there is nothing to clear.
     */
    public final void clearQueue() {
        ResultListener2 pending = (ResultListener2) this.queue.get();
        if (pending != null) {
            pending.clear();
        }
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
            // Upstream demand is unbounded; backpressure is applied only to the drained output,
            // through requested.
            subscription.request(Long.MAX_VALUE);
        }
    }


    public final void tryDrain() {
        // Only the caller that moves the counter from 0 runs the loop; other callers just raise it
        // so the running loop goes round again.
        if (getAndIncrement() == 0) {
            drainLoop();
        }
    }

    public final void drainLoop() {
        Subscriber2 subscriber2 = this.downstream;
        AtomicInteger atomicInteger = this.active;
        AtomicReference atomicReference = this.queue;
        // missed is the number of tryDrain calls this pass has absorbed, and the pass repeats
        // until subtracting it leaves 0. Example: two calls during the first pass raise the
        // counter to 3, addAndGet(-1) gives 2, and the next pass's addAndGet(-2) gives 0 and
        // exits.
        int missed = 1;
        do {
            long requestedCount = this.requested.get();
            long emitted = 0;
            // Emits until the demand snapshot is used up or the buffer is empty, checking for
            // cancellation and errors before each item.
            while (true) {
                if (emitted == requestedCount) {
                    break;
                }
                if (this.cancelled) {
                    clearQueue();
                    return;
                }
                // Errors are not delayed: the first stored error ends the stream even while
                // results are still buffered.
                if (((Throwable) this.errors.get()) != null) {
                    Throwable error = Exceptions.terminate(this.errors);
                    clearQueue();
                    subscriber2.onError(error);
                    return;
                }
                boolean finished = atomicInteger.get() == 0;
                ResultListener2 pending = (ResultListener2) atomicReference.get();
                Object poll = pending != null ? pending.poll() : null;
                boolean empty = poll == null;
                // Completion needs every source finished and nothing left to emit; an error stored
                // in the meantime is reported instead of completion.
                if (finished && empty) {
                    Throwable error = Exceptions.terminate(this.errors);
                    if (error != null) {
                        subscriber2.onError(error);
                        return;
                    }
                    subscriber2.onComplete();
                    return;
                }
                if (empty) {
                    break;
                }
                subscriber2.onNext(poll);
                emitted++;
            }
            // With demand used up no item may be sent, but a terminal signal needs no demand, so
            // the same checks run using isEmpty instead of poll.
            if (emitted == requestedCount) {
                if (this.cancelled) {
                    clearQueue();
                    return;
                }
                if (((Throwable) this.errors.get()) != null) {
                    Throwable error = Exceptions.terminate(this.errors);
                    clearQueue();
                    subscriber2.onError(error);
                    return;
                }
                boolean finished = atomicInteger.get() == 0;
                ResultListener2 pending = (ResultListener2) atomicReference.get();
                boolean empty = pending == null || pending.isEmpty();
                if (finished && empty) {
                    Throwable error = Exceptions.terminate(this.errors);
                    if (error != null) {
                        subscriber2.onError(error);
                        return;
                    }
                    subscriber2.onComplete();
                    return;
                }
            }
            if (emitted != 0) {
                // Subtracts only what was emitted, so demand added by request during the pass is
                // kept.
                BackpressureHelper.produced(this.requested, emitted);
            }
            missed = addAndGet(-missed);
        } while (missed != 0);
    }
    @Override
    public final void onComplete() {
        this.active.decrementAndGet();
        tryDrain();
    }

    @Override
    public final void onError(Throwable th) {
        // On a stored error all inner sources are disposed through disposables. An error that
        // addThrowable refuses goes to AppUtils.propagateError instead of downstream.
        this.active.decrementAndGet();
        if (Exceptions.addThrowable(this.errors, th)) {
            this.disposables.dispose();
            tryDrain();
            return;
        }
        AppUtils.propagateError(th);
    }
    @Override
    public final void onNext(Object obj) {
        MaybeSource2 source;
        try {
            // A mapper that throws or returns null cancels upstream, and its error becomes the
            // stream's error once PreferenceHelper.rethrowFatal has seen it.
            Object apply = this.mapper.apply(obj);
            AppUtils5.requireNotNull(apply, "The mapper returned a null MaybeSource");
            source = (MaybeSource2) apply;
        } catch (Throwable th) {
            PreferenceHelper.rethrowFatal(th);
            this.upstream.cancel();
            onError(th);
            return;
        }
        // The count is raised before subscribing, so the stream is not seen as finished while this
        // source is pending.
        this.active.getAndIncrement();
        InnerObserver innerObserver = new InnerObserver(this, 0);
        if (!this.cancelled) {
            // Subscribes only when not cancelled and disposables accepted the observer, so that a
            // later cancel or error can dispose it.
            if (this.disposables.add(innerObserver)) {
                ((Observable2) source).subscribe(innerObserver);
            }
        }
    }

    @Override
    public final void request(long j) {
        if (SubscriptionHelper.validate(j)) {
            // Adds to requested and drains at once so that buffered results can go out under the
            // new demand.
            BackpressureHelper.add(this.requested, j);
            tryDrain();
        }
    }

    @Override
    public final void cancel() {
        // cancelled is set first so that a running drain loop stops and clears the buffer at its
        // next check.
        this.cancelled = true;
        this.upstream.cancel();
        this.disposables.dispose();
    }

}
