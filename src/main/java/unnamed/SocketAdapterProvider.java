package unnamed;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.android.SocketAdapter;

/**
 * Makes the adapter that configures TLS extensions on sockets of the given socket's class.
 */
public interface SocketAdapterProvider {
    SocketAdapter buildSocketAdapter(SSLSocket socket) throws NoSuchMethodException;
}
