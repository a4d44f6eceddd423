/*
 * An EventFlowable whose every subscription is handed directly to a ReplayOnSubscribe delegate; it
 * also carries a callback, a shared AtomicReference and an index as final fields.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingObserver extends EventFlowable {
    public final ReplayOnSubscribe delegate;
    public final kl1 callback;
    public final AtomicReference resultRef;
    public final int index;

    public DelegatingObserver(ReplayOnSubscribe delegate, kl1 callback, AtomicReference resultRef, int index) {
        this.delegate = delegate;
        this.callback = callback;
        this.resultRef = resultRef;
        this.index = index;
    }

    @Override
    public final void subscribeInternal(Subscriber2 subscriber) {
        this.delegate.subscribe(subscriber);
    }
}
