package unnamed;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class AudioFileFilter implements FilenameFilter {
    public final int kind;

    public AudioFileFilter(int i) {
        this.kind = i;
    }

    @Override
    public final boolean accept(File file, String str) {
        // kind 0 applies the crash report file rule; every other kind accepts only names ending in
        // .m4a, never a null name.
        switch (this.kind) {
            case 0:
                return CrashlyticsReportPersistence.b(file, str);
            default:
                return str != null && StringHelper.endsWith(str, ".m4a", false);
        }
    }
}
