/*
 * Collects the options for a download into a local file and turns them into an okdownload
 * DownloadTask. Each setter changes one field, and build copies the fields onto the task builder.
 * The mapping is enabled to UI-thread callbacks, timeout to the minimum progress callback interval
 * in milliseconds, verbose to the Wi-Fi requirement, cacheEnabled to whether an already-completed
 * download passes, and priority to the connection count.
 */
package unnamed;

import android.net.Uri;

import com.liulishuo.okdownload.DownloadTask;

import java.io.File;

public final class RequestBuilder
{
    public final String name;
    public final Uri uri;
    public boolean enabled = true;
    public int timeout = 3000;
    public boolean verbose  = false;
    public boolean cacheEnabled = true;
    /**
     * Null tells build to leave the connection count at the library default; setPriorityHigh sets
     * it to 2.
     */
    public Integer priority;

    /**
     * name becomes the task builder's URL argument, and the destination file becomes a file Uri.
     */
    public RequestBuilder(final File destination, final String name) {
        this.name = name;
        this.uri = Uri.fromFile(destination);
    }

    public final void disable() {
        enabled = false;
    }

    public final void setTimeoutShort() {
        // Cuts the progress callback interval from the default 3000 ms to 1000 ms.
        timeout = 1000;
    }

    public final void setVerbose(final boolean verbose) {
        this.verbose = verbose;
    }

    public final void setCacheEnabled(final boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public final void setPriorityHigh() {
        priority = 2;
    }

    public final DownloadTask build() {
        DownloadTask.Builder builder = new DownloadTask.Builder(name, uri)
                .setAutoCallbackToUIThread(enabled)
                .setMinIntervalMillisCallbackProcess(timeout)
                .setWifiRequired(verbose)
                .setPassIfAlreadyCompleted(cacheEnabled);
        if (priority != null) {
            builder.setConnectionCount(priority);
        }
        return builder.build();
    }
}
