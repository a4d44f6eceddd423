/*
 * When its timeout fires, cancels the wrapped OkHttp call, which aborts that request.
 */
package unnamed;

public final class CancelAction extends Timeout2
{
    public final okhttp3.Call cancelable;

    public CancelAction(okhttp3.Call cancelable) {
        this.cancelable = cancelable;
    }

    @Override
    public final void timedOut() {
        cancelable.cancel();
    }
}
