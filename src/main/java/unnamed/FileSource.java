package unnamed;

import java.io.File;

/**
 * Supplies a File. Callers depend only on this one accessor.
 */
public interface FileSource {
    File getFile();
}
