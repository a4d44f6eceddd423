/*
 * Maps each upstream item to a publisher and subscribes to those publishers one at a time,
 * forwarding their items downstream. Upstream items are taken from queue in drain, a loop guarded
 * by the inherited counter. active marks that an inner publisher is running, so the next item
 * waits for it. When delayErrors is false, any stored error ends the stream at the next drain;
 * otherwise errors wait until upstream is done and the queue is empty. Downstream requests go to
 * the shared inner subscriber, and innerNext and innerError are the entry points for its items and
 * failures.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ConcatMapSubscriber extends ConcatMapSubscriberBase {
    public final Subscriber2 downstream;
    /**
     * When false, upstream and inner errors are delivered as soon as drain runs. When true, an
     * inner error only lets drain move on to the next item, and errors are reported once upstream
     * is done and nothing remains queued.
     */
    public final boolean delayErrors;

    public ConcatMapSubscriber(Subscriber2 subscriber2, InAppMessageFilter function, boolean delayErrors) {
        super(function);
        this.downstream = subscriber2;
        this.delayErrors = delayErrors;
    }

    @Override
    public final void drain() {
        // Only the thread that raises the counter from 0 drains; other callers add to it, and the
        // decrementAndGet at the bottom repeats the loop for each such call.
        if (getAndIncrement() == 0) {
            while (!this.cancelled) {
                // While an inner publisher is running no new item is taken, and the loop leaves
                // only through the counter.
                if (!this.active) {
                    boolean isDone = this.done;
                    if (isDone && !this.delayErrors && (Throwable) this.errors.get() != null) {
                        Subscriber2 subscriber2 = this.downstream;
                        AtomicThrowable errors = this.errors;
                        // The getClass() calls on errors and its copies only throw if the
                        // reference is null; they have no other effect.
                        errors.getClass();
                        subscriber2.onError(Exceptions.terminate(errors));
                        return;
                    }
                    Object poll;
                    try {
                        // A failing poll cancels upstream and ends the stream with the stored
                        // error, whatever delayErrors says.
                        poll = this.queue.poll();
                    } catch (Throwable th2) {
                        PreferenceHelper.rethrowFatal(th2);
                        this.upstream.cancel();
                        AtomicThrowable errors = this.errors;
                        errors.getClass();
                        Exceptions.addThrowable(errors, th2);
                        Subscriber2 subscriber2 = this.downstream;
                        AtomicThrowable terminal = this.errors;
                        terminal.getClass();
                        subscriber2.onError(Exceptions.terminate(terminal));
                        return;
                    }
                    boolean empty = true;
                    if (poll != null) {
                        empty = false;
                    }
                    // Upstream done with nothing queued is the normal end: an error held back by
                    // delayErrors is delivered here, otherwise the stream completes.
                    if (isDone && empty) {
                        AtomicThrowable errors = this.errors;
                        errors.getClass();
                        Throwable error = Exceptions.terminate(errors);
                        Subscriber2 subscriber2 = this.downstream;
                        if (error != null) {
                            subscriber2.onError(error);
                        } else {
                            subscriber2.onComplete();
                        }
                        return;
                    } else if (!empty) {
                        Publisher3 publisher;
                        try {
                            Object apply = this.mapper.apply(poll);
                            AppUtils5.requireNotNull(apply, "The mapper returned a null Publisher");
                            publisher = (Publisher3) apply;
                        } catch (Throwable th3) {
                            PreferenceHelper.rethrowFatal(th3);
                            this.upstream.cancel();
                            AtomicThrowable errors = this.errors;
                            errors.getClass();
                            Exceptions.addThrowable(errors, th3);
                            Subscriber2 subscriber2 = this.downstream;
                            AtomicThrowable terminal = this.errors;
                            terminal.getClass();
                            subscriber2.onError(Exceptions.terminate(terminal));
                            return;
                        }
                        // Unless sourceMode is 1, upstream is refilled in batches: each item taken
                        // counts toward limit, and when it is reached that many more are
                        // requested. Example with limit 3: the third item resets consumed to 0 and
                        // sends request(3).
                        if (this.sourceMode != 1) {
                            int i = this.consumed + 1;
                            if (i == this.limit) {
                                this.consumed = 0;
                                this.upstream.request((long) i);
                            } else {
                                this.consumed = i;
                            }
                        }
                        // A Callable publisher is read directly instead of being subscribed to,
                        // and a null result skips to the next queued item.
                        if (publisher instanceof Callable) {
                            Object call;
                            try {
                                call = ((Callable) publisher).call();
                            } catch (Throwable th4) {
                                PreferenceHelper.rethrowFatal(th4);
                                this.upstream.cancel();
                                AtomicThrowable errors = this.errors;
                                errors.getClass();
                                Exceptions.addThrowable(errors, th4);
                                Subscriber2 subscriber2 = this.downstream;
                                AtomicThrowable terminal = this.errors;
                                terminal.getClass();
                                subscriber2.onError(Exceptions.terminate(terminal));
                                return;
                            }
                            if (call == null) {
                                continue;
                            }
                            // With unbounded inner demand the value goes straight downstream.
                            // Otherwise it is handed to the inner subscriber as a
                            // ScalarValueSubscription, and active is set as for a real publisher.
                            if (this.inner.unbounded) {
                                this.downstream.onNext(call);
                                continue;
                            }
                            this.active = true;
                            ConcatMapInner concatMapInner = this.inner;
                            concatMapInner.setSubscription(new ScalarValueSubscription(concatMapInner, call));
                        } else {
                            // active is set before subscribing, so drain takes no further item
                            // until it is cleared.
                            this.active = true;
                            publisher.subscribe(this.inner);
                        }
                    }
                }
                if (decrementAndGet() == 0) {
                    return;
                }
            }
        }
    }

    @Override
    public final void innerError(Throwable th) {
        AtomicThrowable errors = this.errors;
        errors.getClass();
        // With delayErrors false, upstream is cancelled and done is set so that the next drain
        // terminates; in either case active is cleared so drain can continue.
        if (Exceptions.addThrowable(errors, th)) {
            if (!this.delayErrors) {
                this.upstream.cancel();
                this.done = true;
            }
            this.active = false;
            drain();
            return;
        }
        // An error that addThrowable refuses goes to AppUtils.propagateError instead of
        // downstream.
        AppUtils.propagateError(th);
    }

    @Override
    public final void cancel() {
        // The flag makes cancel do its work only once; later calls do nothing.
        if (!this.cancelled) {
            this.cancelled = true;
            this.inner.cancel();
            this.upstream.cancel();
        }
    }

    @Override
    public final void innerNext(Object obj) {
        // Inner items go straight downstream with no queueing here.
        this.downstream.onNext(obj);
    }

    @Override
    public final void subscribeActual() {
        this.downstream.onSubscribe(this);
    }

    /**
     * Upstream error marks done; with delayErrors true, items already queued are still mapped
     * before it is reported.
     */
    @Override
    public final void onError(Throwable th) {
        AtomicThrowable errors = this.errors;
        errors.getClass();
        if (Exceptions.addThrowable(errors, th)) {
            this.done = true;
            drain();
            return;
        }
        AppUtils.propagateError(th);
    }

    @Override
    public final void request(long j) {
        // Downstream demand goes to the inner subscriber, not upstream, since drain feeds upstream
        // in limit-sized batches.
        this.inner.request(j);
    }
}
