package unnamed;

import javax.net.ssl.SSLSocket;

/**
 * Tells whether a TLS socket is of the kind an adapter factory handles.
 */
public interface SocketSupport {
    boolean isSupported(SSLSocket socket);
}
