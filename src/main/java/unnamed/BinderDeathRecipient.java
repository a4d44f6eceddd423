/*
 * On binder death, fails every queued request with a RemoteException naming the service, empties
 * the queue and resets the connection while holding the connection lock.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

public final class BinderDeathRecipient implements IBinder.DeathRecipient {
    public final RemoteServiceConnection owner;

    public BinderDeathRecipient(RemoteServiceConnection connection) {
        this.owner = connection;
    }

    @Override
    public final void binderDied() {
        RemoteServiceConnection connection = this.owner;
        ServiceLogger logger = connection.logger;
        int index = 0;
        logger.log("reportBinderDeath");
        // Cleanup runs only when the held service reference is already empty; otherwise
        // ErrorReporter.fail is called and nothing is cleared.
        if (connection.serviceRef.get() == null) {
            connection.logger.log("%s : Binder has died.", connection.serviceName);
            ArrayList pendingTasks = connection.pendingTasks;
            // The size is read once before the loop, each task gets its own exception in list
            // order, and the list is emptied afterwards so no failed task stays queued.
            int size = pendingTasks.size();
            // Fail every pending request with the binder death error.
            while (index < size) {
                Object pendingTask = pendingTasks.get(index);
                index++;
                ((Task2) pendingTask).onError(new RemoteException(String.valueOf(connection.serviceName).concat(" : Binder has died.")));
            }
            connection.pendingTasks.clear();
            synchronized (connection.lock) {
                connection.resetConnection();
                return;
            }
        }
        ErrorReporter.fail();
    }
}
