/*
 * Turns the bound IBinder into the manager's service interface, links the manager's death
 * recipient to it, clears the connecting flag and then runs the tasks queued on the manager in
 * queue order. The manager is reached through the owning connection, and its service, connecting
 * and pendingTasks fields are shared state that this code writes.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public final class BinderLinkTask extends Task2 {
    public final LivecastServiceConnection owner;
    public final IBinder binder;

    public BinderLinkTask(LivecastServiceConnection connection, IBinder iBinder) {
        this.owner = connection;
        this.binder = iBinder;
    }

    @Override
    public final void onConnected() {
        RemoteServiceManager manager = (RemoteServiceManager) this.owner.manager;
        manager.service = (IInterface) manager.interfaceFactory.create(this.binder);
        ServiceLogger logger = manager.logger;
        logger.info("linkToDeath");
        try {
            // A RemoteException is only logged, so the service stays set and the queued tasks
            // still run even when no death link was made.
            manager.service.asBinder().linkToDeath(manager.deathRecipient, 0);
        } catch (RemoteException e) {
            manager.logger.error(e, "linkToDeath failed");
        }
        manager.connecting = false;
        // Run the tasks queued while the service was not yet connected.
        ArrayList pendingTasks = manager.pendingTasks;
        // The size is read once, so tasks appended while the loop runs are not run here, and the
        // clear() below removes them along with the rest.
        int size = pendingTasks.size();
        int i = 0;
        while (i < size) {
            Object task = pendingTasks.get(i);
            i++;
            ((Runnable) task).run();
        }
        manager.pendingTasks.clear();
    }
}
