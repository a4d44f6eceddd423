/*
 * Creates an empty marker file with the given name among the FileStore's common files.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.persistence.FileStore;

import java.io.IOException;

public final class MarkerFileCreator {
    public final String fileName;
    public final FileStore fileStore;

    public MarkerFileCreator(String str, FileStore fileStore) {
        this.fileName = str;
        this.fileStore = fileStore;
    }

    public final void createMarkerFile() {
        String str = this.fileName;
        try {
            // createNewFile returns false without error when the file already exists, so repeat
            // calls leave the marker in place. An IOException is only logged, never thrown.
            this.fileStore.getCommonFile(str).createNewFile();
        } catch (IOException e) {
            Logger.getLogger().e("Error creating marker: ".concat(str), e);
        }
    }
}
