package unnamed;

import java.io.File;

/**
 * Empties a cache folder: deletes the plain files directly inside it; subfolders stay.
 */
public final class DirectoryCleaner {
    private DirectoryCleaner() {
    }

    public static void clean(File dir) {
        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile()) {
                        file.delete();
                    }
                }
            }
        }
    }
}
