/*
 * Packs four unrelated roles into one class; the constructor sets kind and so fixes what primary,
 * secondary and flag mean. As a process-wide singleton, it holds a set and a connectivity callback
 * holder, and it registers a default network callback once that set is nonempty. As a request
 * tracker, primary is a weak set and secondary a strong set. As a transport listener, it forwards
 * in-use, shutdown and terminated events onto the transport's executor. As a producer, it emits
 * one stored value on the first positive request. Only methods that match the instance's role may
 * be called, because each one casts the shared fields without checking kind.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class NetworkStateMonitor implements TransportListener, RequestProducer {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    public static volatile NetworkStateMonitor INSTANCE;
    // Selects the role: 0 connectivity monitor, 1 transport listener, 2 request tracker, 3 single-value producer.
    public final int kind;
    public final Object primary;
    public final Object secondary;
    /**
     * Its meaning depends on the role: callback registered, paused, shutdown seen, or value
     * already requested.
     */
    public boolean flag;

    public NetworkStateMonitor(Context context) {
        this.kind = 0;
        this.secondary = new HashSet<>();
        AppEnvironment appEnvironment = new AppEnvironment(context);
        ConnectivityManagerProvider managerProvider = new ConnectivityManagerProvider(appEnvironment);
        ConnectivityListener listener = new ConnectivityListener(this);
        this.primary = new ConnectivityCallbackHolder(managerProvider, listener);
    }

    public static NetworkStateMonitor getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (NetworkStateMonitor.class) {
                if (INSTANCE == null) {
                    // Keeps the application context rather than the caller's, so the singleton
                    // does not hold the caller's own context.
                    INSTANCE = new NetworkStateMonitor(context.getApplicationContext());
                }
            }
        }
        return INSTANCE;
    }

    public boolean unregister(AsyncRequest asyncRequest) {
        boolean removed = true;
        // A null request counts as removed, and nothing is cleared.
        if (asyncRequest == null) {
            return true;
        }
        // Both removals always run, because the second one is evaluated first inside the
        // condition. Clear runs only if the request was in at least one set.
        boolean removedFromAll = ((Set) this.primary).remove(asyncRequest);
        if (!((HashSet) this.secondary).remove(asyncRequest) && !removedFromAll) {
            removed = false;
        }
        if (removed) {
            asyncRequest.clear();
        }
        return removed;
    }

    public void registerNetworkCallback() {
        // Registers at most once, and only while secondary holds at least one entry.
        if (!this.flag && !((HashSet) this.secondary).isEmpty()) {
            ConnectivityCallbackHolder callbackHolder = (ConnectivityCallbackHolder) this.primary;
            ConnectivityManagerProvider managerProvider = (ConnectivityManagerProvider) callbackHolder.managerProvider;
            Network activeNetwork = ((ConnectivityManager) managerProvider.get()).getActiveNetwork();
            boolean registered = false;
            // Seeds the connected state from the current active network before any callback
            // arrives.
            callbackHolder.isConnected = activeNetwork != null;
            try {
                ((ConnectivityManager) managerProvider.get()).registerDefaultNetworkCallback((DefaultNetworkCallback) callbackHolder.networkCallback);
                registered = true;
            } catch (RuntimeException e) {
                if (Log.isLoggable("ConnectivityMonitor", 5)) {
                    Log.w("ConnectivityMonitor", "Failed to register callback", e);
                }
            }
            this.flag = registered;
        }
    }

    public void notifyStateChanged(boolean inUse) {
        TransportImpl transportImpl = (TransportImpl) this.secondary;
        ClientTransport clientTransport = (ClientTransport) this.primary;
        transportImpl.executor.execute(new TransportInUseTask(transportImpl, clientTransport, inUse));
    }

    public void shutdown(Status2 status2) {
        TransportImpl transportImpl = (TransportImpl) this.secondary;
        transportImpl.logger.logFormatted(2, "{0} SHUTDOWN with {1}", ((ClientTransport) this.primary).getLogId(), TransportImpl.describeStatus(status2));
        // Marks the shutdown before queuing the follow-up task; onTerminated requires this flag.
        this.flag = true;
        transportImpl.executor.execute(new DispatchRunnable(16, this, status2));
    }

    public void onTerminated() {
        // Call order: shutdown must already have run on this listener, or checkState fails.
        StateChecks.checkState(this.flag, "transportShutdown() must be called before transportTerminated().");
        TransportImpl transportImpl = (TransportImpl) this.secondary;
        GeneralUtils generalUtils = transportImpl.logger;
        Object[] objArr = new Object[1];
        ClientTransport clientTransport = (ClientTransport) this.primary;
        objArr[0] = clientTransport.getLogId();
        generalUtils.logFormatted(2, "{0} Terminated", objArr);
        // Removes this transport's entry from the registry, keyed by the numeric id of its log id.
        ResultProvider resultProvider = (ResultProvider) transportImpl.registry.registry.remove(Long.valueOf(clientTransport.getLogId().id));
        TaskExecutor executor = transportImpl.executor;
        // Reports the transport as no longer in use, on the same executor that later runs the
        // terminated listener task.
        executor.execute(new TransportInUseTask(transportImpl, clientTransport, false));
        Iterator it = transportImpl.pendingTransports.iterator();
        if (it.hasNext()) {
            StringBuilderUtils.consume(it.next());
            clientTransport.getAttributes();
            throw null;
        }
        executor.execute(new ListenerTask(this, 11));
    }

    @Override
    public void request(long j) {
        if (!this.flag) {
            // A negative count is rejected as an illegal argument. Zero is ignored and leaves flag
            // false, so a later positive request still emits.
            if (j < 0L) {
                ErrorUtils.throwIllegalArgument(StringConcat.concatLong(j, "n >= required but it was "));
                return;
            }
            if (j != 0L) {
                // Set before emitting, so repeated or re-entrant requests such as request(5) then
                // request(3) deliver the value only once.
                this.flag = true;
                ValueSubscriber subscriber = (ValueSubscriber) this.primary;
                if (!subscriber.isUnsubscribed()) {
                    Object value = this.secondary;
                    try {
                        subscriber.onNext(value);
                    } catch (Throwable e) {
                        // An error thrown by onNext goes through throwOrReport, and onCompleted is
                        // skipped.
                        ErrorHandling.throwOrReport(e, subscriber, value);
                        return;
                    }
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onCompleted();
                        return;
                    }
                }
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                // Only the request tracker reaches this branch: it reports the weak set's size and
                // the paused flag.
                return StringBuilderUtils.appendFlagAndBuild(new StringBuilder().append(super.toString()).append("{numRequests=")
                        .append(((Set) this.primary).size()).append(", isPaused="), this.flag, "}");
            default:
                return super.toString();
        }
    }

    public NetworkStateMonitor() {
        this.kind = 2;
        this.primary = Collections.newSetFromMap(new WeakHashMap<>());
        this.secondary = new HashSet<>();
    }

    public NetworkStateMonitor(ValueSubscriber subscriber, Object value) {
        this.kind = 3;
        this.primary = subscriber;
        this.secondary = value;
    }

    public NetworkStateMonitor(TransportImpl transportImpl, ClientTransport clientTransport) {
        this.kind = 1;
        this.secondary = transportImpl;
        this.flag = false;
        this.primary = clientTransport;
    }
}
