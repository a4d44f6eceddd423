/*
 * Callback contract taking an upstream handle, values, completion and errors.
 */
package unnamed;

public interface fn1 {

    void b(bs4 upstream);

    void onComplete();

    void onError(Throwable error);

    void onNext(Object value);
}
