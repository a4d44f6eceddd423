/*
 * Coroutine that runs on behalf of a caller's continuation and hands its final state back to it.
 * After completion it resumes the caller through its interceptor with a cancellable resume, while
 * afterResume resumes it directly. Both unwrap the state with AppUtils2.recoverResult.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public class ScopedCoroutine extends BaseCoroutine implements CallerFrame {
    public final Continuation completion;

    public ScopedCoroutine(CoroutineContext coroutineContext, Continuation continuation) {
        super(coroutineContext, true);
        this.completion = continuation;
    }

    @Override
    public final boolean isScopedCoroutine() {
        return true;
    }

    /**
     * Empty hook for subclasses.
     */
    public void onScopeFinished() {
    }

    @Override
    public final CallerFrame getCallerFrame() {
        // The caller is exposed as the next frame only when its continuation implements
        // CallerFrame; otherwise the chain stops with null.
        Continuation continuation = this.completion;
        if (continuation instanceof CallerFrame) {
            return (CallerFrame) continuation;
        }
        return null;
    }

    @Override
    public void afterCompletion(Object state) {
        ContinuationResumer.resumeCancellableWith(CacheStrategy.intercepted(this.completion), AppUtils2.recoverResult(state));
    }

    @Override
    public void afterResume(Object state) {
        this.completion.resumeWith(AppUtils2.recoverResult(state));
    }
}
