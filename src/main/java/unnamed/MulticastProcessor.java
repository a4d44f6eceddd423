/*
 * Shares one upstream stream among many subscribers. Items arrive in a queue, either offered by
 * onNext or filled directly by a fused upstream, and drain hands each polled item to every live
 * subscriber without outrunning the one with the least outstanding demand. The subscribers array
 * is replaced copy-on-write and is swapped for TERMINATED once the stream ends or dispose runs.
 * The AtomicInteger value this class extends counts drain requests, so only one thread runs the
 * drain loop at a time. b must run before onNext, because b creates the queue.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class MulticastProcessor extends AtomicInteger implements fn1, ly0 {
    /**
     * Both arrays are empty but are distinct instances, so identity, not length, tells a
     * terminated processor from one with no subscribers.
     */
    public static final bn1[] EMPTY_SUBSCRIBERS = new bn1[0];
    public static final bn1[] TERMINATED = new bn1[0];
    public final AtomicReference parentRef;
    public final AtomicBoolean cancelled;
    public final int prefetch;
    public final AtomicReference upstream;
    public final AtomicReference subscribers;
    public volatile tl4 queue;
    /**
     * Null while the stream is running, gc3.COMPLETE once it has completed, or an ec3 that carries
     * the error.
     */
    public volatile Serializable terminal;
    // 0 = no fusion, 1 = synchronous fusion, 2 = asynchronous fusion
    public int fusionMode;

    public MulticastProcessor(AtomicReference parentRef, int prefetch) {
        this.upstream = new AtomicReference();
        this.parentRef = parentRef;
        this.subscribers = new AtomicReference(EMPTY_SUBSCRIBERS);
        this.cancelled = new AtomicBoolean();
        this.prefetch = prefetch;
    }

    /**
     * Returns true only when the stream has ended and the subscribers have been told. Completion
     * waits until empty is true, so queued items are still delivered, while an error is passed on
     * at once even if items remain. Both paths clear parentRef only if it still points here, then
     * swap in TERMINATED so later arrivals see the end.
     */
    public final boolean checkTerminated(Object o, boolean empty) {
        if (o == null) {
            return false;
        }
        gc3 nl = gc3.COMPLETE;
        if (o == nl) {
            if (!empty) {
                return false;
            }
            bn1[] t = TERMINATED;
            AtomicReference s = this.subscribers;
            AtomicReference r = this.parentRef;
            // The condition does all the work: it retries until the CAS clears the reference or
            // another value has already replaced this.
            while (!r.compareAndSet(this, null) && r.get() == this) {
            }

            bn1[] subs = (bn1[]) s.getAndSet(t);

            for (bn1 atomicSubscription : subs) {
                atomicSubscription.a.onComplete();
            }
            return true;
        }
        Throwable ex = ((ec3) o).a;
        bn1[] t = TERMINATED;
        AtomicReference s = this.subscribers;
        AtomicReference r = this.parentRef;
        while (!r.compareAndSet(this, null) && r.get() == this) {
        }

        bn1[] subs = (bn1[]) s.getAndSet(t);
        // With no subscriber to receive it, the error goes to a83.T instead of being lost.
        if (subs.length == 0) {
            a83.T(ex);
            return true;
        }

        for (bn1 atomicSubscription : subs) {
            atomicSubscription.a.onError(ex);
        }
        return true;
    }

    @Override
    public final void b(bs4 s) {
        // Nothing happens unless fs4.b accepts s for upstream.
        if (fs4.b(upstream, s)) {
            if (s instanceof gx3) {
                fx3 qs = (gx3) s;

                // A result of 1 makes the queue itself the complete source, so terminal is preset
                // to COMPLETE and drain empties the queue without requesting anything. A result of
                // 2 means items show up in the queue and onNext only signals. Any other result
                // falls through to a private queue.
                int m = qs.c(3);
                if (m == 1) {
                    this.fusionMode = m;
                    this.queue = qs;
                    this.terminal = gc3.COMPLETE;

                    drain();
                    return;
                }

                if (m == 2) {
                    this.fusionMode = m;
                    this.queue = qs;

                    s.request(this.prefetch);
                    return;
                }
            }

            // Without fusion, onNext offers into this queue, and prefetch items are requested up
            // front.
            this.queue = new qo4(this.prefetch);

            s.request(this.prefetch);
        }
    }

    public final void drain() {
        // Only the caller that moves the counter from 0 runs the loop. Example: A enters (0 to 1)
        // and B arrives (1 to 2) and returns; after a pass, A's addAndGet(-1) gives 1, so A loops
        // again to cover B's signal, then gets 0 and exits.
        if (this.getAndIncrement() != 0) {
            return;
        }

        AtomicReference subscribersref = this.subscribers;
        bn1[] subs = (bn1[]) subscribersref.get();
        int missed = 1;

        while (true) {
            Serializable term = this.terminal;
            tl4 q = this.queue;

            boolean empty = q == null || q.isEmpty();

            if (checkTerminated(term, empty)) {
                return;
            }

            labelEmit:
            {
                if (!empty) {
                    int n = subs.length;
                    int len = subs.length;
                    int cancelled = 0;
                    long maxRequested = Long.MAX_VALUE;

                    // Smallest outstanding demand among the subscribers that have not cancelled.
                    for (int j = 0; j < len; ++j) {
                        bn1 inner = subs[j];
                        long r = inner.get();
                        // Long.MIN_VALUE marks a cancelled entry; otherwise r minus c is the
                        // demand still open. Example: r = 10 and c = 7 leave 3, so even beside a
                        // subscriber at Long.MAX_VALUE this pass sends at most 3 items.
                        if (r != Long.MIN_VALUE) {
                            maxRequested = Math.min(maxRequested, r - inner.c);
                        } else {
                            ++cancelled;
                        }
                    }

                    if (n != cancelled) {
                        int e = 0;
                        while (true) {
                            long emitted = e;
                            if (emitted < maxRequested) {
                                term = this.terminal;
                                Object v;
                                try {
                                    // A failing poll cancels upstream and becomes the terminal
                                    // error, which the checkTerminated call just below then
                                    // delivers.
                                    v = q.poll();
                                } catch (Throwable ex) {
                                    wh4.S(ex);
                                    ((bs4) this.upstream.get()).cancel();
                                    term = new ec3(ex);
                                    this.terminal = term;
                                    v = null;
                                }

                                empty = v == null;

                                if (checkTerminated(term, empty)) {
                                    return;
                                }

                                if (!empty) {
                                    int len2 = subs.length;
                                    int removed = 0;
                                    for (int j = 0; j < len2; ++j) {
                                        bn1 inner = subs[j];
                                        long r = inner.get();

                                        if (r != Long.MIN_VALUE) {
                                            // Subscribers with unbounded demand are not counted,
                                            // so their demand never shrinks.
                                            if (r != Long.MAX_VALUE) {
                                                inner.c += 1L;
                                            }
                                            inner.a.onNext(v);
                                        } else {
                                            removed = 1;
                                        }
                                    }

                                    ++e;
                                    bn1[] fresh = (bn1[]) subscribersref.get();
                                    // While no entry has cancelled and the array is the same one,
                                    // the batch keeps going. Otherwise the items sent so far are
                                    // requested again from upstream, and the outer loop recomputes
                                    // demand from the fresh array.
                                    if (removed == 0 && fresh == subs) {
                                        continue;
                                    }
                                    subs = fresh;
                                    // In mode 1 the queue is the whole source, so nothing is ever
                                    // requested from upstream.
                                    if (fusionMode != 1) {
                                        ((bs4) this.upstream.get()).request(e);
                                    }
                                    break;
                                }
                            }

                            if (e > 0 && fusionMode != 1) {
                                ((bs4) this.upstream.get()).request(emitted);
                            }

                            // With demand left and items still queued, the outer loop makes
                            // another pass; otherwise control goes to the check of the missed
                            // count.
                            if (maxRequested != 0L && !empty) {
                                break;
                            }
                            break labelEmit;
                        }
                    } else {
                        // Every subscriber has cancelled: take one item off the queue and drop it.
                        term = this.terminal;
                        Object v;
                        try {
                            v = q.poll();
                        } catch (Throwable ex) {
                            wh4.S(ex);
                            ((bs4) this.upstream.get()).cancel();
                            term = new ec3(ex);
                            this.terminal = term;
                            v = null;
                        }

                        if (checkTerminated(term, v == null)) {
                            return;
                        }

                        // Requests one item to replace the one dropped, so the queue keeps moving
                        // while no one is subscribed.
                        if (fusionMode != 1) {
                            ((bs4) this.upstream.get()).request(1L);
                        }
                    }
                    continue;
                }
            }

            missed = addAndGet(-missed);
            if (missed == 0) {
                return;
            }
            subs = (bn1[]) subscribersref.get();
        }
    }

    @Override
    public final void dispose() {
        AtomicReference s = this.subscribers;
        if (s.get() != TERMINATED) {
            bn1[] previous = (bn1[]) s.getAndSet(TERMINATED);
            if (previous != TERMINATED) {
                km1.v(this.parentRef, this);
                fs4.a(this.upstream);
            }
        }
    }

    public final boolean isTerminated() {
        return this.subscribers.get() == TERMINATED;
    }

    /**
     * Removal is copy-on-write: it builds an array without the first entry equal to inner and
     * retries whenever u30.z declines the swap. An empty or TERMINATED array, or an entry that is
     * not found, returns with nothing changed. Example: removing index 1 of 3 copies element 0,
     * then element 2 into slot 1.
     */
    public final void remove(bn1 inner) {
        bn1[] next;
        AtomicReference s;
        while (true) {
            s = this.subscribers;

            bn1[] current = (bn1[]) s.get();
            int n = current.length;
            if (n == 0) {
                return;
            }

            int j = 0;

            while (true) {
                if (j >= n) {
                    j = -1;
                    break;
                }

                if (current[j].equals(inner)) {
                    break;
                }

                ++j;
            }

            if (j < 0) {
                return;
            }

            if (n == 1) {
                next = EMPTY_SUBSCRIBERS;
            } else {
                next = new bn1[n - 1];
                System.arraycopy(current, 0, next, 0, j);
                System.arraycopy(current, j + 1, next, j, n - j - 1);
            }

            if (u30.z(s, current, next)) {
                break;
            }
        }
    }

    @Override
    public final void onComplete() {
        // A second completion, or a completion after an error, is ignored.
        if (this.terminal == null) {
            this.terminal = gc3.COMPLETE;
            drain();
        }
    }

    @Override
    public final void onError(Throwable t) {
        // Only the first terminal signal counts; a later error is handed to a83.T.
        if (terminal == null) {
            terminal = new ec3(t);
            drain();
        } else {
            a83.T(t);
        }
    }

    @Override
    public final void onNext(Object t) {
        // In the fused modes the item is already in the upstream's queue, so t is not stored and
        // only drain is triggered.
        if (fusionMode == 0) {
            if (!queue.offer(t)) {
                onError(new x33("Prefetch queue is full?!"));
                return;
            }
        }
        drain();
    }
}
