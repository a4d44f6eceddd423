/*
 * Runs one upload attempt for an event batch. It first dispatches a SlowRoomMap built from the
 * repository's source through the repository's guard, then checks the device's active network.
 * When connected it uploads the batch with the current attempt number; otherwise it dispatches a
 * RetryTask. A NetworkException makes the scheduler log and persist the batch with the attempt
 * count raised by one. The supplied callback runs in every case, after the attempt ends or fails.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;

public final class NetworkRetryRunnable implements Runnable {
    public final EventRepository repository;
    public final EventBatch batch;
    public final int attempt;
    public final Runnable callback;

    public NetworkRetryRunnable(EventRepository eventRepository, EventBatch eventBatch, int i, Runnable runnable) {
        this.repository = eventRepository;
        this.batch = eventBatch;
        this.attempt = i;
        this.callback = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventBatch eventBatch = this.batch;
        int i = this.attempt;
        Runnable runnable = this.callback;
        EventRepository eventRepository = this.repository;
        ClosableTarget closableTarget = eventRepository.guard;
        try {
            EventSource source = eventRepository.source;
            Objects.requireNonNull(source);
            SlowRoomMap slowRoomMap = new SlowRoomMap(source, 10);
            ((GuardedStore) closableTarget).dispatch(slowRoomMap);
            // A null NetworkInfo means there is no active network; like a disconnected network, it
            // leads to the retry path.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) eventRepository.context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                eventRepository.upload(eventBatch, i);
                return;
            }
            // No connection: schedule a retry under the store's guard.
            RetryTask retryTask = new RetryTask(i, 3, eventRepository, eventBatch);
            ((GuardedStore) closableTarget).dispatch(retryTask);
        } catch (NetworkException e) {
            RetryScheduler scheduler = eventRepository.scheduler;
            i++;
            scheduler.logAndPersist(eventBatch, i, false);
            return;
        } finally {
            runnable.run();
        }
    }
}
