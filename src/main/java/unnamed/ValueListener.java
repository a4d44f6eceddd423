/*
 * Receives each value of a stream through onNext, typed only as Object.
 */
package unnamed;

public interface ValueListener {
    void onNext(Object t);
}
