/*
 * Exposes a Crashlytics payload file along with its file name and content stream.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.InputStream;

public interface ReportFile {
    CrashlyticsReport.FilesPayload.File getFile();

    String getFileName();

    InputStream getStream();
}
