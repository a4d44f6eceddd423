/*
 * Callback that receives a StatusCodeMessage through onValue; its parameter is named error.
 */
package unnamed;

public interface ValueCallback
{
    void onValue(final StatusCodeMessage error);
}
