/*
 * Attaches each new subscriber to a shared connection held in an atomic reference. A fresh
 * connection is created when there is none or the current one has terminated. Installing the
 * connection and adding the subscriber both use compare-and-set retry loops over replaced state
 * rather than locks. After joining, the subscriber is linked to its connection and the connection
 * is drained.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ReplayOnSubscribe implements SubscriberSource {
    public final int bufferSize;
    public final AtomicReference head;

    public ReplayOnSubscribe(AtomicReference atomicReference, int bufferSize) {
        this.head = atomicReference;
        this.bufferSize = bufferSize;
    }

    @Override
    public final void subscribe(Subscriber2 subscriber) {
        // The subscription reaches the subscriber before it joins any connection, so its state may
        // already have changed by the time it is added.
        AtomicLongSubscription atomicLongSubscription = new AtomicLongSubscription(subscriber);
        subscriber.onSubscribe(atomicLongSubscription);
        while (true) {
            PublishConnection connection = (PublishConnection) this.head.get();
            if (connection == null || connection.isTerminated()) {
                // Install a fresh connection; start over if another thread changed the head first
                PublishConnection newConnection = new PublishConnection(this.head, this.bufferSize);
                AtomicReference atomicReference = this.head;
                boolean installed = false;
                do {
                    if (atomicReference.compareAndSet(connection, newConnection)) {
                        installed = true;
                        break;
                    }
                } while (atomicReference.get() == connection);
                if (!installed) {
                    continue;
                }
                connection = newConnection;
            }
            AtomicReference atomicReference2 = connection.subscribers;
            while (true) {
                AtomicLongSubscription[] subscribers = (AtomicLongSubscription[]) atomicReference2.get();
                // A terminated connection accepts no subscribers; retry with a new one
                if (subscribers == PublishConnection.TERMINATED) {
                    break;
                }
                // The array is copied rather than changed in place, so a reader holding the old
                // array sees it unchanged. For example, two subscribers become a new array of
                // three with this one last.
                AtomicLongSubscription[] newSubscribers = new AtomicLongSubscription[(subscribers.length + 1)];
                System.arraycopy(subscribers, 0, newSubscribers, 0, subscribers.length);
                newSubscribers[subscribers.length] = atomicLongSubscription;
                do {
                    if (atomicReference2.compareAndSet(subscribers, newSubscribers)) {
                        // A subscription already at Long.MIN_VALUE is removed again straight after
                        // joining instead of being given the connection as its parent.
                        if (atomicLongSubscription.get() == Long.MIN_VALUE) {
                            connection.remove(atomicLongSubscription);
                        } else {
                            atomicLongSubscription.parent = connection;
                        }
                        connection.drain();
                        return;
                    }
                } while (atomicReference2.get() == subscribers);
            }
        }
    }
}
