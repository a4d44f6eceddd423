package unnamed;

/**
 * Moves items from an upstream Subscription to a Matcher2 downstream through a queue, draining on
 * a worker in one of three ways: drainSync when the upstream fused synchronously, drainFused when
 * the downstream pulls through poll, and drainNormal otherwise. emitted counts only the items the
 * downstream accepted and is measured against the requested amount. emitted2 counts the items
 * taken from upstream and triggers a new upstream request each time it reaches limit. The
 * inherited counter read by get and changed by addAndGet lets only one drain run at a time, and
 * makes it loop again when more signals arrived while it ran.
 */
public final class ObserveOnSubscriber extends AbstractObserveOnSubscriber {
    /**
     * The number of items taken from upstream since the last replenishment request; it is reset to
     * 0 each time it reaches limit.
     */
    public long emitted2;
    public final Matcher2 downstream;

    public ObserveOnSubscriber(Matcher2 downstream, AbstractExecutor worker, int bufferSize) {
        super(worker, bufferSize);
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(Subscription s) {
        if (SubscriptionHelper.d(this.subscription, s)) {
            this.subscription = s;
            if (s instanceof QueueSubscription) {
                QueueFuseable fuseable = (QueueSubscription) s;
                // The value returned picks the mode. With 1, the upstream queue is a complete
                // synchronous source, so finished is set at once and nothing is ever requested.
                // With 2, items arrive asynchronously in the upstream's own queue, so bufferSize
                // items are requested as usual.
                int c = fuseable.c(7);
                if (c == 1) {
                    this.fusionMode = 1;
                    this.queue = fuseable;
                    this.finished = true;
                    // The downstream is given its subscription before anything is requested from
                    // upstream, so no item can reach it before it is set up.
                    this.downstream.onSubscribe(this);
                    return;
                } else if (c == 2) {
                    this.fusionMode = 2;
                    this.queue = fuseable;
                    this.downstream.onSubscribe(this);
                    s.request((long) this.bufferSize);
                    return;
                }
            }
            // Without fusion, a bounded queue sized to bufferSize matches the amount requested, so
            // an upstream that honours requests cannot overflow it.
            this.queue = new BoundedQueue(this.bufferSize);
            this.downstream.onSubscribe(this);
            s.request((long) this.bufferSize);
        }
    }

    @Override
    public final void drainNormal() {
        Matcher2 downstream = this.downstream;
        SimpleQueue queue = this.queue;
        long emitted = this.emitted;
        long emitted2 = this.emitted2;
        int missed = 1;
        while (true) {
            long requestedNow = (long) this.requested.get();
            while (emitted != requestedNow) {
                // finished is read before polling, so an empty poll after a true flag means the
                // stream has really ended, with no item added in between.
                boolean finished = this.finished;
                Object item;
                try {
                    item = queue.poll();
                } catch (Throwable th) {
                    PreferenceHelper.rethrowFatal(th);
                    this.subscription.cancel();
                    queue.clear();
                    downstream.onError(th);
                    this.worker.dispose();
                    return;
                }
                boolean isEmpty = item == null;
                if (checkTerminated(finished, isEmpty, downstream)) {
                    return;
                }
                if (isEmpty) {
                    break;
                }
                // An item the downstream rejects uses none of its request, but it still counts in
                // emitted2 because it was consumed from upstream.
                if (downstream.accepts(item)) {
                    emitted++;
                }
                emitted2++;
                // With a limit of 3, for example, the third consumed item triggers request(3) and
                // the counter goes back to 0.
                if (emitted2 == this.limit) {
                    this.subscription.request(emitted2);
                    emitted2 = 0;
                }
            }
            // Even when the requested amount is used up, termination is checked, so completion or
            // an error is not held back until the next request.
            if (emitted == requestedNow && checkTerminated(this.finished, queue.isEmpty(), downstream)) {
                return;
            }
            // If more drain calls arrived during this pass, the loop runs again. Otherwise the
            // counters are saved before the subtraction, so a drain starting right after sees
            // them. For example, missed 1 with get() at 3 loops with missed 3; if get() is still
            // 3, addAndGet(-3) gives 0 and the drain exits.
            int i = get();
            if (missed != i) {
                missed = i;
            } else {
                this.emitted = emitted;
                this.emitted2 = emitted2;
                missed = addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }
    }

    @Override
    public final void drainFused() {
        int missed = 1;
        while (!this.cancelled) {
            // finished is read before the downstream is signalled, so the terminal event follows
            // only items queued before completion was known.
            boolean z = this.finished;
            // A null onNext tells the fused downstream to pull items itself through poll.
            this.downstream.onNext(null);
            if (z) {
                Throwable th = this.error;
                Subscriber2 subscriber2 = this.downstream;
                if (th != null) {
                    subscriber2.onError(th);
                } else {
                    subscriber2.onComplete();
                }
                this.worker.dispose();
                return;
            }
            missed = addAndGet(-missed);
            if (missed == 0) {
                return;
            }
        }
    }

    @Override
    public final void drainSync() {
        Matcher2 downstream = this.downstream;
        SimpleQueue queue = this.queue;
        long emitted = this.emitted;
        int missed = 1;
        while (true) {
            long requestedNow = (long) this.requested.get();
            // A synchronous source needs no replenishment, so emitted2 is not used here.
            while (emitted != requestedNow) {
                Object item;
                try {
                    item = queue.poll();
                } catch (Throwable th) {
                    PreferenceHelper.rethrowFatal(th);
                    this.subscription.cancel();
                    downstream.onError(th);
                    this.worker.dispose();
                    return;
                }
                if (this.cancelled) {
                    return;
                }
                // In synchronous mode, an empty poll means the source is exhausted, so the stream
                // completes.
                if (item == null) {
                    downstream.onComplete();
                    this.worker.dispose();
                    return;
                } else if (downstream.accepts(item)) {
                    emitted++;
                }
            }
            if (this.cancelled) {
                return;
            }
            // When the request is met and nothing is left, the stream completes at once instead of
            // waiting for another request.
            if (queue.isEmpty()) {
                downstream.onComplete();
                this.worker.dispose();
                return;
            }
            int i = get();
            if (missed != i) {
                missed = i;
            } else {
                this.emitted = emitted;
                missed = addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }
    }

    @Override
    public final Object poll() {
        // This is called by a fused downstream. Consumed items are counted toward batched upstream
        // requests, except in mode 1, where nothing was requested from upstream. For example, with
        // a limit of 4 and emitted2 at 3, j reaches 4, so the counter resets and request(4) is
        // sent.
        Object poll = this.queue.poll();
        if (poll != null && this.fusionMode != 1) {
            long j = this.emitted2 + 1;
            if (j == this.limit) {
                this.emitted2 = 0;
                this.subscription.request(j);
            } else {
                this.emitted2 = j;
            }
        }
        return poll;
    }
}
