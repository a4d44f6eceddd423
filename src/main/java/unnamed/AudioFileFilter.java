package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class AudioFileFilter implements FilenameFilter {
    public final int kind;

    public AudioFileFilter(int i) {
        this.kind = i;
    }

    @Override
    public final boolean accept(File file, String str) {
        // Accepts only names ending in .m4a, never a null name. (Kind 0, the crash report
        // library's event file rule, is the served crashlytics' own filter.)
        switch (this.kind) {
            default:
                return str != null && kotlin.text.StringsKt.endsWith(str, ".m4a", false);
        }
    }
}
