/*
 * Stores a transaction's error and snapshot so that running it later calls the holder's handler
 * with them.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

public final class TransactionCompleteRunnable implements Runnable {
    public final DatabaseError error;
    public final DataSnapshot snapshot;
    public final TransactionHolder holder;

    public TransactionCompleteRunnable(TransactionHolder transactionHolder, DatabaseError databaseError, DataSnapshot dataSnapshot) {
        this.holder = transactionHolder;
        this.error = databaseError;
        this.snapshot = dataSnapshot;
    }

    @Override
    public final void run() {
        // The middle argument is always false here, whatever the error or snapshot.
        this.holder.handler.onComplete(this.error, false, this.snapshot);
    }
}
