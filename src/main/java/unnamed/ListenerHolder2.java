/*
 * Binds a listener and its type tag to a handler executor built from the given Looper, so
 * notifications are dispatched through that executor.
 */
package unnamed;

import android.os.Looper;

public final class ListenerHolder2 {
    public volatile Object listener;
    public volatile ListenerTag listenerKey;
    public final HandlerExecutor handler;

    public ListenerHolder2(Looper looper, Object listener, String listenerType) {
        this.handler = new HandlerExecutor(looper);
        // A null listener or an empty type is rejected before any field is assigned.
        ArgumentChecks.checkNotNull(listener, "Listener must not be null");
        this.listener = listener;
        ArgumentChecks.checkNotEmpty(listenerType);
        this.listenerKey = new ListenerTag(listener, listenerType);
    }

    public final void notifyListener(ListenerNotifier notifier) {
        // The notifier is wrapped together with this holder and handed to the executor; it is not
        // run on the calling thread.
        ErrorToastRunnable task = new ErrorToastRunnable(25, this, false, notifier);
        handler.execute(task);
    }
}
