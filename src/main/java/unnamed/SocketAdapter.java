/*
 * Handles application-protocol negotiation for Bouncy Castle JSSE sockets: writing the offered
 * protocols into the socket's parameters and reading back the protocol chosen. isSupported takes
 * its answer from PublishHelper.isAvailable, and configureProtocols changes only sockets that
 * matchesSocket accepts.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

public final class SocketAdapter implements SocketProtocolAdapter {
    public static final SslSocketAdapterFactory INSTANCE = new SslSocketAdapterFactory();

    @Override
    public final boolean isSupported() {
        boolean initialized = PlatformState.initialized;
        return PublishHelper.isAvailable();
    }

    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return false;
    }

    @Override
    public final void configureProtocols(SSLSocket sslSocket, String hostname, List protocols) {
        // The block casts to BCSSLSocket, so matchesSocket must accept only such sockets.
        if (matchesSocket(sslSocket)) {
            BCSSLSocket bcSslSocket = (BCSSLSocket) sslSocket;
            BCSSLParameters parameters = bcSslSocket.getParameters();
            PlatformRegistry instance = PlatformRegistry.INSTANCE;
            // The protocol names go into the parameters object, which is then set back on the
            // socket so the change takes effect.
            parameters.setApplicationProtocols((String[]) BackpressureHelper.toProtocolNames(protocols).toArray(new String[0]));
            bcSslSocket.setParameters(parameters);
        }
    }

    @Override
    public final String getApplicationProtocol2(SSLSocket sslSocket) {
        // Null and an empty string both mean no protocol was chosen and come back as null; the
        // cast requires a BCSSLSocket.
        String applicationProtocol = ((BCSSLSocket) sslSocket).getApplicationProtocol();
        if (applicationProtocol == null ? true : applicationProtocol.equals("")) {
            return null;
        }
        return applicationProtocol;
    }
}
