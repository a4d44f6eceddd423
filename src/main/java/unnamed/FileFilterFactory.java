package unnamed;

import java.io.File;
import java.io.FileFilter;

/**
 * Picks the live recording files of a directory: kind 1 the transcoded .m4a tracks, kinds 2 and 3
 * the recorded .aac pieces (single tracks and the mixed recording).
 */
public final class FileFilterFactory implements FileFilter {
    public final int kind;

    public FileFilterFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        String name = file.getName();
        return kind == 1 ? name.endsWith(".m4a") : name.endsWith(".aac");
    }
}
