/*
 * Runnable that finishes a service connection for a ConnectionTracker's client: mode 0 handles the
 * local service and any other mode handles the remote one. Under the tracker's lock it clears the
 * connecting flag. If the client is not already connected, it records the connection in the host's
 * session record, installs the given service, and then calls onConnected and processPending. The
 * remote path afterwards also shuts down the client's connect executor and clears that field.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ServiceConnectionRunnable implements Runnable {
    public final int mode;
    public final MeasurementServiceApi service;
    public final ConnectionTracker tracker;

    public ServiceConnectionRunnable(ConnectionTracker connectionTracker, MeasurementServiceApi measurementServiceApi, int i) {
        this.mode = i;
        this.service = measurementServiceApi;
        this.tracker = connectionTracker;
    }

    @Override
    public final void run() {
        ConnectionTracker connectionTracker;
        switch (this.mode) {
            case 0:
                connectionTracker = this.tracker;
                // Holding the tracker's monitor makes the flag reset and the service hand-off one
                // step with respect to other code that locks the same tracker.
                synchronized (connectionTracker) {
                    connectionTracker.connecting = false;
                    ServiceClient client = connectionTracker.client;
                    // If the client is already connected, the passed service is not installed;
                    // only the flag is reset.
                    if (!client.isConnected()) {
                        Object obj = client.host;
                        AppSessionRecord appSessionRecord = ((AppMeasurementHost) obj).sessionRecord;
                        AppMeasurementHost.checkInitialized(appSessionRecord);
                        appSessionRecord.serviceEvents.record("Connected to service");
                        MeasurementServiceApi measurementServiceApi = this.service;
                        client.checkBeforeConnect();
                        // The service is set before onConnected and processPending are called, so
                        // those calls run with the new service in place; keep that order.
                        client.service = measurementServiceApi;
                        client.onConnected();
                        client.processPending();
                    }
                }
                return;
            default:
                connectionTracker = this.tracker;
                synchronized (connectionTracker) {
                    connectionTracker.connecting = false;
                    ServiceClient client2 = connectionTracker.client;
                    if (!client2.isConnected()) {
                        Object obj2 = client2.host;
                        AppSessionRecord appSessionRecord2 = ((AppMeasurementHost) obj2).sessionRecord;
                        AppMeasurementHost.checkInitialized(appSessionRecord2);
                        appSessionRecord2.remoteServiceEvents.record("Connected to remote service");
                        MeasurementServiceApi measurementServiceApi2 = this.service;
                        client2.checkBeforeConnect();
                        FutureAtomics.checkNotNull(measurementServiceApi2);
                        client2.service = measurementServiceApi2;
                        client2.onConnected();
                        client2.processPending();
                    }
                }
                // This runs outside the lock, and it runs even when the client was already
                // connected. shutdownNow attempts to interrupt tasks the executor is still
                // running, and the field is then set to null.
                ServiceClient client3 = this.tracker.client;
                ExecutorService executorService = client3.connectExecutor;
                if (executorService != null) {
                    executorService.shutdownNow();
                    client3.connectExecutor = null;
                    return;
                }
                return;
        }
    }
}
