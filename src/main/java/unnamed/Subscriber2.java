package unnamed;

/**
 * Receives a flow: first the subscription that items are requested through, then the items, and
 * at most one of error or completion.
 */
public interface Subscriber2 {
    void onSubscribe(Subscription subscription);

    void onNext(Object item);

    void onError(Throwable error);

    void onComplete();
}
