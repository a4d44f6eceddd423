/*
 * Sets and reads TLS ALPN protocols through two reflected methods supplied at construction, one
 * invoked on SSLParameters and one on the SSLSocket. applyAlpnProtocols turns the protocol list
 * into names, writes them into the socket's parameters and applies them; readSelectedProtocol
 * returns the negotiated name. Reflection failures are reported and swallowed.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.Provider;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class AlpnPlatformAdapter extends TlsPlatform {
    public final Method setAlpnMethod;
    public final Method getAlpnMethod;

    public AlpnPlatformAdapter(Provider provider, Method method, Method method2) {
        super(provider);
        this.setAlpnMethod = method;
        this.getAlpnMethod = method2;
    }

    @Override // unnamed.TlsPlatform
    public final void applyAlpnProtocols(SSLSocket sSLSocket, String str, List list) {
        // The changed parameters take effect only through the setSSLParameters call after the
        // reflective write.
        SSLParameters sSLParameters = sSLSocket.getSSLParameters();
        ArrayList arrayList = new ArrayList(list.size());
        for (int i = 0; i < list.size(); i++) {
            HttpProtocol protocol = (HttpProtocol) list.get(i);
            // HTTP/1.0 is not negotiated through ALPN.
            if (protocol != HttpProtocol.HTTP_1_0) {
                arrayList.add(protocol.protocolName);
            }
        }
        try {
            // The String[] is wrapped in an Object[] so invoke passes it as the single argument
            // instead of spreading it as varargs.
            this.setAlpnMethod.invoke(sSLParameters, new Object[]{arrayList.toArray(new String[arrayList.size()])});
            sSLSocket.setSSLParameters(sSLParameters);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // On failure the socket keeps its previous parameters.
            g02.report(e);
        }
    }

    @Override // unnamed.TlsPlatform
    public final String readSelectedProtocol(SSLSocket sSLSocket) {
        try {
            return (String) this.getAlpnMethod.invoke(sSLSocket, new Object[0]);
        } catch (IllegalAccessException | InvocationTargetException e) {
            g02.report(e);
            // A failed lookup yields null, the same as when no protocol was negotiated.
            return null;
        }
    }

    @Override // unnamed.TlsPlatform
    public final int platformKind() {
        return 1;
    }
}
