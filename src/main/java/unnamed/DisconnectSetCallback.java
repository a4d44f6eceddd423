/*
 * Handles the server's reply to an on-disconnect set request for one path. The error code and
 * message become a DatabaseError, and a warning is logged if the write failed. The value is
 * recorded in the repo's local on-disconnect tree only on success. The caller's completion
 * listener is told the outcome in every case.
 */
package unnamed;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.connection.RequestResultCallback;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.snapshot.Node;

public final class DisconnectSetCallback implements RequestResultCallback {
    public final Repo repo;
    public final Path path;
    public final Node newNode;
    public final DatabaseReference.CompletionListener onComplete;

    public DisconnectSetCallback(Repo repo, Path path,
                          Node node, DatabaseReference.CompletionListener cl) {
        this.repo = repo;
        this.path = path;
        this.newNode = node;
        this.onComplete = cl;
    }

    @Override
    public final void onRequestResult(String errorCode, String errorMessage) {
        DatabaseError error = Repo.fromErrorCode(errorCode, errorMessage);
        this.repo.warnIfWriteFailed("onDisconnect().setValue", this.path, error);
        // Recording only on success keeps the local on-disconnect tree limited to writes the
        // server accepted.
        if (error == null) {
            this.repo.onDisconnect.remember(this.path, this.newNode);
        }
        this.repo.callOnComplete(this.onComplete, error, this.path);
    }
}
