/*
 * Callback that hands each map it receives, together with the TaskCompletionSource it was built
 * with, to PersistentConnectionImpl.c.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.connection.PersistentConnectionImpl;

import java.util.Map;

public final class TaskResultCallback implements MapCallback {
    public final TaskCompletionSource completionSource;

    public TaskResultCallback(TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void onMap(Map map) {
        PersistentConnectionImpl.c(this.completionSource, map);
    }
}
