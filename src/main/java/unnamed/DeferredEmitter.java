/*
 * Completable source with two modes, chosen by kind. Mode 0 subscribes to a list of completion
 * sources one after another. Any other mode runs a single action and reports how it ended.
 */
package unnamed;

public final class DeferredEmitter extends ReactiveSource {
    public final int kind;
    public final Object source;

    public DeferredEmitter(Object obj, int i) {
        super();
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final void subscribeActual(CompletionObserver completionObserver) {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                // The observer receives the concat observer's resources before drain starts, so it
                // can dispose the chain while sources are still running.
                ConcatCompletableObserver concatObserver = new ConcatCompletableObserver(completionObserver, (CompletionSource[]) obj);
                completionObserver.onSubscribe(concatObserver.resources);
                concatObserver.drain();
                return;
            default:
                ExecutorCleanupRunnable cleanupRunnable = AppUtils2.cancelToken;
                CancelableDisposable disposable = new CancelableDisposable(cleanupRunnable);
                completionObserver.onSubscribe(disposable);
                try {
                    ((MenuActionListener) obj).run();
                } catch (Throwable th) {
                    // Fatal errors are rethrown first. Other failures reach the observer only if
                    // it has not disposed in the meantime, and completion is likewise skipped
                    // after disposal.
                    PreferenceHelper.rethrowFatal(th);
                    if (!disposable.isDisposed()) {
                        completionObserver.onError(th);
                    }
                    return;
                }
                if (!disposable.isDisposed()) {
                    completionObserver.onComplete();
                }
        }
    }
}
