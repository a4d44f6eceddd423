/*
 * Subscribes each observer to the wrapped source through a new FilterMaybeObserver built from that
 * observer and the Predicate2 field.
 */
package unnamed;

public final class SubscribeAdapter extends Observable2 {
    public final BaseObservable subscriber;

    public final Predicate2 scheduler;

    public SubscribeAdapter(BaseObservable subscriber, Predicate2 scheduler) {
        this.subscriber = subscriber;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(Observer2 observer) {
        FilterMaybeObserver parent = new FilterMaybeObserver(observer, this.scheduler);
        subscriber.subscribe(parent);
    }
}
