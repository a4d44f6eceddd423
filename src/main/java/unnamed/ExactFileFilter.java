/*
 * Accepts only a file equal to the given one, compared by File.equals on abstract pathnames.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class ExactFileFilter implements FileFilter {
    public final File target;

    public ExactFileFilter(File file) {
        this.target = file;
    }

    @Override
    public final boolean accept(File file) {
        return file.equals(this.target);
    }
}
