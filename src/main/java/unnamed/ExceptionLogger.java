/*
 * Coroutine base whose handleException hands every throwable, with this coroutine's context, to
 * AppUtils4.handleCoroutineException and returns true.
 */
package unnamed;

public class ExceptionLogger extends CoroutineBase {
    public ExceptionLogger(CoroutineContext coroutineContext, boolean z) {
        super(coroutineContext, z);
    }

    @Override
    public final boolean handleException(Throwable th) {
        AppUtils4.handleCoroutineException(this.context, th);
        return true;
    }
}
