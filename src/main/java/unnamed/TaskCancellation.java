/*
 * Cancels a download task when run. It completes the result slot of each subscriber except one
 * with the CANCELLED value, cancels up to two futures without interrupting them, and removes the
 * task from the shared binding's active set. If that removal empties the set, the pending status
 * is taken and the set is replaced while holding the lock, and the status is then passed to
 * draftPlayerController outside the lock.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.concurrent.Future;

public final class TaskCancellation implements Runnable {
    public final DownloadTask downloadTask;
    public final Collection<ResultSlot> subscribers;
    public final ResultSlot excludedSubscriber;
    public final Future<?> firstFuture;
    public final Future<?> secondFuture;

    public TaskCancellation(DownloadTask downloadTask, Collection<ResultSlot> collection, ResultSlot resultSlot, Future<?> future, Future<?> future2) {
        this.downloadTask = downloadTask;
        this.subscribers = collection;
        this.excludedSubscriber = resultSlot;
        this.firstFuture = future;
        this.secondFuture = future2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Status2 status2;
        for (ResultSlot resultSlot : this.subscribers) {
            // The excluded slot is matched by identity and left uncompleted; if it is null, every
            // slot in the collection is completed.
            if (resultSlot != this.excludedSubscriber) {
                resultSlot.value.complete(DownloadTask.CANCELLED);
            }
        }
        Future<?> future = this.firstFuture;
        if (future != null) {
            // cancel(false) lets a running future finish instead of interrupting its thread; a
            // null future is skipped.
            future.cancel(false);
        }
        Future<?> future2 = this.secondFuture;
        if (future2 != null) {
            future2.cancel(false);
        }
        DownloadTask downloadTask = this.downloadTask;
        PodcastForYouBinding podcastForYouBinding = ((AppComponent2) downloadTask.component.appComponent).binding;
        // Removal, the emptiness check and the read of pendingStatus happen together under the
        // lock, so only the call that empties the set picks up the status.
        synchronized (podcastForYouBinding.lock) {
            ((HashSet) podcastForYouBinding.activeTasks).remove(downloadTask);
            if (((HashSet) podcastForYouBinding.activeTasks).isEmpty()) {
                status2 = (Status2) podcastForYouBinding.pendingStatus;
                podcastForYouBinding.activeTasks = new HashSet();
            } else {
                status2 = null;
            }
        }
        // The handler is called after the lock is released, so it does not run while holding the
        // binding's lock.
        if (status2 != null) {
            ((AppComponent2) podcastForYouBinding.appComponent).draftPlayerController.handle(status2);
        }
    }
}
