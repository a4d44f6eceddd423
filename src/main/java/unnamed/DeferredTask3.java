/*
 * Timer task with two jobs, chosen by kind. Kind 0 refreshes a PendingRequest2's pending keys
 * through its config, then reposts itself on the config's handler after timeoutMillis, so each run
 * schedules the next one. Any other kind takes the item ids queued in a MediaQueueManager and
 * sends them as one fetch request from the cast session. It then records the pending result,
 * attaches a QueueResultCallback and empties the queue.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.TimerTask;

public final class DeferredTask3 extends TimerTask {
    public final int kind;
    public final Object obj;

    public DeferredTask3(Object obj, int i) {
        this.kind = i;
        this.obj = obj;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.obj;
        switch (i) {
            case 0:
                PendingRequest2 pendingRequest2 = (PendingRequest2) obj;
                PendingRequest2 pendingRequest22 = (PendingRequest2) obj;
                AppConfig appConfig = pendingRequest2.config;
                HashSet hashSet = pendingRequest22.pendingKeys;
                appConfig.refreshItems(hashSet);
                // This reposts the same task instance, so the refresh repeats at the request's
                // timeout interval.
                pendingRequest22.config.handler.postDelayed(this, pendingRequest22.timeoutMillis);
                return;
            default:
                MediaQueueManager mediaQueueManager = (MediaQueueManager) obj;
                ArrayDeque arrayDeque = mediaQueueManager.requestQueue;
                // Nothing happens if the queue is empty, a fetch is already pending, or the
                // current item id is 0. In those cases the ids stay queued for a later run.
                if (arrayDeque.isEmpty() || mediaQueueManager.pendingFetch != null || mediaQueueManager.currentItemId == 0) {
                    return;
                }
                AppConfig appConfig2 = mediaQueueManager.castSession;
                int[] itemIds = IntArrays.toIntArray(arrayDeque);
                appConfig2.getClass();
                // Cast session calls must run on the main thread, and this check enforces that
                // before any request is built.
                ThreadChecks.checkMainThread("Must be called from the main thread.");
                BasePendingResult result;
                // When the session is not ready, a failed result stands in for the request, so
                // pendingFetch and the callback are set up the same way in both cases.
                if (!appConfig2.isReady()) {
                    result = AppConfig.createFailedResult();
                } else {
                    QueueItemsRequest request = new QueueItemsRequest(appConfig2, itemIds, 1);
                    AppConfig.execute(request);
                    result = request;
                }
                mediaQueueManager.pendingFetch = result;
                result.setResultCallback(new QueueResultCallback(mediaQueueManager, 1));
                // The ids were already copied into itemIds, so clearing the queue drops only ids
                // that this request carries.
                arrayDeque.clear();
                return;
        }
    }
}
