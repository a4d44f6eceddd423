/*
 * Finishes an updateChildren write when the server answers. The error code and message become a
 * DatabaseError, and a failed write is logged as a warning. The write with this writeId is then
 * acknowledged at path so pending transactions rerun, and only after that is the listener told.
 */
package unnamed;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.connection.RequestResultCallback;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;

public final class UpdateChildrenCallback implements RequestResultCallback {
    public final DatabaseReference.CompletionListener listener;
    public final Repo repo;
    public final long writeId;
    public final Path path;

    public UpdateChildrenCallback(Repo repo, Path path, long writeId, DatabaseReference.CompletionListener listener) {
        this.repo = repo;
        this.path = path;
        this.writeId = writeId;
        this.listener = listener;
    }

    @Override
    public final void onRequestResult(String errorCode, String errorMessage) {
        DatabaseError error = Repo.fromErrorCode(errorCode, errorMessage);
        this.repo.warnIfWriteFailed("updateChildren", this.path, error);
        // Acknowledging before callOnComplete means the write is already settled locally when the
        // listener runs.
        this.repo.ackWriteAndRerunTransactions(this.writeId, this.path, error);
        this.repo.callOnComplete(this.listener, error, this.path);
    }
}
