/*
 * Contract for a handle that can be cancelled with unsubscribe and asked whether that already
 * happened.
 */
package unnamed;

public interface Subscription2 {
    boolean isUnsubscribed();

    void unsubscribe();
}
