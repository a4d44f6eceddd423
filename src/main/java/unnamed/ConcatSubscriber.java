/*
 * Moves items from an upstream source to one downstream subscriber, buffering them in a queue so
 * that items go out only as far as downstream demand allows. The queue is either its own bounded
 * queue or the upstream's queue when fusion is agreed. Three drain loops share the queue, the
 * finished, error and cancelled flags, the requested counter, the emitted count and this object's
 * atomic work counter. drainNormal and drainSync push items, drainFused only signals a downstream
 * that pulls items through poll, and both drainNormal and poll ask upstream for more.
 */
package unnamed;

public final class ConcatSubscriber extends AbstractObserveOnSubscriber {

    public final Subscriber2 downstream;

    /**
     * Constructs a subscriber with the given downstream {@link Subscriber2},
     * the {@link AbstractExecutor} worker and a prefetch amount.
     *
     * @param actual     the downstream {@link Subscriber2}.
     * @param worker     the {@link AbstractExecutor} to schedule the tasks on
     * @param bufferSize the prefetch amount
     */
    public ConcatSubscriber(Subscriber2 actual, AbstractExecutor worker, int bufferSize) {
        super(worker, bufferSize);
        this.downstream = actual;
    }

    @Override
    public final void onSubscribe(Subscription s) {
        // validate rejects a second subscription, so the fields below are set only once.
        if (SubscriptionHelper.validate(subscription, s)) {
            subscription = s;

            if (s instanceof QueueSubscription) {
                QueueFuseable f = (QueueSubscription) s;

                // Fusion result: 1 = synchronous, 2 = asynchronous.
                int m = f.requestFusion(7);
                if (m == 1) {
                    fusionMode = 1;
                    queue = f;
                    // With synchronous fusion the upstream queue already holds every item and a
                    // null poll means the end, so finished is set at once and nothing is ever
                    // requested upstream.
                    finished = true;
                    downstream.onSubscribe(this);
                    return;
                }
                if (m == 2) {
                    fusionMode = 2;
                    queue = f;
                    downstream.onSubscribe(this);
                    // With asynchronous fusion upstream still fills its own queue only on demand,
                    // so the initial request is still needed.
                    s.request(bufferSize);
                    return;
                }
            }

            // The queue capacity equals the initial request, so an upstream that honours requests
            // cannot produce more than the queue holds.
            queue = new BoundedQueue(bufferSize);

            downstream.onSubscribe(this);
            s.request(bufferSize);
        }
    }

    @Override
    public final void drainNormal() {
        // missed tracks how many drain requests this pass covers; any call that raises the work
        // counter during the loop makes the loop run again.
        int missed = 1;

        final SimpleQueue q = queue;
        final Subscriber2 a = downstream;

        // emitted carries over between drain calls and counts items sent since the last request to
        // upstream.
        long e = emitted;

        for (; ; ) {

            long r = requested.get();

            while (e != r) {
                // finished is read before polling, so a done flag together with an empty poll
                // means no item can still be on its way.
                boolean d = finished;
                Object v;

                try {
                    v = q.poll();
                } catch (Throwable ex) {
                    // Fatal errors are rethrown; any other failure cancels upstream, empties the
                    // queue and ends downstream with that error.
                    PreferenceHelper.rethrowFatal(ex);
                    subscription.cancel();
                    q.clear();
                    a.onError(ex);
                    worker.dispose();
                    return;
                }
                boolean empty = v == null;

                if (checkTerminated(d, empty, a)) {
                    return;
                }

                if (empty) {
                    break;
                }

                a.onNext(v);

                e++;
                // Replenishment example with limit 3 and requested 10: after the third item,
                // requested falls to 7, upstream is asked for 3 more, and e restarts at 0.
                // Unbounded demand (Long.MAX_VALUE) is never decremented.
                if (e == limit) {
                    if (r != Long.MAX_VALUE) {
                        r = requested.addAndGet(-e);
                    }
                    subscription.request(e);
                    e = 0L;
                }
            }

            // Once demand is used up, termination is still checked, so completion reaches
            // downstream without waiting for a new request.
            if (e == r) {
                boolean d = finished;
                boolean empty;

                empty = q.isEmpty();

                if (checkTerminated(d, empty, a)) {
                    return;
                }
            }

            // If other drain calls arrived meanwhile, the loop repeats with the new count instead
            // of giving the work back.
            int w = get();
            if (missed == w) {
                emitted = e;
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            } else {
                missed = w;
            }
        }
    }

    @Override
    public final void drainFused() {
        int missed = 1;

        for (; ; ) {

            if (cancelled) {
                return;
            }

            boolean d = finished;

            // The null onNext carries no item; it tells the fused downstream to pull items through
            // poll.
            downstream.onNext(null);

            // finished was read before the signal, so downstream had the chance to drain
            // everything before the terminal event.
            if (d) {
                Throwable ex = error;
                if (ex != null) {
                    downstream.onError(ex);
                } else {
                    downstream.onComplete();
                }
                worker.dispose();
                return;
            }

            missed = addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    @Override
    public final void drainSync() {
        int missed = 1;

        final SimpleQueue q = queue;
        final Subscriber2 a = downstream;

        long e = emitted;

        for (; ; ) {

            long r = requested.get();

            // No replenishment happens here, because a synchronously fused source already holds
            // all its items.
            while (e != r) {
                Object t;

                try {
                    t = q.poll();
                } catch (Throwable ex) {
                    PreferenceHelper.rethrowFatal(ex);
                    subscription.cancel();
                    a.onError(ex);
                    worker.dispose();
                    return;
                }
                if (cancelled) {
                    return;
                }

                // In synchronous mode an empty poll means the source is exhausted, so it completes
                // downstream at once.
                if (t == null) {
                    a.onComplete();
                    worker.dispose();
                    return;
                }

                a.onNext(t);

                e++;
            }

            if (cancelled) {
                return;
            }
            // When demand has run out but the queue is empty, completion is sent now instead of
            // waiting for more demand.
            if (q.isEmpty()) {
                a.onComplete();
                worker.dispose();
                return;
            }

            int w = get();
            if (missed == w) {
                emitted = e;
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            } else {
                missed = w;
            }
        }
    }

    @Override
    public final Object poll() {
        Object v = queue.poll();
        // Only asynchronous or unfused modes request more from upstream. For example, with limit 4
        // and emitted 3, this poll makes p equal 4, requests 4 and resets emitted to 0.
        if (v != null && fusionMode != 1) {
            long p = emitted + 1;
            if (p == limit) {
                emitted = 0L;
                subscription.request(p);
            } else {
                emitted = p;
            }
        }
        return v;
    }
}
