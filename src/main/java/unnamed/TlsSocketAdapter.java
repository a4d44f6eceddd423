/*
 * Adapts an SSLSocket through method handles supplied at construction. c calls useSniMethod with
 * TRUE and setHostnameMethod with the hostname, then passes the protocol list, encoded by gm3.b,
 * to setAlpnMethod. d reads bytes back through getAlpnMethod and decodes them with g75.b. e
 * reports the fixed tlsVersion.
 */
package unnamed;

import java.security.Provider;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class TlsSocketAdapter extends gm3 {
    public final ic useSniMethod;
    public final ic getAlpnMethod;
    public final ic setAlpnMethod;
    public final ic setHostnameMethod;
    public final int tlsVersion;

    public TlsSocketAdapter(
            ic useSniMethod,
            ic setHostnameMethod,
            ic getAlpnMethod,
            ic setAlpnMethod,
            Provider providerInstance,
            int tlsVersion) {
        super(providerInstance);
        this.useSniMethod = useSniMethod;
        this.setHostnameMethod = setHostnameMethod;
        this.getAlpnMethod = getAlpnMethod;
        this.setAlpnMethod = setAlpnMethod;
        this.tlsVersion = tlsVersion;
    }

    @Override
    public final void c(SSLSocket sslSocket, String hostname, List protocols) {
        // With a null hostname both hostname calls are skipped, and only the protocol step can
        // run.
        if (hostname != null) {
            Object[] objArr = {Boolean.TRUE};
            useSniMethod.r(sslSocket, objArr);
            setHostnameMethod.r(sslSocket, hostname);
        }
        Class sslSocketClass = sslSocket.getClass();
        // The protocol list is set only when setAlpnMethod.m finds a match for the socket's
        // concrete class; otherwise the socket is left as it is.
        if (setAlpnMethod.m(sslSocketClass) != null) {
            Object[] objArr = {gm3.b(protocols)};
            setAlpnMethod.t(sslSocket, objArr);
        }
    }

    @Override
    public final String d(SSLSocket sslSocket) {
        Class sslSocketClass = sslSocket.getClass();
        if (getAlpnMethod.m(sslSocketClass) != null) {
            byte[] alpnResult = (byte[]) getAlpnMethod.t(sslSocket);

            // Null is returned when getAlpnMethod has no match for the class or yields no bytes.
            if (alpnResult != null) {
                return new String(alpnResult, g75.b);
            }
        }
        return null;
    }

    @Override
    public final int e() {
        return tlsVersion;
    }
}
