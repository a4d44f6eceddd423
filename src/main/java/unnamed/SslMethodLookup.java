/*
 * Reflectively fetches the JSSE application-protocol (ALPN) methods as a privileged action: mode 0
 * gets SSLEngine.getApplicationProtocol, mode 1 gets SSLParameters.setApplicationProtocols taking
 * a String array, and any other mode gets SSLSocket.getApplicationProtocol.
 */
package unnamed;

import java.security.PrivilegedExceptionAction;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class SslMethodLookup implements PrivilegedExceptionAction {
    public final int mode;

    public SslMethodLookup(int i) { this.mode = i; }

    @Override
    public final Object run() throws NoSuchMethodException {
        switch (this.mode) {
            case 0: return SSLEngine.class.getMethod("getApplicationProtocol");
            case 1: return SSLParameters.class.getMethod("setApplicationProtocols", new Class[]{String[].class});
            default: return SSLSocket.class.getMethod("getApplicationProtocol");
        }
    }
}
