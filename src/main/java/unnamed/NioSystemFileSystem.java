/*
 * Carries out the file-system operations on java.nio, building each Path from the UTF-8 text of a
 * FilePath's bytes. atomicMove and metadataOrNull turn NIO outcomes into this API's conventions. A
 * missing move source becomes FileNotFoundException, a path whose attributes can't be read gives
 * null metadata, and zero timestamps become null. Every other failure is rethrown unchanged
 * through sneakyThrow, so neither method declares a checked exception.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.nio.file.FileSystemException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;

public final class NioSystemFileSystem extends FileSystemBase {
    /**
     * Treats a zero timestamp as unknown: a FileTime of 0 ms gives null, while one of 1500 ms
     * gives 1500.
     */
    public static Long toMillisOrNull(FileTime millis) {
        long it = millis.toMillis();
        if (it != 0) {
            return it;
        }
        return null;
    }

    @Override
    public final void atomicMove(FilePath source, FilePath target) {
        try {
            try {
                Path pathSource = Paths.get(source.bytes.utf8());
                Path pathTarget = Paths.get(target.bytes.utf8());
                // ATOMIC_MOVE makes the move all-or-nothing, and REPLACE_EXISTING lets it
                // overwrite an existing target instead of failing.
                Files.move(pathSource, pathTarget, StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
            } catch (NoSuchFileException e) {
                // Converts NIO's missing-file exception into the java.io type and keeps its
                // message.
                throw new FileNotFoundException(e.getMessage());
            } catch (UnsupportedOperationException e2) {
                // An unsupported copy option is reported through ErrorReporter instead of escaping
                // as UnsupportedOperationException.
                ErrorReporter.raise("atomic move not supported");
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final PathMetadata metadataOrNull(FilePath path) {
        try {
            Path nioPath = Paths.get(path.bytes.utf8());
            BasicFileAttributes attrs;
            try {
                // NOFOLLOW_LINKS reads the attributes of the link itself, so a symbolic link is
                // described as a link and not as the file it points to.
                attrs = Files.readAttributes(nioPath, BasicFileAttributes.class, LinkOption.NOFOLLOW_LINKS);
            } catch (FileSystemException e) {
                return null;
            }
            Path symlinkTarget = null;
            if (attrs.isSymbolicLink()) {
                symlinkTarget = Files.readSymbolicLink(nioPath);
            }
            boolean isFile = attrs.isRegularFile();
            boolean isDir = attrs.isDirectory();
            // Only a symbolic link gets a non-null symlink path, built from the text of the link's
            // target.
            FilePath symlink = symlinkTarget != null ? FilePaths.toPath(symlinkTarget.toString(), false) : null;
            Long size = attrs.size();

            FileTime creationTime = attrs.creationTime();
            Long createdAt = null;
            if(creationTime != null) {
                createdAt = toMillisOrNull(creationTime);
            }

            FileTime lastModifiedTime = attrs.lastModifiedTime();
            Long lastModifiedAt = null;
            if(lastModifiedTime != null) {
                lastModifiedAt = toMillisOrNull(lastModifiedTime);
            }

            FileTime lastAccessTime = attrs.lastAccessTime();
            Long lastAccessedAt = null;
            if(lastAccessTime != null) {
                lastAccessedAt = toMillisOrNull(lastAccessTime);
            }

            return new PathMetadata(isFile, isDir, symlink, size, createdAt, lastModifiedAt, lastAccessedAt);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final String toString() {
        return "NioSystemFileSystem";
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
