/*
 * An IOException subtype signalling a busy file, with one shared preallocated instance.
 */
package unnamed;

import java.io.IOException;

public final class FileBusyException extends IOException {
    public static final FileBusyException FILE_BUSY = new FileBusyException("File busy after run");

    public FileBusyException(String str) {
        super(str);
    }
}
