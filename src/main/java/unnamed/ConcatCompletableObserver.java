/*
 * Subscribes to an array of completion sources one after another and completes downstream after
 * the last one completes; an error from any source is passed straight on. The inherited
 * AtomicInteger counts pending drain calls so only one call runs the loop. A source that completes
 * synchronously inside subscribe just raises the counter, and the running loop handles it instead
 * of recursing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ConcatCompletableObserver extends AtomicInteger implements CompletionObserver {

    public final CompletionObserver downstream;

    public final CancelableDisposable resources = new CancelableDisposable(2);

    public final CompletionSource[] sources;

    public int index;

    public ConcatCompletableObserver(CompletionObserver actual, CompletionSource[] sources) {
        this.downstream = actual;
        this.sources = sources;
    }

    @Override
    public void onSubscribe(ResourceHandle d) {
        ResourceHandles.replace(this.resources, d);
    }

    public final void drain() {
        if (resources.isDisposed()) {
            return;
        }

        if (getAndIncrement() != 0) {
            return;
        }

        CompletionSource[] array = sources;
        CancelableDisposable cancelableDisposable = resources;
        do {
            if (cancelableDisposable.isDisposed()) {
                return;
            }

            int idx = index;
            index = idx + 1;
            // Example with two sources that complete synchronously: index goes 0, then 1, then 2,
            // and 2 equals the length, so downstream completes.
            if (idx == array.length) {
                downstream.onComplete();
                return;
            }

            ((AbstractCompletion) array[idx]).subscribe(this);
        } while (decrementAndGet() != 0);
    }

    @Override
    public void onComplete() {
        drain();
    }

    @Override
    public void onError(Throwable throwable) {
        downstream.onError(throwable);
    }
}
