/*
 * Connects TLS sockets to an ALPN implementation that is reached only through reflected methods,
 * so protocols can be offered and the negotiated one read back. configureProtocols registers a
 * dynamic proxy for the socket with the put method before the handshake. selectProtocol fetches
 * that proxy back with the get method and reads the choice its AlpnProtocolHandler recorded.
 * afterHandshake unregisters the socket with the remove method. Every reflected call passes null
 * as the receiver, so all three methods must be static.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.Provider;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import javax.net.ssl.SSLSocket;

public final class AlpnSocketAdapter extends PlatformAdapter {
    public final Class clientProvider;
    public final Method getMethod;
    public final Method putMethod;
    public final Method removeMethod;
    public final Class serverProvider;

    /**
     * Parameter order differs from field order: the first method is put, the second get and the
     * third remove; the first class is the client-side provider interface and the second the
     * server-side one.
     */
    public AlpnSocketAdapter(Method method, Method method2, Method method3, Class cls, Class cls2, Provider provider) {
        super(provider);
        this.putMethod = method;
        this.getMethod = method2;
        this.removeMethod = method3;
        this.clientProvider = cls;
        this.serverProvider = cls2;
    }

    @Override
    public final void afterHandshake(SSLSocket socket) {
        // An IllegalAccessException goes to ErrorReporter.fail, while an exception thrown inside
        // the remove call is only logged at FINE.
        try {
            this.removeMethod.invoke((Object) null, new Object[]{socket});
        } catch (IllegalAccessException unused) {
            ErrorReporter.fail();
        } catch (InvocationTargetException e) {
            PlatformAdapter.logger.log(Level.FINE, "Failed to remove SSLSocket from Jetty ALPN", e);
        }
    }

    @Override
    public final void configureProtocols(SSLSocket socket, String str, List list) {
        // HTTP_1_0 is left out of the offered names, so a list of HTTP_1_0, HTTP_1_1 and HTTP_2
        // yields just the protocolName of the last two, in the given order.
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i = 0; i < size; i++) {
            TransportProtocol protocol = (TransportProtocol) list.get(i);
            if (protocol != TransportProtocol.HTTP_1_0) {
                arrayList.add(protocol.protocolName);
            }
        }
        try {
            // A single handler holding the names backs both the client and the server provider
            // interface, and the proxy is defined in the class loader that loaded PlatformAdapter.
            this.putMethod.invoke((Object) null, new Object[]{socket, Proxy.newProxyInstance(PlatformAdapter.class.getClassLoader(), new Class[]{this.clientProvider, this.serverProvider}, new AlpnProtocolHandler(arrayList))});
        } catch (InvocationTargetException e) {
            ErrorReporter.rethrow(e);
        } catch (IllegalAccessException e2) {
            ErrorReporter.rethrow(e2);
        }
    }

    @Override
    public final int getPriority() {
        return 1;
    }

    @Override
    public final String selectProtocol(SSLSocket socket) {
        try {
            AlpnProtocolHandler handler = (AlpnProtocolHandler) Proxy.getInvocationHandler(this.getMethod.invoke((Object) null, new Object[]{socket}));
            // The handler either marks the peer as unsupported or holds a selected name; if
            // neither is set, an INFO hint is logged and null is returned.
            if (handler.unsupported || handler.selected != null) {
                return handler.unsupported ? null : handler.selected;
            }
            PlatformAdapter.logger.log(Level.INFO, "ALPN callback dropped: SPDY and HTTP/2 are disabled. Is alpn-boot on the boot class path?");
            return null;
        } catch (InvocationTargetException unused) {
            ErrorReporter.fail();
            return null;
        } catch (IllegalAccessException unused2) {
            ErrorReporter.fail();
            return null;
        }
    }
}
