/*
 * Deferred completion report: when run, hands the stored database error to the owning task's
 * handler, with false and null as the remaining arguments.
 */
package unnamed;

import com.google.firebase.database.DatabaseError;

public final class CompletionNotifier implements Runnable {
    public final TransactionTask owner;
    public final DatabaseError error;

    public CompletionNotifier(TransactionTask owner, DatabaseError error) {
        this.owner = owner;
        this.error = error;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TransactionTask task = this.owner;
        task.handler.onComplete(this.error, false, null);
    }
}
