/*
 * The socket adapter provider reads TlsPlatform.isSupported and calls PublishHelper.initialize,
 * then reports no match for any socket. When asked, it builds a new PlatformSocketAdapter.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public final class SslSocketAdapterFactory implements SocketAdapterProvider {
    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        boolean supported = TlsPlatform.isSupported;
        PublishHelper.initialize();
        return false;
    }

    @Override
    public final TlsSocketAdapter buildSocketAdapter(SSLSocket sslSocket) {
        return new PlatformSocketAdapter();
    }
}
