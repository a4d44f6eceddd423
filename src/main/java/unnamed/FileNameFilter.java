/*
 * Filters file names by a mode fixed at construction: mode 0 keeps names starting with "aqs.",
 * mode 1 keeps names starting with ".ae", and any other mode defers to a Crashlytics persistence
 * check.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class FileNameFilter implements FilenameFilter {
    public final int type;

    public FileNameFilter(int type) {
        this.type = type;
    }

    @Override
    public final boolean accept(File file, String name) {
        int type = this.type;
        if (type == 0) {
            return name.startsWith("aqs.");
        }
        if (type != 1) {
            return CrashlyticsReportPersistence.a(file, name);
        }
        return name.startsWith(".ae");
    }
}
