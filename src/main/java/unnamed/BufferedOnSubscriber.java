/*
 * Buffers items from an upstream that is asked for Long.MAX_VALUE at subscription, and hands them
 * to the downstream subscriber. It does this either by draining a bounded queue against downstream
 * requests or, in fused mode, by letting downstream poll the queue itself. onNext, onError,
 * onComplete and request all lead into drain, which uses the counter behind getAndIncrement and
 * addAndGet so only one caller runs the emission loop at a time while other calls just record a
 * missed pass. Terminal state lives in done and error, and cancelled stops all emission.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class BufferedOnSubscriber extends BasicFuseableSubscriber implements Subscriber2 {
    public volatile boolean cancelled;
    public final Subscriber2 downstream;
    public volatile boolean done;
    public Throwable error;
    /**
     * Outstanding downstream demand; drain subtracts what it emitted, except when the value is
     * Long.MAX_VALUE, which is treated as unbounded.
     */
    public final AtomicLong requested = new AtomicLong();
    public final ChannelHandle queue;
    public boolean outputFused;
    public Subscription upstream;

    public BufferedOnSubscriber(Subscriber2 actual, int bufferSize) {
        this.downstream = actual;
        this.queue = new BoundedArrayQueue(bufferSize);
    }

    @Override
    public final void onSubscribe(Subscription s) {
        if (SubscriptionHelper.d(this.upstream, s)) {
            this.upstream = s;
            this.downstream.onSubscribe(this);
            // Requests everything up front, so the bounded queue, not upstream demand, limits
            // buffering; this is why a full queue ends the stream with an error in onNext.
            s.request(Long.MAX_VALUE);
        }
    }

    @Override
    public final int requestFusion(int mode) {
        // Fusion is accepted only for modes with the async bit. Downstream then polls the queue
        // itself, and onNext only signals with null.
        if ((mode & 2) != 0) {
            this.outputFused = true;
            return 2;
        }
        return 0;
    }

    @Override
    public final void cancel() {
        if (!this.cancelled) {
            this.cancelled = true;
            this.upstream.cancel();
            // Clears the queue only if no drain is running; otherwise the running drain sees
            // cancelled in checkTerminated and clears it there.
            if (this.getAndIncrement() == 0) {
                this.queue.clear();
            }
        }
    }

    @Override
    public final void clear() {
        this.queue.clear();
    }

    /**
     * Returns true when emission must stop: on cancel, once done with a stored error (delivered at
     * once even if items remain queued), or once done with an empty queue (completion). After a
     * normal completion, queued items are still emitted first.
     */
    public final boolean checkTerminated(boolean done, boolean empty, Subscriber2 subscriber) {
        if (this.cancelled) {
            this.queue.clear();
            return true;
        } else {
            if (done) {
                Throwable e = this.error;
                if (e != null) {
                    this.queue.clear();
                    subscriber.onError(e);
                    return true;
                }

                if (empty) {
                    subscriber.onComplete();
                    return true;
                }
            }

            return false;
        }
    }

    public final void drain() {
        if (this.getAndIncrement() == 0) {
            SimpleQueue q = this.queue;
            Subscriber2 subscriber = this.downstream;
            int missed = 1;

            while (true) {
                do {
                    if (this.checkTerminated(this.done, q.isEmpty(), subscriber)) {
                        return;
                    }

                    long requests = this.requested.get();

                    long emitted;
                    boolean d;
                    Object v;
                    boolean empty;
                    // Emits at most requests items; for example, requests 3 with 5 queued emits 3
                    // and leaves 2 for the next request.
                    for (emitted = 0L; emitted != requests; ++emitted) {
                        // done is read before poll, so an empty poll after done was seen means no
                        // further item can arrive.
                        d = this.done;
                        v = q.poll();
                        empty = v == null;
                        if (this.checkTerminated(d, empty, subscriber)) {
                            return;
                        }

                        if (empty) {
                            break;
                        }

                        subscriber.onNext(v);
                    }

                    // When demand is used up, a pending terminal event is still delivered without
                    // waiting for another request.
                    if (emitted == requests && this.checkTerminated(this.done, q.isEmpty(), subscriber)) {
                        return;
                    }

                    // For example, requested 10 with 4 emitted leaves 6.
                    if (emitted != 0L && requests != Long.MAX_VALUE) {
                        this.requested.addAndGet(-emitted);
                    }

                    // Subtracts the passes just handled; a nonzero result means more signals
                    // arrived during this pass, so the loop runs again.
                    missed = this.addAndGet(-missed);
                } while (missed != 0);

                return;
            }
        }
    }

    @Override
    public final boolean isEmpty() {
        return this.queue.isEmpty();
    }

    @Override
    public final void onComplete() {
        this.done = true;
        // In fused mode the downstream drains the queue itself, so terminal signals go straight to
        // it.
        if (this.outputFused) {
            this.downstream.onComplete();
        } else {
            this.drain();
        }

    }

    @Override
    public final void onError(Throwable t) {
        this.error = t;
        this.done = true;
        if (this.outputFused) {
            this.downstream.onError(t);
        } else {
            this.drain();
        }

    }

    @Override
    public final void onNext(Object t) {
        // A full queue cancels upstream and turns the overflow into an error signal.
        if (!this.queue.offer(t)) {
            this.upstream.cancel();
            this.onError(new MissingBackpressureException("Buffer is full"));
        } else {
            if (this.outputFused) {
                this.downstream.onNext((Object)null);
            } else {
                this.drain();
            }
        }

    }

    @Override
    public final Object poll() {
        return this.queue.poll();
    }

    @Override
    public final void request(long n) {
        // Demand is ignored in fused mode because the downstream polls at its own pace; otherwise
        // n is added through BackpressureHelper.a only when SubscriptionHelper.c accepts it.
        if (!this.outputFused) {
            if (SubscriptionHelper.c(n)) {
                BackpressureHelper.a(this.requested, n);
                this.drain();
            }

        }
    }
}
