/*
 * Buffers upstream items and hands them to a Subscriber2 only as fast as it has requested them.
 * onNext, tryOnError and onRequested all lead into drain, where the wip counter lets only one
 * thread emit at a time while other callers just record that more work waits. The queue, the done
 * flag and the error are shared by those callers. error is written before done, so a drain that
 * sees done also sees the error.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class BufferedSubscriber extends PlaybackEvent {
    public Throwable error;
    public volatile boolean done;
    public final ResultListener2 queue;
    public final AtomicInteger wip;

    public BufferedSubscriber(Subscriber2 downstream, int capacityHint) {
        super(downstream);
        this.queue = new ResultListener2(capacityHint);
        this.wip = new AtomicInteger();
    }

    @Override
    public final void onRequested() {
        this.drain();
    }

    @Override
    public final void onUnsubscribed() {
        // Taking the drain slot before clearing keeps the clear from overlapping a running drain.
        // The slot is never given back, so no later drain emits.
        if (this.wip.getAndIncrement() == 0) {
            this.queue.clear();
        }
    }

    @Override
    public final boolean tryOnError(Throwable error) {
        if (!this.done && !this.serial.isDisposed()) {
            this.error = error;
            this.done = true;
            this.drain();
            return true;
        } else {
            return false;
        }
    }

    public final void drain() {
        if (this.wip.getAndIncrement() == 0) {
            Subscriber2 subscriber = this.downstream;
            ResultListener2 queue = this.queue;
            int missed = 1;
            do {
                // Items emitted in one pass never exceed this outstanding request count.
                long requested = this.get();
                long emitted;
                for (emitted = 0L; emitted != requested; emitted++) {
                    if (this.serial.isDisposed()) {
                        queue.clear();
                        return;
                    }

                    // done is read before polling, so an item offered before done was set is still
                    // found and the stream cannot end with items left behind.
                    boolean complete = this.done;
                    Object poll = queue.poll();
                    boolean empty = poll == null;
                    if (complete && empty) {
                        Throwable e = this.error;
                        if (e != null) {
                            errorDownstream(e);
                            return;
                        }

                        completeDownstream();
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    subscriber.onNext(poll);
                }

                // When demand is used up, termination is still checked, because completion and
                // error need no request.
                if (emitted == requested) {
                    if (this.serial.isDisposed()) {
                        queue.clear();
                        return;
                    }

                    boolean complete = this.done;
                    boolean empty = queue.isEmpty();
                    if (complete && empty) {
                        Throwable e = this.error;
                        if (e != null) {
                            errorDownstream(e);
                            return;
                        }

                        completeDownstream();
                        return;
                    }
                }

                if (emitted != 0L) {
                    BackpressureHelper.produced(this, emitted);
                }

                // Subtracts the passes already handled. Example: two calls arriving during a drain
                // push wip to 3. This pass subtracts 1 and loops again, and the next subtracts 2
                // and exits.
                missed = this.wip.addAndGet(-missed);
            } while (missed != 0);
        }
    }

    @Override
    public final void onNext(Object t) {
        if (!this.done && !this.serial.isDisposed()) {
            if (t == null) {
                // A null item ends the stream with an error instead of being queued.
                signalError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
                return;
            }

            this.queue.offer(t);
            this.drain();
        }
    }
}
