/*
 * Callback contract adding one hook that receives the failure's throwable.
 */
package unnamed;

public interface ErrorCallback extends BaseCallback {
    void onError(Throwable error);
}
