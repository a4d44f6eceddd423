/*
 * Static file helpers that copy a raw Android resource or another file to a path only when the
 * target is absent, check names against two fixed name sets, write UTF-8 text, and delete files or
 * directory trees. The copy methods stream through fixed-size buffers and log I/O errors rather
 * than throwing them. When a read or write fails partway, they remove the partly written target.
 * clearDirectory hands each subdirectory to deleteDirectory, which empties it depth-first before
 * removing it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashSet;

public abstract class FileUtils {

    /**
     * isListed treats a name found in this set or in includedNames alike.
     */
    public static final HashSet<String> excludedNames = new HashSet<String>(
            Arrays.asList("", "", "", "", "",
                    "", "", "", "", "",
                    "", "", "", "", ""));

    public static final HashSet<String> includedNames = new HashSet<String>(
            Arrays.asList("", "", "", "", "",
                    "", "", "", "", "",
                    "", "", "", "", "",
                    "", "", ""));

    /**
     * Copies raw resource resourceId to targetPath in 1 KB chunks. An existing file is left
     * untouched, so the copy runs at most once per path.
     */
    public static void copyRawResource(Context context, int resourceId, String targetPath) {
        try {
            Log.i("Test", "Setup::copyResources"); 
            File targetFile = new File(targetPath);

            if (!targetFile.exists()) {
                InputStream inputStream = null;
                OutputStream outputStream = null;
                try {
                    inputStream = context.getResources().openRawResource(resourceId);
                    outputStream = new FileOutputStream(targetFile);
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    while ((bytesRead = inputStream.read(buffer, 0, buffer.length)) != -1) {
                        outputStream.write(buffer, 0, bytesRead);
                    }
                } catch (FileNotFoundException e) {
                    // Raised when the target cannot be opened for writing; it is only logged,
                    // since no bytes were written.
                    Log.i("Test", "Setup::copyResources - " + e.getMessage()); 
                } catch (IOException e) {
                    Log.i("Test", "Setup::copyResources - " + e.getMessage()); 
                    // Removes the partial output so that the exists check does not treat a
                    // truncated copy as finished on a later call.
                    targetFile.delete();
                } finally {
                    // The output is opened only after the input, so a null input implies a null
                    // output; each close failure is logged and does not stop the next close.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ex) {
                            Logger4.error("error: %s", ex);
                        }
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException ex) {
                                Logger4.error("error: %s", ex);
                            }
                        }
                    }
                }
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * copy file to file path
     */
    public static void copyFile(String srFile, String dtFile) {
        try {
            // Null or empty paths are logged and ignored rather than thrown.
            if (TextUtils.isEmpty(srFile) || TextUtils.isEmpty(dtFile)) {
                Logger4.error("file util path is null");
                return;
            }

            File file = new File(dtFile);
            // An existing destination is never overwritten, so repeated calls copy at most once.
            if (file.exists()) {
                return;
            }

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                inputStream = new FileInputStream(new File(srFile));
                outputStream = new FileOutputStream(file);
                byte[] buffer = new byte[2048];
                int nLength;
                while ((nLength = inputStream.read(buffer, 0, buffer.length)) != -1) {
                    outputStream.write(buffer, 0, nLength);
                }
                Logger4.debug("copy file path = %s", file.getPath());


            } catch (FileNotFoundException e) {
                // One of the two opens failed before any bytes were written, so the destination is
                // not deleted here.
                Logger4.error("copy file file  = %s", e.getMessage());

            } catch (IOException e) {
                Logger4.error("copy file io exception error = %s", e.getMessage());
                // Deletes the partly written destination so the exists check above does not skip a
                // retry.
                file.delete();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ex) {
                        Logger4.error("error: %s", ex);
                    }
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException ex) {
                            Logger4.error("error: %s", ex);
                        }

                    }
                }
            }
        } catch (Throwable th) {
            throw th;
        }

    }
    /**
     * Checks if a file name is in the listed files.
     *
     * @param fileName File name.
     * @return {@code true} if file name is listed, otherwise {@code false}.
     */
    public static boolean isListed(String fileName) {
        // Returns false for null or empty names without consulting either set.
        if (fileName == null || fileName.isEmpty()) {
            return false;
        }
        return excludedNames.contains(fileName) || includedNames.contains(fileName);
    }

    /**
     * Writes text to a file, replacing what it held.
     *
     * @param filePath Path of the file to write.
     * @param content  Text to write (UTF-8).
     */
    public static void write(String filePath, String content) throws IOException {
        // Try-with-resources closes the stream even if the write fails. FileOutputStream truncates
        // an existing file or creates a missing one, and failures reach the caller as IOException.
        try (OutputStream out = new FileOutputStream(filePath)) {
            out.write(content.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    /**
     * Deletes a file if it exists.
     *
     * @param filePath Path of the file to delete.
     */
    public static void deleteFile(String filePath) {
        if (filePath != null) {
            try {
                File file = new File(filePath);
                if (file.exists()) {
                    file.delete();
                }
            }catch (Exception ex) {
                Logger4.error("error: %s", ex);
            }
        }
    }

    /**
     * Deletes all files and subdirectories within a directory, keeping the directory itself.
     *
     * @param directory Directory whose contents will be deleted.
     */
    public static void clearDirectory(File directory) {
    if (directory != null && directory.exists()) {
        try {
            // listFiles returns null when the path is not a directory or cannot be read, and then
            // nothing is deleted.
            File[] listFiles = directory.listFiles();
            if (listFiles != null) {
                for (File file : listFiles) {
                    if (file.isDirectory()) {
                        // Subdirectories are removed whole, while the directory passed in is kept.
                        deleteDirectory(file);
                    } else {
                        file.delete();
                    }
                }
            }
        } catch (Exception ex) {
            Logger4.error("error cleaning directory: %s", ex);
        }
    }
}


    /**
     * Recursively deletes a directory along with all files. Use with caution.
     *
     * @param directory Directory to delete completely.
     */
    public static void deleteDirectory(File directory) {
    // Precondition: directory must not be null, since exists is called on it directly.
    if (!directory.exists()) {
        return;
    }
    try {
        File[] listFiles = directory.listFiles();
        if (listFiles != null) {
            // Children go first, depth-first, because File.delete cannot remove a directory that
            // still has entries.
            for (File file : listFiles) {
                if (file.isDirectory()) {
                    deleteDirectory(file);
                } else {
                    file.delete();
                }
            }
        }
        // Runs after the loop so the directory is empty by then; if any child failed to delete,
        // this delete fails too and returns false.
        directory.delete();
    } catch (Exception ex) {
        Logger4.error("error deleting directory: %s", ex);
    }
}

}
