/*
 * Static wrappers around newer Android platform APIs: a flag-storage read error code, a progress
 * notification style, opening a MediaStore asset, and building a back-gesture event. Each one
 * forwards straight to the single platform call it wraps.
 */
package unnamed;

import android.app.Notification;
import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.flagging.AconfigStorageReadException;
import android.provider.MediaStore;
import android.window.BackEvent;

import java.io.FileNotFoundException;

public abstract class PlatformCompat {
    public static int errorCodeOf(AconfigStorageReadException aconfigStorageReadException) {
        return aconfigStorageReadException.getErrorCode();
    }

    public static Notification.ProgressStyle createProgressStyle() {
        return new Notification.ProgressStyle();
    }

    public static AssetFileDescriptor openAssetFile(ContentResolver contentResolver, Uri uri) throws FileNotFoundException {
        // Opens the uri read-only ("r") with no cancellation signal, and throws
        // FileNotFoundException when the content cannot be opened.
        return MediaStore.openAssetFileDescriptor(contentResolver, uri, "r", null);
    }

    /**
     * The arguments go to the BackEvent constructor in the same order they are received.
     */
    public static BackEvent createBackEvent(float touchX, float touchY, float progress, int swipeEdge, long frameTimeMillis) {
        return new BackEvent(touchX, touchY, progress, swipeEdge, frameTimeMillis);
    }
}
