/*
 * Builds a publisher whose source kind is chosen by type: an emitter callback, an array, a list's
 * iterator, or an adapter over two other source types. Each path hands the subscriber its
 * subscription first and then either lets the source emit or reports failures through the error
 * channel. Fatal throwables are rethrown through PreferenceHelper before any error is delivered.
 */
package unnamed;

import java.util.Iterator;

public final class ObservableSubscriber extends Emitter {

    public final int type;
    public final Object source;

    public ObservableSubscriber(Object obj, int i) {
        this.type = i;
        this.source = obj;
    }

    /**
     * An empty iterator completes at once through EmptySubscription, so no IteratorSubscription is
     * created; if hasNext itself throws, the subscriber gets an error instead.
     */
    public static void subscribeIterator(Subscriber2 subscriber2, Iterator it) {
        boolean hasNext;
        try {
            hasNext = it.hasNext();
        } catch (Throwable th) {
            PreferenceHelper.rethrowFatal(th);
            EmptySubscription.error(th, subscriber2);
            return;
        }
        if (!hasNext) {
            EmptySubscription.complete(subscriber2);
        } else if (subscriber2 instanceof Matcher2) {
            // Matcher2 subscribers get the variant flagged 0, and all others the one flagged 1.
            subscriber2.onSubscribe(new IteratorSubscription((Matcher2) subscriber2, it, 0));
        } else {
            subscriber2.onSubscribe(new IteratorSubscription(subscriber2, it, 1));
        }
    }

    @Override
    public final void subscribe(Subscriber2 subscriber2) {
        int i = this.type;
        Object obj = this.source;
        switch (i) {
            case 0:
                // The mode sets how emissions are buffered: 0 uses NonNullOnNextSubscriber, 1 and
                // 3 use MissingBackpressureSubscriber with flags 1 and 0, 4 queues, and any other
                // value, such as 2, buffers up to DEFAULT_BUFFER_SIZE.
                int mode = StringFormatter2.ordinalOf(3);
                CreateEmitter emitter;
                if (mode != 0) {
                    if (mode == 1) {
                        emitter = new MissingBackpressureSubscriber(subscriber2, 1);
                    } else if (mode == 3) {
                        emitter = new MissingBackpressureSubscriber(subscriber2, 0);
                    } else if (mode != 4) {
                        emitter = new BufferedSubscriber(subscriber2, Emitter.DEFAULT_BUFFER_SIZE);
                    } else {
                        emitter = new QueueSubscriber(subscriber2);
                    }
                } else {
                    emitter = new NonNullOnNextSubscriber(subscriber2);
                }
                // The subscriber receives the emitter before the source runs, so it can request or
                // cancel before anything is emitted.
                subscriber2.onSubscribe(emitter);
                try {
                    ((ResultCallback6) obj).accept2(emitter);
                    return;
                } catch (Throwable th) {
                    PreferenceHelper.rethrowFatal(th);
                    // Exceptions thrown by the source callback go to the subscriber as an error
                    // rather than escaping subscribe.
                    emitter.signalError(th);
                    return;
                }
            case 1:
                // Elements are read from the array as it is passed in; conditional subscribers
                // again get their own subscription class.
                Object[] objArr = (Object[]) obj;
                if (subscriber2 instanceof Matcher2) {
                    subscriber2.onSubscribe(new ArraySubscription((Matcher2) subscriber2, objArr));
                    return;
                } else {
                    subscriber2.onSubscribe(new ArrayItemSubscription(subscriber2, objArr));
                    return;
                }
            case 2:
                Iterator iterator;
                try {
                    // A failure while getting the iterator is reported as an error, with the same
                    // handling as a failing hasNext.
                    iterator = ((MutableRandomAccessList) obj).iterator();
                } catch (Throwable th2) {
                    PreferenceHelper.rethrowFatal(th2);
                    EmptySubscription.error(th2, subscriber2);
                    return;
                }
                subscribeIterator(subscriber2, iterator);
                return;
            case 3:
                ((GeneralUtils) obj).handleCall(new DisposableSubscriber(subscriber2));
                return;
            default:
                ((FlowActionDispatcher) obj).observe(new SubscriberObserver(subscriber2));
                return;
        }
    }
}
