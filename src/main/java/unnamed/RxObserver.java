/*
 * An observer contract with four callbacks: a subscription handle, each item, an error and
 * completion.
 */
package unnamed;

public interface RxObserver {
    void onSubscribe(ResourceHandle d);
    void onNext(Object t);

    void onError(Throwable throwable);

    void onComplete();

}
