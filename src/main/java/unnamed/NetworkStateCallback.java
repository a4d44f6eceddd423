/*
 * Forwards ConnectivityManager network callbacks to a VariantHolder: onAvailable reports the
 * network as connected (true) and onLost reports it as disconnected (false).
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final VariantHolder listener;

    public NetworkStateCallback(VariantHolder holder) {
        super();
        this.listener = holder;
    }

    @Override
    public final void onAvailable(Network network) {
        this.listener.updateNetworkState(network, true);
    }

    @Override
    public final void onLost(Network network) {
        this.listener.updateNetworkState(network, false);
    }
}
