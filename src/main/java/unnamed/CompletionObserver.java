/*
 * Receives the end of an asynchronous task: its subscription handle, completion or error.
 */
package unnamed;

public interface CompletionObserver {
    void onComplete();

    void onError(Throwable e);

    void onSubscribe(Disposable disposable);
}
