/*
 * Base for sources whose subscribe hands each subscriber to subscribeActual and lets any failure
 * escape unchecked.
 */
package unnamed;

public abstract class BaseObservable {
    public abstract void subscribeActual(ResultCallback2 observer);

    public final void subscribe(ResultCallback2 observer) {
        try {
            try {
                subscribeActual(observer);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable th) {
                // Any failure other than NullPointerException goes to
                // PreferenceHelper.rethrowFatal first; if that returns, it is wrapped in a
                // NullPointerException that keeps it as the cause.
                PreferenceHelper.rethrowFatal(th);
                NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
                nullPointerException.initCause(th);
                throw nullPointerException;
            }
        } catch (Throwable th2) {
            // rethrowUnchecked always throws th2 itself, so the outer throw is never reached.
            throw rethrowUnchecked(th2);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
