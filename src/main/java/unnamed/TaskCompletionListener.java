/*
 * Bridges a Firebase Realtime Database completion callback to a Task. The TaskCompletionSource
 * given at construction fails with the converted DatabaseError, or succeeds with a null result
 * when no error is reported.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

public final class TaskCompletionListener implements DatabaseReference.CompletionListener {
    public final TaskCompletionSource source;

    public TaskCompletionListener(TaskCompletionSource taskCompletionSource) {
        this.source = taskCompletionSource;
    }

    @Override // com.google.firebase.database.DatabaseReference.CompletionListener
    public final void onComplete(DatabaseError databaseError, DatabaseReference ref) {
        TaskCompletionSource taskCompletionSource = this.source;
        if (databaseError != null) {
            // A TaskCompletionSource can be completed only once, so a second callback on the same
            // listener would throw IllegalStateException.
            taskCompletionSource.setException(databaseError.toException());
        } else {
            taskCompletionSource.setResult(null);
        }
    }
}
