/*
 * Records a pair of session ids on disk as an empty marker file. The file is the one the FileStore
 * gives for the current session under the name "aqs." followed by the previous id.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.persistence.FileStore;

import java.io.File;
import java.io.IOException;

public final class SessionIdPersister {
    public static final am0 DEFAULT_TRANSFORM;
    public static final bm0 DEFAULT_SORT;
    public final FileStore rootFileStore;
    public String currentSessionId;
    public String previousSessionId;

    static {
        DEFAULT_TRANSFORM = new am0(0);
        DEFAULT_SORT = new bm0(0);
    }

    public SessionIdPersister(FileStore rootFileStore) {
        this.rootFileStore = rootFileStore;
        this.currentSessionId = null;
        this.previousSessionId = null;
    }

    public static void persistSessionId(FileStore rootFileStore, String sessionId, String previousSessionId) {
        // Nothing is written unless both ids are non-null. Example: ids "x" and "y" create the
        // file "aqs.y" for session "x", and createNewFile leaves an existing file untouched.
        if (sessionId != null && previousSessionId != null) {
            try {
                File file = rootFileStore.getSessionFile(sessionId, "aqs." + previousSessionId);
                file.createNewFile();
            } catch (IOException e) {
                // A failed write is only logged as a warning and is not rethrown.
                Logger.getLogger().w("Failed to persist App Quality Sessions session id.", e);
            }
        }
    }
}
