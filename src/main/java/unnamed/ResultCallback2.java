/*
 * Receives the events of a single-result operation: a ly0 handle through onSubscribe, and either a
 * success value or an error.
 */
package unnamed;

public interface ResultCallback2 {
    void onSubscribe(ly0 disposable);

    void onError(Throwable e);

    void onSuccess(Object o);
}
