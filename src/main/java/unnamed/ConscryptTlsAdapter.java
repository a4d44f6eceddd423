/*
 * Adapts TLS sockets backed by Conscrypt. It detects them, turns on session tickets, sets the
 * application protocols offered during the handshake, and reads back the protocol that was
 * negotiated. Sockets that are not Conscrypt sockets are left unchanged and report a null
 * protocol.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptTlsAdapter implements TlsSocketAdapter {
    public static final ConscryptAdapterFactory PROVIDER = new ConscryptAdapterFactory();

    @Override
    public final boolean isConscryptSocket(SSLSocket socket) {
        return Conscrypt.isConscrypt(socket);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        String protocol;
        // Returns null for sockets that are not Conscrypt sockets rather than calling into
        // Conscrypt.
        if (isConscryptSocket(socket)) {
            protocol = Conscrypt.getApplicationProtocol(socket);
        } else {
            protocol = null;
        }
        return protocol;
    }

    @Override
    public final void configureProtocols(SSLSocket socket, String host, List protocols) {
        if (isConscryptSocket(socket)) {
            Conscrypt.setUseSessionTickets((SSLSocket) socket, true);
            PlatformHolder platform = PlatformHolder.INSTANCE;
            // The protocol list is turned into plain name strings, then into the array that
            // Conscrypt expects.
            Conscrypt.setApplicationProtocols(socket, (String[]) (ProtocolNames.toNames(protocols).toArray(new String[0])));
        }
    }

    @Override
    public final boolean isSupported() {
        boolean supported = ConscryptSupport.supported;
        // Support is decided only by ConscryptSupportCheck.
        return ConscryptSupportCheck.isSupported();
    }
}
