package unnamed;

public class ScopedCoroutine extends BaseCoroutine implements CallerFrame {
    public final Continuation3 completion;

    public ScopedCoroutine(CoroutineContext coroutineContext, Continuation3 continuation) {
        super(coroutineContext, true);
        this.completion = continuation;
    }

    @Override
    public final boolean isScopedCoroutine() {
        return true;
    }

    public void onScopeFinished() {
    }

    @Override
    public final CallerFrame getCallerFrame() {
        Continuation3 continuation = this.completion;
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
