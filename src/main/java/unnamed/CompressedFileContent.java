/*
 * Presents a file on disk as a Crashlytics file payload. getStream opens the file only if it
 * exists and is a regular file. getFile gzips the whole content into memory and builds a payload
 * named with filename, while getFileName returns identifier instead. A missing file or a read
 * failure gives null, not a payload.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPOutputStream;

public final class CompressedFileContent implements ReportFile {
    public final String filename;
    public final String identifier;
    public final File file;

    public CompressedFileContent(String str, File file, String str2) {
        this.filename = str;
        this.identifier = str2;
        this.file = file;
    }

    @Override
    public final CrashlyticsReport.FilesPayload.File getFile() {
        // Read buffer of 8192 bytes; the file is copied into the gzip stream one chunk at a time.
        byte[] bArr2 = new byte[8192];
        byte[] bArr;
        // Gzip the file's content; any I/O failure yields no payload
        try (InputStream stream = getStream();
             ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
             GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream)) {
            // A null stream means the file was missing or not a regular file.
            if (stream == null) {
                bArr = null;
            } else {
                while (true) {
                    int read = stream.read(bArr2);
                    if (read > 0) {
                        gZIPOutputStream.write(bArr2, 0, read);
                    } else {
                        // finish writes the gzip trailer; calling toByteArray before it would give
                        // an incomplete archive.
                        gZIPOutputStream.finish();
                        bArr = byteArrayOutputStream.toByteArray();
                        break;
                    }
                }
            }
        } catch (IOException e) {
            bArr = null;
        }
        // Callers get null when there is no content and must handle that case.
        return bArr != null ? CrashlyticsReport.FilesPayload.File.builder().setContents(bArr).setFilename(this.filename).build() : null;
    }

    @Override
    public final String getFileName() {
        return this.identifier;
    }

    @Override
    public final InputStream getStream() {
        if (!this.file.exists() || !this.file.isFile()) {
            return null;
        }
        try {
            return new FileInputStream(this.file);
        } catch (FileNotFoundException e) {
            return null;
        }
    }
}
