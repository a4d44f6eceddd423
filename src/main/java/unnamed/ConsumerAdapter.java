/*
 * Adapts a ReactiveSource into an Observable2: each subscription wraps the observer in an
 * ObserverRelay with mode 0 and subscribes that relay to the source.
 */
package unnamed;

public final class ConsumerAdapter extends Observable2 {
    public final Subscribable consumer;

    public ConsumerAdapter(ReactiveSource source) {
        this.consumer = source;
    }

    @Override // unnamed.Observable2
    public final void subscribeActual(Observer2 observer) {
        ((ReactiveSource) this.consumer).subscribe(new ObserverRelay(observer, 0));
    }
}
