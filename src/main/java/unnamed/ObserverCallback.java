/*
 * Callback with one method for each delivered value and one for an error message.
 */
package unnamed;

public interface ObserverCallback {
    void onError2(String errorMsg);

    void onNext(Object obj);
}
