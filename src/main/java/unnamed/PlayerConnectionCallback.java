/*
 * Responds to the media browser connection state by writing into MediaPlaybackManager's shared
 * static fields. On connect, if the shared browser has a session token, it builds a
 * MediaControllerCompat from the application context and stores it in controllerLiveData. It then
 * registers the shared eventHandler on that controller and publishes its current metadata to
 * mediaIdLiveData. Connection failure and suspension are logged, sent to analytics and shown as a
 * short toast.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;

import android.widget.Toast;
import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

// Creates the media controller once the player service is connected
public final class PlayerConnectionCallback extends MediaBrowserCompat.ConnectionCallback {
    public final Context context;

    public PlayerConnectionCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onConnected() {
        Logger3.d("player service is connected");
        MediaBrowserCompat browser = MediaPlaybackManager.browser;
        // Nothing is published when the shared browser is null or has no session token yet.
        if ((browser != null ? browser.getSessionToken() : null) != null) {
            MutableLiveData controllerLiveData = MediaPlaybackManager.controllerLiveData;
            MediaBrowserCompat currentBrowser = MediaPlaybackManager.browser;
            try {
                // If the constructor throws RemoteException, the error is only logged and
                // controllerLiveData keeps its previous value. The lines below then register on
                // and read from that older value, if there is one.
                controllerLiveData.setValue(new MediaControllerCompat(this.context.getApplicationContext(),
                        Objects.requireNonNull(currentBrowser != null ? currentBrowser.getSessionToken() : null)));
            } catch (RemoteException e) {
                Logger3.error("error: " + e);
            }
            MediaControllerCompat controller = (MediaControllerCompat) controllerLiveData.getValue();
            if (controller != null) {
                controller.registerCallback(MediaPlaybackManager.eventHandler);
            }
            MediaControllerCompat currentController = (MediaControllerCompat) controllerLiveData.getValue();
            // Publishes null when no controller is stored. Both LiveData writes need the main
            // thread.
            MediaPlaybackManager.mediaIdLiveData.setValue(currentController != null ? currentController.getMetadata() : null);
        }
    }

    @Override
    public final void onConnectionFailed() {
        Logger3.d("Media connection failed!");
        Analytics.logEvent("audio_player", new Param[]{new Param("state", "media browser connection failed.")});
        AppUtils2.showToast(this.context, Toast.LENGTH_SHORT, "Media connection is failed.");
    }

    @Override
    public final void onConnectionSuspended() {
        Logger3.d("Media connection suspended!");
        Analytics.logEvent("audio_player", new Param[]{new Param("state", "media browser connection suspended.")});
        AppUtils2.showToast(this.context, Toast.LENGTH_SHORT, "Media connection is suspended.");
    }
}
