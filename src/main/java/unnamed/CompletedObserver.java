/*
 * Singleton subscribe action that calls onCompleted on each subscriber at once, plus a shared
 * Observable created from it that emits no items.
 */
package unnamed;

import rx.Observable;

public enum CompletedObserver implements LazyMessageMarker {
    INSTANCE;

    public static final Observable completedObservable;

    @Override
    public final void call(Object subscriber) {
        ((Subscriber3) subscriber).onCompleted();
    }

    static {
        completedObservable = Observable.create(INSTANCE);
    }
}
