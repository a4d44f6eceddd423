/*
 * Singleton task that ends at once: process reports the subscription with EmptyQueueDisposable,
 * then completes, and call returns null.
 */
package unnamed;

public final class EmptyCompletableTask extends AnalyticsHolder implements Callable2 {
    public static final EmptyCompletableTask EMPTY = new EmptyCompletableTask();

    @Override
    public final Object call() {
        return null;
    }

    @Override // unnamed.AnalyticsHolder
    public final void process(CompletionObserver completableEmitter) {
        completableEmitter.onSubscribe(EmptyQueueDisposable.INSTANCE);
        completableEmitter.onComplete();
    }
}
