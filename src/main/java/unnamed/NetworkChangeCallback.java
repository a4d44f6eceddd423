/*
 * Forwards connectivity changes to the main thread: onAvailable and onLost each post a
 * NetworkStateTask with true or false, passing this callback so the task can reach the stored
 * holder.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {

    public final ConnectivityCallbackHolder listener;

    public NetworkChangeCallback(ConnectivityCallbackHolder listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onAvailable(Network network) {
        // Posting moves the state update off the ConnectivityManager callback thread.
        Runnable runnable = new NetworkStateTask(1, this, true);
        AppUtils2.getMainHandler().post(runnable);
    }

    @Override
    public final void onLost(Network network) {
        Runnable runnable = new NetworkStateTask(1, this, false);
        AppUtils2.getMainHandler().post(runnable);
    }
}
