/*
 * Callback that receives a response string when an operation succeeds.
 */
package unnamed;

public interface SuccessCallback {
    public void onSuccess(String response);
}
