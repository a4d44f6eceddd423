/*
 * Opens a local file as an image source. The source wraps JobKey.openFileSource's result with the
 * system file system and carries a MIME type looked up from the file's extension, with its origin
 * marked as disk.
 */
package unnamed;

import android.webkit.MimeTypeMap;

import java.io.File;

public final class FileImageFetcher implements ResourceFetcher {

    public final File file;

    public FileImageFetcher(File file) {
        this.file = file;
    }

    @Override
    public final Object fetch(Continuation2 continuation2) {
        String str = FilePath.SEPARATOR;
        File file = this.file;
        FilePath openFileSource = JobKey.openFileSource(file);
        DiskFileSystem fileSystem = FileSystems.SYSTEM;
        FileImageSource imageSource = new FileImageSource(openFileSource, fileSystem, null, null);
        // getMimeTypeFromExtension returns null for an unknown extension, so the result may carry
        // a null MIME type.
        String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileReaders.extension(file));
        LoadOrigin origin = LoadOrigin.DISK;
        return new RequestKey(imageSource, mimeTypeFromExtension, origin);
    }
}
