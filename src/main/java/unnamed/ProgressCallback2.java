/*
 * Callback for a task that reports cancellation, completion or a retry request.
 */
package unnamed;

public interface ProgressCallback2
{
    void onCancel();
    
    void onComplete();
    
    void onRetry();
}
